package com.zennebex.enterprise.event;

import com.zennebex.enterprise.data.entity.BaseEntity;

/**
 * 首页项目选择改变后: carries the chosen project's name; the project itself is in LoginCache.
 */
public class OnProjectCheckIndexChangeEvent extends BaseEntity {

    private String projectName;

    public OnProjectCheckIndexChangeEvent(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectName() {
        return projectName;
    }
}
