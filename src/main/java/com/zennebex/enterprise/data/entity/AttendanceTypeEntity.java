/*
 * Holds a fixed title and colour plus a head count that can change, for one top-level group row
 * whose children are AttendanceItemEntity rows.
 */
package com.zennebex.enterprise.data.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A group header of the day statistics (type 0): its title, colour and head count, expandable to
 * its workers.
 */
public class AttendanceTypeEntity extends AbstractExpandableItem<AttendanceItemEntity> implements MultiItemEntity {
    private final String title;
    private final int color;
    /**
     * This is the only field that can change after construction, and it changes only through
     * setNumber.
     */
    private int number;

    public AttendanceTypeEntity(String title, int color, int number) {
        this.title = title;
        this.color = color;
        this.number = number;
    }

    public String getTitle() {
        return title;
    }

    public int getColor() {
        return color;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    @Override
    public int getItemType() {
        // Type 0 selects this header's layout in the multi-type adapter, and level 0 keeps it at
        // the top of the expandable tree.
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
