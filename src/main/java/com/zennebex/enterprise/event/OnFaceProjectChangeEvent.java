/*
 * Carries one project identifier string, set by the constructor and replaceable through the
 * setter. No check is made for null or empty values.
 */
package com.zennebex.enterprise.event;

import com.zennebex.enterprise.data.entity.BaseEntity;

public class OnFaceProjectChangeEvent extends BaseEntity {
    private String projectUuid ;
    public OnFaceProjectChangeEvent(String projectUuid){
        this.projectUuid=projectUuid;
    }

    public String getProjectUuid() {
        return projectUuid;
    }

    public void setProjectUuid(String projectUuid) {
        this.projectUuid = projectUuid;
    }
}
