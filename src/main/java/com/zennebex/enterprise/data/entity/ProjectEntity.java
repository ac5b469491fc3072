/*
 * Describes a project: company and project names and addresses, the project uuid, two int codes
 * (mobileAtt and projectUse) and two boolean flags for company and selection. It is the element
 * type of ProjectListEntity's list and the type of LoginUserEntity's three project slots. toString
 * prints all nine fields.
 */
package com.zennebex.enterprise.data.entity;

/**
 * 项目实体
 */
public class ProjectEntity extends BaseEntity {
    private String companyName;
    private String companyAddress;
    private String projectAddress;
    private String projectName;
    private String projectUuid;
    /**
     * mobileAtt is an int here but a String in MyInfoEntity, so copying the value between the two
     * classes needs a conversion.
     */
    private int mobileAtt;
    private int projectUse;
    /**
     * The fields are named isCompany and isCheck, but their accessors are isCompany/setCompany and
     * isCheck/setCheck. By JavaBeans naming the properties are therefore "company" and "check", so
     * a mapper that reads accessors and one that reads fields use different keys.
     */
    private boolean isCompany;
    private boolean isCheck;

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getMobileAtt() {
        return mobileAtt;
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

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isCompany() {
        return isCompany;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCompany(boolean company) {
        isCompany = company;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setMobileAtt(int mobileAtt) {
        this.mobileAtt = mobileAtt;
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

    /**
     * Nested inside LoginUserEntity and ProjectListEntity output, this prints every field,
     * including the check flag.
     */
    @Override
    public String toString() {
        return "ProjectEntity{" +
                "companyName='" + companyName + '\'' +
                ", companyAddress='" + companyAddress + '\'' +
                ", projectAddress='" + projectAddress + '\'' +
                ", projectName='" + projectName + '\'' +
                ", projectUuid='" + projectUuid + '\'' +
                ", mobileAtt=" + mobileAtt +
                ", projectUse=" + projectUse +
                ", isCompany=" + isCompany +
                ", isCheck=" + isCheck +
                '}';
    }
}
