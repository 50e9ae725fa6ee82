/*
 * Serializable data holder with public fields and no logic.
 */
package com.talbebex.lqb.model;

import java.io.Serializable;

public class Vercode implements Serializable {
    public String ver;
    public int bx;
    public String url;
    public String content;
}
