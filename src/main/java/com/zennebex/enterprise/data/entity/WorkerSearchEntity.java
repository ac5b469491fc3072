/*
 * Holds one worker search result with the same fields and accessors as WorkerListEntity minus
 * idCardImgFlag and helmetCode, and without its own toString override. Values are stored and
 * returned unchanged, with no checks.
 */
package com.zennebex.enterprise.data.entity;

public class WorkerSearchEntity extends BaseEntity {
    private String aut;
    private String faceImgUrl;
    private String groupName;
    private String groupUuid;
    private String idCardImgUrl;
    private String inOutUuid;
    private String mobile;
    private String positionName;
    /**
     * An unset status reads as 0, the same as an explicit 0.
     */
    private int status;
    private String workerName;
    private String workerUuid;
    /**
     * As in WorkerListEntity, the isCheck() and setCheck() pair exposes this flag to JavaBeans
     * introspection as a property named check.
     */
    private boolean isCheck;

    public String getAut() {
        return aut;
    }

    public String getFaceImgUrl() {
        return faceImgUrl;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupUuid() {
        return groupUuid;
    }

    public String getIdCardImgUrl() {
        return idCardImgUrl;
    }

    public String getInOutUuid() {
        return inOutUuid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPositionName() {
        return positionName;
    }

    public int getStatus() {
        return status;
    }

    public String getWorkerName() {
        return workerName;
    }

    public String getWorkerUuid() {
        return workerUuid;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setAut(String aut) {
        this.aut = aut;
    }

    /**
     * Writes isCheck through the parameter named check; renaming the parameter to isCheck without
     * adding this. would make the assignment change nothing.
     */
    public void setCheck(boolean check) {
        isCheck = check;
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

    public void setIdCardImgUrl(String idCardImgUrl) {
        this.idCardImgUrl = idCardImgUrl;
    }

    public void setInOutUuid(String inOutUuid) {
        this.inOutUuid = inOutUuid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public void setWorkerUuid(String workerUuid) {
        this.workerUuid = workerUuid;
    }
}
