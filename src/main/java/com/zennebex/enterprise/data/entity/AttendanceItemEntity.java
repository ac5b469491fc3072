/*
 * Holds a worker's name, face image path, display text and uuid as one row for a multi-type list
 * adapter, and reports its row type through MultiItemEntity.
 */
package com.zennebex.enterprise.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AttendanceItemEntity extends BaseEntity implements MultiItemEntity {
    /**
     * 工人姓名
     */
    private String workerName;
    private String faceImg;//返回图片路劲
    private String strShow;
    private String workerUuid;

    /**
     * 显示的文字
     */
    public String getStrShow() {
        return strShow;
    }

    public String getFaceImg() {
        return faceImg;
    }

    public String getWorkerName() {
        return workerName;
    }

    public String getWorkerUuid() {
        return workerUuid;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }

    public void setStrShow(String strShow) {
        this.strShow = strShow;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public void setWorkerUuid(String workerUuid) {
        this.workerUuid = workerUuid;
    }

    @Override
    public String toString() {
        // Shows only workerName, so the image, display text and uuid are left out of log output.
        return "AttendanceItemEntity{" +
                "workerName='" + workerName + '\'' +
                '}';
    }

    @Override
    public int getItemType() {
        // Every instance reports type 1, so the adapter showing these items must map type 1 to a
        // layout. Because the value is a constant, the type cannot vary per item.
        return 1;
    }
}
