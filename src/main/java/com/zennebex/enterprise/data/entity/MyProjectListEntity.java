/*
 * Describes one project row: company name and address, project name, address and uuid, an int
 * projectUse and three counts. The class has only accessors and no logic.
 */
package com.zennebex.enterprise.data.entity;

public class MyProjectListEntity extends BaseEntity {
    private String companyAddress;
    private String companyName;
    /**
     * groupCount, notRealNameCount and realNameCount are Strings here, whereas IndexStatEntity
     * holds such counts as Integer. Sorting them compares text, so "10" sorts before "9", and
     * adding them needs parsing first.
     */
    private String groupCount;
    private String notRealNameCount;
    private String projectAddress;
    private String projectName;
    /**
     * projectUse is the only primitive field, so it reads 0 when unset while the String fields
     * read null.
     */
    private int projectUse;
    private String projectUuid;
    private String realNameCount;

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getGroupCount() {
        return groupCount;
    }

    public String getNotRealNameCount() {
        return notRealNameCount;
    }

    public String getProjectAddress() {
        return projectAddress;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getProjectUse() {
        return projectUse;
    }

    public String getProjectUuid() {
        return projectUuid;
    }

    public String getRealNameCount() {
        return realNameCount;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setGroupCount(String groupCount) {
        this.groupCount = groupCount;
    }

    public void setNotRealNameCount(String notRealNameCount) {
        this.notRealNameCount = notRealNameCount;
    }

    public void setProjectAddress(String projectAddress) {
        this.projectAddress = projectAddress;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectUse(int projectUse) {
        this.projectUse = projectUse;
    }

    public void setProjectUuid(String projectUuid) {
        this.projectUuid = projectUuid;
    }

    public void setRealNameCount(String realNameCount) {
        this.realNameCount = realNameCount;
    }
}
