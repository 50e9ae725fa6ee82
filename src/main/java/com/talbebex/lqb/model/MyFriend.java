/*
 * Same fields as User, minus loginCode; YLUser nests the per-member details in a YLUserBS.
 */
package com.talbebex.lqb.model;

import java.io.Serializable;

public class MyFriend implements Serializable {
    public int Level;
    public int UID;
    public int PHYH;
    public int Admin;
    public float CanUseMoney;
    public float PayMoney;
    public float PrintCoin;
    public float ActivePC;
    public int Exp;
    public String BindTime;
    public YLUserBS YLUser;
}
