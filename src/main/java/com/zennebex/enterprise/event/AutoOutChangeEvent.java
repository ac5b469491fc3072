/*
 * Holds the new automatic-leave day count as an int that is fixed at construction.
 */
package com.zennebex.enterprise.event;

/**
 * 自动离场天数改变时
 */
public class AutoOutChangeEvent {
    private final int days;

    public AutoOutChangeEvent(int days) {
        this.days = days;
    }

    public int getDays() {
        return days;
    }
}
