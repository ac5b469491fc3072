/*
 * Holds one user's profile: name, mobile, head image URL, project count, two int codes
 * (managerType and realType) and mobileAtt. Each field has a plain getter and setter, and toString
 * lists all seven.
 */
package com.zennebex.enterprise.data.entity;

public class MyInfoEntity extends BaseEntity {
    /**
     * managerType, realType and projectNum are primitive ints, so each reads 0 when unset. No
     * value range is checked.
     */
    private int managerType;
    private int realType;
    private String name;
    private String mobile;
    private String headUrl;
    private int projectNum;
    /**
     * mobileAtt is a String here, while ProjectEntity keeps a field of the same name as an int, so
     * moving the value between the two classes needs a conversion. toString also prints it without
     * quotes, unlike the other String fields.
     */
    private String mobileAtt;

    public String getHeadUrl() {
        return headUrl;
    }

    public int getManagerType() {
        return managerType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileAtt() {
        return mobileAtt;
    }

    public String getName() {
        return name;
    }

    public int getProjectNum() {
        return projectNum;
    }

    public int getRealType() {
        return realType;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setManagerType(int managerType) {
        this.managerType = managerType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileAtt(String mobileAtt) {
        this.mobileAtt = mobileAtt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProjectNum(int projectNum) {
        this.projectNum = projectNum;
    }

    public void setRealType(int realType) {
        this.realType = realType;
    }

    @Override
    public String toString() {
        return "MyInfoEntity{" +
                "managerType=" + managerType +
                ", realType=" + realType +
                ", name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", headUrl='" + headUrl + '\'' +
                ", projectNum=" + projectNum +
                ", mobileAtt=" + mobileAtt +
                '}';
    }
}
