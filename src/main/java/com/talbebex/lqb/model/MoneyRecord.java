/*
 * Serializable record of a money movement, with amounts and both balances as floats.
 */
package com.talbebex.lqb.model;

import java.io.Serializable;

public class MoneyRecord implements Serializable{
    public int RID;
    public int HYH;
    public String time;
    public int lx;
    public float money;
    public float bqye;// 本期余额
    public float qqye;// 前期余额
    public String remark;
}
