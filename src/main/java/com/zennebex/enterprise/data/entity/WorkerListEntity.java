/*
 * Represents one row of a worker list: identity, contact, group and position text, image
 * references, a status and idCardImgFlag code, a helmetCode, and a selection flag. Fields are set
 * and read through pass-through accessors, and toString renders all fourteen fields as one string.
 */
package com.zennebex.enterprise.data.entity;

public class WorkerListEntity extends BaseEntity {
    private String aut;
    private String faceImgUrl;
    private String groupName;
    private String groupUuid;
    private String idCardImgUrl;
    private String inOutUuid;
    private String mobile;
    private String positionName;
    private int status;
    private String workerName;
    private String workerUuid;
    /**
     * idCardImgFlag is a separate int beside idCardImgUrl; nothing here keeps the two consistent,
     * and an unset flag reads as 0.
     */
    private int idCardImgFlag;
    private String helmetCode;
    /**
     * The accessors for this flag are isCheck() and setCheck(), so JavaBeans introspection reports
     * a property named check, not isCheck.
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

    public String getHelmetCode() {
        return helmetCode;
    }

    public int getIdCardImgFlag() {
        return idCardImgFlag;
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
     * Assigns to isCheck without this. only because the parameter is named check; renaming the
     * parameter to isCheck would turn the line into a self-assignment that leaves the field
     * unchanged.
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

    public void setHelmetCode(String helmetCode) {
        this.helmetCode = helmetCode;
    }

    public void setIdCardImgFlag(int idCardImgFlag) {
        this.idCardImgFlag = idCardImgFlag;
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

    /**
     * Lists fields in declaration order except that isCheck comes before helmetCode. Strings are
     * quoted and numbers are not, and a null String prints as null inside quotes, e.g. aut='null',
     * so it looks the same as the literal text null.
     */
    @Override
    public String toString() {
        return "WorkerListEntity{" +
                "aut='" + aut + '\'' +
                ", faceImgUrl='" + faceImgUrl + '\'' +
                ", groupName='" + groupName + '\'' +
                ", groupUuid='" + groupUuid + '\'' +
                ", idCardImgUrl='" + idCardImgUrl + '\'' +
                ", inOutUuid='" + inOutUuid + '\'' +
                ", mobile='" + mobile + '\'' +
                ", positionName='" + positionName + '\'' +
                ", status=" + status +
                ", workerName='" + workerName + '\'' +
                ", workerUuid='" + workerUuid + '\'' +
                ", idCardImgFlag=" + idCardImgFlag +
                ", isCheck=" + isCheck +
                ", helmetCode='" + helmetCode + '\'' +
                '}';
    }
}
