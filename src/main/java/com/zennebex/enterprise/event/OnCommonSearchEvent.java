/*
 * Carries a CommListEntity typed by DATA, so whoever receives the event gets the list with its
 * element type intact. The constructor keeps the reference it is given.
 */
package com.zennebex.enterprise.event;

import com.zennebex.enterprise.data.entity.BaseEntity;
import com.zennebex.enterprise.data.entity.CommListEntity;

public class OnCommonSearchEvent<DATA> extends BaseEntity {
    private CommListEntity<DATA> data;

    public OnCommonSearchEvent(CommListEntity<DATA> data) {
        this.data = data;
    }

    public CommListEntity<DATA> getData() {
        return data;
    }

    public void setData(CommListEntity<DATA> data) {
        this.data = data;
    }

    /**
     * Uses CommListEntity's own toString for the data part, and prints data=null when the field is
     * unset.
     */
    @Override
    public String toString() {
        return "OnCommonSearchEvent{" +
                "data=" + data +
                '}';
    }
}
