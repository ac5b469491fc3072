/*
 * Holds the same four worker fields as AttendanceItemEntity: a name, face image path, display text
 * and uuid. It lacks MultiItemEntity, so it supplies no row type and has no toString of its own.
 */
package com.zennebex.enterprise.data.entity;

public class AttendanceListEntity extends BaseEntity {
    /**
     * 工人姓名
     */
    private String workerName;
    private String faceImg;//返回图片路劲
    private String strShow;
    private String workerUuid;

    public String getFaceImg() {
        return faceImg;
    }

    public String getStrShow() {
        return strShow;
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
}
