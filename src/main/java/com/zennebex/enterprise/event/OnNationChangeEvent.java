/*
 * Holds the chosen nation string, fixed once the event is built.
 */
package com.zennebex.enterprise.event;

/**
 * 民族选择改变时
 */
public class OnNationChangeEvent {
    private final String nation;

    public OnNationChangeEvent(String nation) {
        this.nation = nation;
    }

    public String getNation() {
        return nation;
    }
}
