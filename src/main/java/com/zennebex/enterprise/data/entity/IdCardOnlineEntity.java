/*
 * Holds eleven String values returned together: person fields (name, sex, birthday, age,
 * nativePlace and idCard), two image URLs, and rspCode, msg and quotaValue. Each value is set and
 * read through a plain accessor.
 */
package com.zennebex.enterprise.data.entity;

public class IdCardOnlineEntity extends BaseEntity {
    /**
     * age is a String rather than a number, and nothing here derives it from birthday. The two
     * values can therefore disagree, and any arithmetic on age needs parsing first.
     */
    private String age;
    private String birthday;
    private String idCard;
    private String imgUrl;
    /**
     * imgUrlNew sits beside imgUrl with no rule for choosing between them. A caller must pick one
     * and handle either being null.
     */
    private String imgUrlNew;
    private String msg;
    private String name;
    private String nativePlace;
    private String quotaValue;
    /**
     * rspCode and msg are kept as plain text. This class does not interpret the code, so deciding
     * whether a response succeeded is left to the caller.
     */
    private String rspCode;
    private String sex;

    public String getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgUrlNew() {
        return imgUrlNew;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public String getQuotaValue() {
        return quotaValue;
    }

    public String getRspCode() {
        return rspCode;
    }

    public String getSex() {
        return sex;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgUrlNew(String imgUrlNew) {
        this.imgUrlNew = imgUrlNew;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public void setQuotaValue(String quotaValue) {
        this.quotaValue = quotaValue;
    }

    public void setRspCode(String rspCode) {
        this.rspCode = rspCode;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
