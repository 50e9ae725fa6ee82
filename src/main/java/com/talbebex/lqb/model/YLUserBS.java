/*
 * Member detail record nested inside User and MyFriend.
 */
package com.talbebex.lqb.model;

public class YLUserBS {
    public int HYH;
    public String uname;
    public String realname;
    public String nickname;
    public String phone;
    public String email;
    public boolean ejmm;
    public int ylb;
}
