/*
 * Public-field record; amount je is a float, and state and lx are ints.
 */
package com.talbebex.lqb.model;

public class TXRecord {
    public String realname;
    public String time;
    public float je;
    public int hyh;
    public int ID;
    public int lx;
    public String remark;
    public int state;
    public String alipay;
}
