/*
 * Serializable holder of float totals for several accounts; each is a public field with no logic,
 * so any value, including negatives, is accepted.
 */
package com.talbebex.lqb.model;

import java.io.Serializable;

public class PlatData implements Serializable {
    public float PC;//全区PC
    public float EcologyPC;//共建帐户
    public float DevPC;//极差帐户
    public float TeamPC;//团队
    public float ShopPC;//分红帐户
    public float PlatPC;// 交易平台
    public float RePC;// 销毁
    public float ActivePC;//可用PC

    public float EcologyNotPC;
    public float DevNotPC;//开发通兑
    public float TeamNotPC;//团队通兑
    public float ShopNotPC;//商家通兑
}
