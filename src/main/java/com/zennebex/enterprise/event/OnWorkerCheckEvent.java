/*
 * Holds the chosen worker's uuid, name and mobile. All three are set once in the constructor and
 * can only be read afterwards.
 */
package com.zennebex.enterprise.event;

import com.zennebex.enterprise.data.entity.BaseEntity;

/**
 * 选择工人后: the chosen worker's uuid, name and mobile.
 */
public class OnWorkerCheckEvent extends BaseEntity {
    private String uuid;
    private String name;
    private String mobile;

    /**
     * The argument order is uuid, name, mobile. All three are Strings, so swapped arguments still
     * compile.
     */
    public OnWorkerCheckEvent(String uuid, String name, String mobile) {
        this.uuid = uuid;
        this.name = name;
        this.mobile = mobile;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
