/*
 * Carries one att entry row: entry and worker uuids, worker, group and project names, an in/out
 * value in two forms, a time and an address, all stored as received. It is built either by the
 * nine-argument constructor or by setters after the empty constructor, and no logic links the
 * fields.
 */
package com.zennebex.enterprise.data.entity;

public class AttDetailItem extends BaseEntity {

    private String attDetailUuid;
    private String workerUuid;
    private String workerName;
    private String groupName;
    private String projectName;
    /**
     * Boxed Integer, null until set. Nothing keeps it in step with inOutStr, so code that changes
     * one must also set the other.
     */
    private Integer inOuts;
    private String inOutStr;
    private String attTime;
    private String address;

    public AttDetailItem() {
    }

    /**
     * Eight of the nine parameters are Strings, so the compiler cannot catch swapped arguments.
     * inOuts comes sixth, just before inOutStr.
     */
    public AttDetailItem(String attDetailUuid, String workerUuid, String workerName, String groupName, String projectName, Integer inOuts, String inOutStr, String attTime, String address) {
        this.attDetailUuid = attDetailUuid;
        this.workerUuid = workerUuid;
        this.workerName = workerName;
        this.groupName = groupName;
        this.projectName = projectName;
        this.inOuts = inOuts;
        this.inOutStr = inOutStr;
        this.attTime = attTime;
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public String getAttDetailUuid() {
        return attDetailUuid;
    }

    public String getAttTime() {
        return attTime;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getInOutStr() {
        return inOutStr;
    }

    public Integer getInOuts() {
        return inOuts;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getWorkerName() {
        return workerName;
    }

    public String getWorkerUuid() {
        return workerUuid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAttDetailUuid(String attDetailUuid) {
        this.attDetailUuid = attDetailUuid;
    }

    public void setAttTime(String attTime) {
        this.attTime = attTime;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setInOutStr(String inOutStr) {
        this.inOutStr = inOutStr;
    }

    public void setInOuts(Integer inOuts) {
        this.inOuts = inOuts;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public void setWorkerUuid(String workerUuid) {
        this.workerUuid = workerUuid;
    }
}
