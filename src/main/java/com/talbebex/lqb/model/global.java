/*
 * Holds one User in a static field; it stays null until code assigns it.
 */
package com.talbebex.lqb.model;

public class global {
    public static User user;
}
