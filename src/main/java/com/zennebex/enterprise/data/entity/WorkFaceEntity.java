/*
 * Holds a worker's face record: faceImgUrl, group name and id, inOutUuid, worker name and id, and
 * an isRealName marker. It is a plain mutable bean with pass-through accessors and no checks.
 */
package com.zennebex.enterprise.data.entity;

public class WorkFaceEntity extends BaseEntity {
    private String faceImgUrl;
    private String groupName;
    private String groupUuid;
    private String inOutUuid;
    /**
     * isRealName is an int rather than a boolean, so any int value can be stored and an unset
     * field reads as 0; its getter keeps the getIsRealName form.
     */
    private int isRealName;
    private String workerName;
    private String workerUuid;

    public String getFaceImgUrl() {
        return faceImgUrl;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupUuid() {
        return groupUuid;
    }

    public String getInOutUuid() {
        return inOutUuid;
    }

    public int getIsRealName() {
        return isRealName;
    }

    public String getWorkerName() {
        return workerName;
    }

    public String getWorkerUuid() {
        return workerUuid;
    }

    public void setFaceImgUrl(String faceImgUrl) {
        this.faceImgUrl = faceImgUrl;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupUuid(String groupUuid) {
        this.groupUuid = groupUuid;
    }

    public void setInOutUuid(String inOutUuid) {
        this.inOutUuid = inOutUuid;
    }

    public void setIsRealName(int isRealName) {
        this.isRealName = isRealName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public void setWorkerUuid(String workerUuid) {
        this.workerUuid = workerUuid;
    }
}
