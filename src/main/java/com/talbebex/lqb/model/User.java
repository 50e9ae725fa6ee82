/*
 * Gson fills these fields by name from the Refresh response; SettingFragment treats UID 0 as a
 * failed load.
 */
package com.talbebex.lqb.model;

public class User{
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
    public String loginCode;
}
