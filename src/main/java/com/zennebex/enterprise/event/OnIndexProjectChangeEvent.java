package com.zennebex.enterprise.event;

import com.zennebex.enterprise.data.entity.BaseEntity;

/**
 * 首页项目改变: carries the name of the project now shown on the home page; the project itself is
 * in LoginCache (checkIndexProject).
 */
public class OnIndexProjectChangeEvent extends BaseEntity {

    private String projectName;

    public OnIndexProjectChangeEvent(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectName() {
        return projectName;
    }
}
