/*
 * Holds one project's summary as a mutable bean: projectUuid, projectName and projectAddress
 * strings, a construction string, and two int counts, inCount and departureCount. Each field is
 * read and written only through its matching getter and setter, with no checks, so nulls pass
 * through unchanged.
 */
package com.zennebex.enterprise.data.entity;

public class SignInfoEntity extends BaseEntity {
    private String construction;
    /**
     * These counts are primitive ints, so a count that was never set reads as 0, not null.
     */
    private int departureCount;
    private int inCount;
    private String projectAddress;
    private String projectName;
    private String projectUuid;

    public String getConstruction() {
        return construction;
    }

    public int getDepartureCount() {
        return departureCount;
    }

    public int getInCount() {
        return inCount;
    }

    public String getProjectAddress() {
        return projectAddress;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectUuid() {
        return projectUuid;
    }

    public void setConstruction(String construction) {
        this.construction = construction;
    }

    public void setDepartureCount(int departureCount) {
        this.departureCount = departureCount;
    }

    public void setInCount(int inCount) {
        this.inCount = inCount;
    }

    public void setProjectAddress(String projectAddress) {
        this.projectAddress = projectAddress;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectUuid(String projectUuid) {
        this.projectUuid = projectUuid;
    }
}
