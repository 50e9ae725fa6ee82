/*
 * One menu row: an icon Drawable plus title and msg text, all set only through the constructor.
 */
package com.talbebex.lqb.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class MyDataBean implements Serializable{
    public Drawable icon;
    public String title;
    public String msg;

    public MyDataBean(Drawable icon, String title, String msg) {
        this.icon = icon;
        this.title = title;
        this.msg = msg;
    }
}
