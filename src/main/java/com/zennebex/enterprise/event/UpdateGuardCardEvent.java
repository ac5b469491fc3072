/*
 * Holds the new access card number as a string, fixed at construction.
 */
package com.zennebex.enterprise.event;

/**
 * 门禁卡号修改后
 */
public class UpdateGuardCardEvent {
    private final String card;

    public UpdateGuardCardEvent(String card) {
        this.card = card;
    }

    public String getCard() {
        return card;
    }
}
