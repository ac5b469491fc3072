/*
 * Wraps a single AttGroupItem so it can travel as one event object. The item is held by reference
 * and can be replaced through the setter.
 */
package com.zennebex.enterprise.event;

import com.zennebex.enterprise.data.entity.BaseEntity;
import com.zennebex.enterprise.widget.AttGroupItem;

public class OnAttGroupChangeEvent extends BaseEntity {
    private AttGroupItem entity;
    public OnAttGroupChangeEvent(AttGroupItem entity){
        this.entity=entity;
    }

    public AttGroupItem getEntity() {
        return entity;
    }

    public void setEntity(AttGroupItem entity) {
        this.entity = entity;
    }
}
