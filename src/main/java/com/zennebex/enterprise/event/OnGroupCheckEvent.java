package com.zennebex.enterprise.event;

import com.zennebex.enterprise.data.entity.BaseEntity;

/**
 * 选择班组后 (CheckCompanyListActivity posts it for a subcontractor too): the chosen uuid and name.
 */
public class OnGroupCheckEvent extends BaseEntity {
    private String uuid;
    private String name;

    public OnGroupCheckEvent(String uuid, String name) {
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
