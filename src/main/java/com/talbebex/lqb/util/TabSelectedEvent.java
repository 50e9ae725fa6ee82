/*
 * Event object carrying a tab position that is fixed at construction.
 */
package com.talbebex.lqb.util;

public class TabSelectedEvent {
    public int position;
    public TabSelectedEvent(int pos){
        this.position = pos;
    }
}
