package com.zennebex.enterprise.data.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of a worker's attendance list: a date header (month and day) or one day's punches.
 */
public class AttendWorkGroupEntity extends SectionEntity<AttMobInfoEntity> {
    private String month;
    private String day;

    public AttendWorkGroupEntity(boolean isHeader, String header, String month, String day) {
        super(isHeader, header);
        this.month = month;
        this.day = day;
    }

    public AttendWorkGroupEntity(AttMobInfoEntity entity) {
        super(entity);
    }

    public String getMonth() {
        return month;
    }

    public String getDay() {
        return day;
    }
}
