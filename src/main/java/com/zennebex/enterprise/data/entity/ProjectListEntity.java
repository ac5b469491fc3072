/*
 * Groups a company's name, address, uuid and int managerType with a list of its ProjectEntity
 * items, all behind plain accessors.
 */
package com.zennebex.enterprise.data.entity;

import java.util.List;

public class ProjectListEntity extends BaseEntity {
    private String companyAddress;
    private String companyName;
    private String companyUuid;
    private int managerType;
    /**
     * The getter returns, and the setter stores, the same List reference rather than a copy, so
     * changes made through either side show in this object. The field is null until set, so check
     * for null before iterating.
     */
    private List<ProjectEntity> projectList;

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyUuid() {
        return companyUuid;
    }

    public int getManagerType() {
        return managerType;
    }

    public List<ProjectEntity> getProjectList() {
        return projectList;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyUuid(String companyUuid) {
        this.companyUuid = companyUuid;
    }

    public void setManagerType(int managerType) {
        this.managerType = managerType;
    }

    public void setProjectList(List<ProjectEntity> projectList) {
        this.projectList = projectList;
    }
}
