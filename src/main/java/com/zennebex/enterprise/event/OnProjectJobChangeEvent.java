/*
 * Holds the chosen position's uuid and name. Both are set only in the constructor and can only be
 * read afterwards.
 */
package com.zennebex.enterprise.event;

import com.zennebex.enterprise.data.entity.BaseEntity;

/**
 * 选择岗位后: the chosen uuid and name.
 */
public class OnProjectJobChangeEvent extends BaseEntity {
    /**
     * The uuid identifies the chosen position, and the name is only its display text.
     */
    private String uuid;
    private String name;

    public OnProjectJobChangeEvent(String uuid, String name) {
        this.uuid = uuid;
        this.name = name;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }
}
