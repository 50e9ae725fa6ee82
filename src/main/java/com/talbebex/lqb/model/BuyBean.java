/*
 * Title-and-number pair; the one-argument constructor leaves number null.
 */
package com.talbebex.lqb.model;

public class BuyBean {
    public BuyBean(String title){
        this.title = title;
    }
    public BuyBean(String title,String number){
        this.title = title;
        this.number = number;
    }

    public String title;
    public String number;
}
