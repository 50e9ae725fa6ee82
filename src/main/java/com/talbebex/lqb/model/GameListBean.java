/*
 * Public string fields filled by assignment or reflection; counts are kept as text.
 */
package com.talbebex.lqb.model;

public class GameListBean {
    public String name;
    public String maxnum;
    public String num;
}
