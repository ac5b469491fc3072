/*
 * A mutable holder for a worker's identity-card details, the project they belong to and the way
 * those details were captured. It adds no logic beyond plain getters and setters over BaseEntity,
 * so nothing here checks that a field is present, well formed or consistent with the others.
 * Instances are filled field by field and then passed along whole.
 */
package com.zennebex.enterprise.event;

import com.zennebex.enterprise.data.entity.BaseEntity;

public class AddWorkerEventData extends BaseEntity {

    /**
     * These three constants are the values expected in realNameType. Because an int field starts
     * at 0, an instance whose setRealNameType is never called reports TYPE_READER.
     */
    public static final int TYPE_READER = 0;
    public static final int TYPE_ONLINE = 1;
    public static final int TYPE_INPUT = 2;

    /**
     * 身份证号
     */
    private String idCard;

    /**
     * 姓名
     */
    private String name;

    /**
     * 民族
     */
    private String nation;

    private String projectUuid;

    /**
     * setRealNameType stores any int unchanged, so a value such as 5 is kept even though it
     * matches none of the TYPE_ constants.
     */
    private int realNameType;

    /**
     * 性别
     */
    private String sex;

    /**
     * 签发机关
     */
    private String org;

    /**
     * 有效期
     */
    private String idCardDate;

    /**
     * 住址
     */
    private String address;

    /**
     * 身份证照片 Base64
     */
    private String idCardImgBase64;

    /**
     * The front and reverse image strings are independent of idCardImgBase64. Nothing here links
     * the three image fields or checks what format they hold.
     */
    private String frontImg;

    private String reverseImg;

    public String getAddress() {
        return address;
    }

    public String getFrontImg() {
        return frontImg;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardDate() {
        return idCardDate;
    }

    public String getIdCardImgBase64() {
        return idCardImgBase64;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public String getOrg() {
        return org;
    }

    public String getProjectUuid() {
        return projectUuid;
    }

    public int getRealNameType() {
        return realNameType;
    }

    public String getReverseImg() {
        return reverseImg;
    }

    public String getSex() {
        return sex;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setFrontImg(String frontImg) {
        this.frontImg = frontImg;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardDate(String idCardDate) {
        this.idCardDate = idCardDate;
    }

    public void setIdCardImgBase64(String idCardImgBase64) {
        this.idCardImgBase64 = idCardImgBase64;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public void setProjectUuid(String projectUuid) {
        this.projectUuid = projectUuid;
    }

    public void setRealNameType(int realNameType) {
        this.realNameType = realNameType;
    }

    public void setReverseImg(String reverseImg) {
        this.reverseImg = reverseImg;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Prints every field in declaration order. A null string appears as 'null' inside quotes, and
     * realNameType appears as a bare number, for example realNameType=1.
     */
    @Override
    public String toString() {
        return "AddWorkerEventData{" +
                "idCard='" + idCard + '\'' +
                ", name='" + name + '\'' +
                ", nation='" + nation + '\'' +
                ", projectUuid='" + projectUuid + '\'' +
                ", realNameType=" + realNameType +
                ", sex='" + sex + '\'' +
                ", org='" + org + '\'' +
                ", idCardDate='" + idCardDate + '\'' +
                ", address='" + address + '\'' +
                ", idCardImgBase64='" + idCardImgBase64 + '\'' +
                ", frontImg='" + frontImg + '\'' +
                ", reverseImg='" + reverseImg + '\'' +
                '}';
    }
}
