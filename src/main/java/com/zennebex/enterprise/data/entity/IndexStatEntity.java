/*
 * Gathers the figures for one summary view: project, group, real-name and not-real-name counts,
 * today's attendance count, today's entrance, leave and presence values, company name, project
 * address and an int type. The counts are boxed Integer while the three today values are String,
 * so callers must handle null and parsing separately. toString prints all eleven fields.
 */
package com.zennebex.enterprise.data.entity;

public class IndexStatEntity extends BaseEntity {
    private String companyName;
    /**
     * Integer rather than int, so the value stays null when nothing was set. Unboxing
     * getGroupCount() into an int then throws NullPointerException. The same holds for every
     * Integer count here.
     */
    private Integer groupCount;
    private Integer notRealNameCount;
    private String projectAddress;
    private Integer projectCount;
    private Integer realNameCount;
    private Integer todayAttCount;
    /**
     * todayEntrance, todayLeave and todayPresence are held as String, not numbers. Summing or
     * comparing them requires parsing first.
     */
    private String todayEntrance;
    private String todayLeave;
    private String todayPresence;
    /**
     * type is a primitive int, so an unset type reads as 0, unlike the nullable Integer counts. No
     * meaning for its values is fixed here.
     */
    private int type;

    public String getCompanyName() {
        return companyName;
    }

    public Integer getGroupCount() {
        return groupCount;
    }

    public Integer getNotRealNameCount() {
        return notRealNameCount;
    }

    public String getProjectAddress() {
        return projectAddress;
    }

    public Integer getProjectCount() {
        return projectCount;
    }

    public Integer getRealNameCount() {
        return realNameCount;
    }

    public Integer getTodayAttCount() {
        return todayAttCount;
    }

    public String getTodayEntrance() {
        return todayEntrance;
    }

    public String getTodayLeave() {
        return todayLeave;
    }

    public String getTodayPresence() {
        return todayPresence;
    }

    public int getType() {
        return type;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setGroupCount(Integer groupCount) {
        this.groupCount = groupCount;
    }

    public void setNotRealNameCount(Integer notRealNameCount) {
        this.notRealNameCount = notRealNameCount;
    }

    public void setProjectAddress(String projectAddress) {
        this.projectAddress = projectAddress;
    }

    public void setProjectCount(Integer projectCount) {
        this.projectCount = projectCount;
    }

    public void setRealNameCount(Integer realNameCount) {
        this.realNameCount = realNameCount;
    }

    public void setTodayAttCount(Integer todayAttCount) {
        this.todayAttCount = todayAttCount;
    }

    public void setTodayEntrance(String todayEntrance) {
        this.todayEntrance = todayEntrance;
    }

    public void setTodayLeave(String todayLeave) {
        this.todayLeave = todayLeave;
    }

    public void setTodayPresence(String todayPresence) {
        this.todayPresence = todayPresence;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "IndexStatEntity{" +
                "notRealNameCount=" + notRealNameCount +
                ", projectCount=" + projectCount +
                ", todayAttCount=" + todayAttCount +
                ", groupCount=" + groupCount +
                ", realNameCount=" + realNameCount +
                ", companyName='" + companyName + '\'' +
                ", projectAddress='" + projectAddress + '\'' +
                ", type=" + type +
                ", todayPresence='" + todayPresence + '\'' +
                ", todayLeave='" + todayLeave + '\'' +
                ", todayEntrance='" + todayEntrance + '\'' +
                '}';
    }
}
