/*
 * Wraps a single ProjectEntity passed to the constructor. The entity is held by reference, so
 * later changes to it are visible to whoever reads the event.
 */
package com.zennebex.enterprise.event;

import com.zennebex.enterprise.data.entity.BaseEntity;
import com.zennebex.enterprise.data.entity.ProjectEntity;

public class OnLoadIndexProjectEvent extends BaseEntity {

    private ProjectEntity entity;

    public OnLoadIndexProjectEvent(ProjectEntity entity){
        this.entity = entity;
    }

    public ProjectEntity getEntity() {
        return entity;
    }

    public void setEntity(ProjectEntity entity) {
        this.entity = entity;
    }
}
