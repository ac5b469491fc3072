/*
 * Holds one worker's att row with identity, group, position and work type, project and company, in
 * and out times with a location, hours worked, and sync and source fields. Every field is a
 * String, so times, hours and statuses are kept exactly as received and are never parsed or
 * checked here. The class has only the implicit constructor, so values arrive through setters or
 * reflection and read null until set.
 */
package com.zennebex.enterprise.data.entity;

public class AttWorkerListEntity extends BaseEntity {

    /**
     * Kept as text with no date format enforced, so callers must parse it themselves before doing
     * date arithmetic.
     */
    private String attDate;
    /**
     * The class defines no allowed values for this status, so any string from the source is
     * stored.
     */
    private String attStatus;
    private String attUuid;
    //进场时间
    private String clockInTime;
    //出场时间
    private String clockOutTime;
    //公司的UUID
    private String companyUuid;
    //考勤创建时间
    private String ctime;
    /**
     * Plain text, with no set of accepted device values checked here.
     */
    private String deviceType;
    //班组名称
    private String groupName;
    //班组的UUID
    private String groupUuid;
    //是否是进场
    private String inOutStatus;
    /**
     * Paired with outSourceType below. Each is set on its own, and nothing requires either one to
     * be present.
     */
    private String inSourceType;
    //进出场的定位地址
    private String locate;
    private String outSourceType;
    /**
     * Name and uuid pairs such as this one and positionUuid are stored separately, and setting one
     * never updates the other. Both must be set together to stay consistent.
     */
    private String positionName;
    private String positionUuid;
    //项目名称
    private String projectName;
    //项目的UUID
    private String projectUuid;
    /**
     * Stored as text rather than as an enum or number, so any value passes.
     */
    private String sex;
    /**
     * A String, unlike the int status fields of other entities here, so a numeric comparison needs
     * parsing first.
     */
    private String synStatus;
    /**
     * Paired with ctime above. Both are plain strings with no format enforced.
     */
    private String utime;
    //工作时长
    private String workHours;
    /**
     * Kept as a String, which preserves leading zeros and any non-digit characters that a number
     * type would lose.
     */
    private String workIdcard;
    //联系电话
    private String workMobile;
    //工种名称
    private String workName;
    //工种类型
    private String workTypeName;
    /**
     * Counterpart of workTypeName. Like the other uuid fields it is only a reference string, with
     * no lookup in this class.
     */
    private String workTypeUuid;
    //工人姓名
    private String workerName;
    //工人的UUID
    private String workerUuid;

    public String getAttDate() {
        return attDate;
    }

    public String getAttStatus() {
        return attStatus;
    }

    public String getAttUuid() {
        return attUuid;
    }

    public String getClockInTime() {
        return clockInTime;
    }

    public String getClockOutTime() {
        return clockOutTime;
    }

    public String getCompanyUuid() {
        return companyUuid;
    }

    public String getCtime() {
        return ctime;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupUuid() {
        return groupUuid;
    }

    /**
     * Returns text, unlike the Integer inOut of AttDetail, so callers compare it as a string.
     */
    public String getInOutStatus() {
        return inOutStatus;
    }

    public String getInSourceType() {
        return inSourceType;
    }

    public String getLocate() {
        return locate;
    }

    public String getOutSourceType() {
        return outSourceType;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getPositionUuid() {
        return positionUuid;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectUuid() {
        return projectUuid;
    }

    public String getSex() {
        return sex;
    }

    public String getSynStatus() {
        return synStatus;
    }

    public String getUtime() {
        return utime;
    }

    /**
     * Returns the stored text unchanged. A value such as "8.5" must be parsed by the caller before
     * any arithmetic.
     */
    public String getWorkHours() {
        return workHours;
    }

    public String getWorkIdcard() {
        return workIdcard;
    }

    public String getWorkMobile() {
        return workMobile;
    }

    public String getWorkName() {
        return workName;
    }

    public String getWorkTypeName() {
        return workTypeName;
    }

    public String getWorkTypeUuid() {
        return workTypeUuid;
    }

    public String getWorkerName() {
        return workerName;
    }

    public String getWorkerUuid() {
        return workerUuid;
    }

    public void setAttDate(String attDate) {
        this.attDate = attDate;
    }

    public void setAttStatus(String attStatus) {
        this.attStatus = attStatus;
    }

    public void setAttUuid(String attUuid) {
        this.attUuid = attUuid;
    }

    public void setClockInTime(String clockInTime) {
        this.clockInTime = clockInTime;
    }

    public void setClockOutTime(String clockOutTime) {
        this.clockOutTime = clockOutTime;
    }

    public void setCompanyUuid(String companyUuid) {
        this.companyUuid = companyUuid;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupUuid(String groupUuid) {
        this.groupUuid = groupUuid;
    }

    public void setInOutStatus(String inOutStatus) {
        this.inOutStatus = inOutStatus;
    }

    public void setInSourceType(String inSourceType) {
        this.inSourceType = inSourceType;
    }

    public void setLocate(String locate) {
        this.locate = locate;
    }

    public void setOutSourceType(String outSourceType) {
        this.outSourceType = outSourceType;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setPositionUuid(String positionUuid) {
        this.positionUuid = positionUuid;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectUuid(String projectUuid) {
        this.projectUuid = projectUuid;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSynStatus(String synStatus) {
        this.synStatus = synStatus;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

    public void setWorkHours(String workHours) {
        this.workHours = workHours;
    }

    public void setWorkIdcard(String workIdcard) {
        this.workIdcard = workIdcard;
    }

    public void setWorkMobile(String workMobile) {
        this.workMobile = workMobile;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public void setWorkTypeName(String workTypeName) {
        this.workTypeName = workTypeName;
    }

    public void setWorkTypeUuid(String workTypeUuid) {
        this.workTypeUuid = workTypeUuid;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public void setWorkerUuid(String workerUuid) {
        this.workerUuid = workerUuid;
    }
}
