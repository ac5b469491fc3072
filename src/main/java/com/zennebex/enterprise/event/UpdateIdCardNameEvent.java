/*
 * Holds the new ID card name as a string, fixed at construction.
 */
package com.zennebex.enterprise.event;

/**
 * 身份证姓名修改后
 */
public class UpdateIdCardNameEvent {
    private final String name;

    public UpdateIdCardNameEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
