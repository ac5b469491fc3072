/*
 * Records a day's clock-in and clock-out for a project as plain Strings: the raw times, their
 * display strings and a located address for each. Only the implicit no-argument constructor
 * exists, so instances are filled through setters or reflection, and every field is null until
 * set. It is Serializable through BaseEntity, which lets lists of it sit inside the serializable
 * work entities.
 */
package com.zennebex.enterprise.data.entity;

public class AttMobInfoEntity extends BaseEntity {
    /**
     * 考勤时间
     */
    private String attDate;
    /**
     * 进场时间
     */
    private String clockInTime;
    /**
     * 出场时间
     */
    private String clockOutTime;
    /**
     * 项目名称
     */
    private String projectName;
    /**
     * 进场定位
     */
    private String clockInTimeLocate;
    /**
     * 出场定位
     */
    private String clockOutTimeLocate;
    /**
     * 进场字符串显示
     */
    private String clockInTimeStr;
    /**
     * 出场字符串显示
     */
    private String clockOutTimeStr;

    public String getAttDate() {
        return attDate;
    }

    public String getClockInTime() {
        return clockInTime;
    }

    public String getClockInTimeLocate() {
        return clockInTimeLocate;
    }

    public String getClockInTimeStr() {
        return clockInTimeStr;
    }

    public String getClockOutTime() {
        return clockOutTime;
    }

    public String getClockOutTimeLocate() {
        return clockOutTimeLocate;
    }

    public String getClockOutTimeStr() {
        return clockOutTimeStr;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setAttDate(String attDate) {
        this.attDate = attDate;
    }

    /**
     * Changes only the raw time. clockInTimeStr is a separate field and is not refreshed, so code
     * that reads it still sees the old text until it is set too.
     */
    public void setClockInTime(String clockInTime) {
        this.clockInTime = clockInTime;
    }

    public void setClockInTimeLocate(String clockInTimeLocate) {
        this.clockInTimeLocate = clockInTimeLocate;
    }

    public void setClockInTimeStr(String clockInTimeStr) {
        this.clockInTimeStr = clockInTimeStr;
    }

    /**
     * Like the clock-in setter, this leaves clockOutTimeStr and clockOutTimeLocate untouched.
     */
    public void setClockOutTime(String clockOutTime) {
        this.clockOutTime = clockOutTime;
    }

    public void setClockOutTimeLocate(String clockOutTimeLocate) {
        this.clockOutTimeLocate = clockOutTimeLocate;
    }

    public void setClockOutTimeStr(String clockOutTimeStr) {
        this.clockOutTimeStr = clockOutTimeStr;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    @Override
    public String toString() {
        // Lists all eight fields in declaration order, each in quotes. A null field prints as the
        // text null, for example clockOutTime='null'.
        return "AttMobInfoEntity{" +
                "attDate='" + attDate + '\'' +
                ", clockInTime='" + clockInTime + '\'' +
                ", clockOutTime='" + clockOutTime + '\'' +
                ", projectName='" + projectName + '\'' +
                ", clockInTimeLocate='" + clockInTimeLocate + '\'' +
                ", clockOutTimeLocate='" + clockOutTimeLocate + '\'' +
                ", clockInTimeStr='" + clockInTimeStr + '\'' +
                ", clockOutTimeStr='" + clockOutTimeStr + '\'' +
                '}';
    }
}
