/*
 * A serializable record for one identity-card reading: personal text fields, validity dates, and
 * image strings, plus a readType tag that records how the data was obtained. Fields are only
 * stored and returned, with no validation or conversion. The scanner in this package fills it with
 * readType TYPE_SCAN. toString concatenates most fields into a single line.
 */
package com.zennebex.sdk.idcard.model;

import java.io.Serializable;

public class IdCardEventData implements Serializable {

    /**
     * These are the intended readType values, but setReadType and the int constructor accept any
     * int.
     */
    public static final int TYPE_READER = 1, TYPE_SCAN = 2, TYPE_INPUT = 3;
    private int readType;
    private String name;
    private String sex;
    private String nation;
    /**
     * When filled by IdCardScanner, this is yyyy-MM-dd and is set only if the source date parsed;
     * otherwise it stays null.
     */
    private String birth;
    private String idCardNumber;

    private String address;
    /**
     * When filled by the scanner, this holds a base64 encoding of the portrait bitmap, or null if
     * there was none.
     */
    private String headImg;
    /**
     * year, month and day are split from the same parsed birth date, for example "1990", "01" and
     * "02". The scanner sets them to empty strings when birth is missing or unparseable.
     */
    private String year;
    private String month;
    private String day;
    private String police;
    /**
     * The scanner builds this as start + "-" + end. It stays null whenever start and end could not
     * be derived.
     */
    private String indate;
    private String start;
    /**
     * This is either a yyyy.MM.dd date or, when the source period contained 长期, the raw text after
     * the dash.
     */
    private String end;
    /**
     * When filled by the scanner, this is base64 of the card image after scaling it to 576x324.
     */
    private String idCardImg;
    private String frontImg;
    private String reverseImg;

    public String getAddress() {
        return address;
    }

    public String getBirth() {
        return birth;
    }

    public String getDay() {
        return day;
    }

    public String getEnd() {
        return end;
    }

    public String getFaceOnline() {
        return faceOnline;
    }

    public String getFacePath() {
        return facePath;
    }

    public String getFrontImg() {
        return frontImg;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getIdCardImg() {
        return idCardImg;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getIndate() {
        return indate;
    }

    public String getMonth() {
        return month;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public String getPolice() {
        return police;
    }

    public int getReadType() {
        return readType;
    }

    public String getReverseImg() {
        return reverseImg;
    }

    public String getSex() {
        return sex;
    }

    public String getStart() {
        return start;
    }

    public String getYear() {
        return year;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setFaceOnline(String faceOnline) {
        this.faceOnline = faceOnline;
    }

    public void setFacePath(String facePath) {
        this.facePath = facePath;
    }

    public void setFrontImg(String frontImg) {
        this.frontImg = frontImg;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setIdCardImg(String idCardImg) {
        this.idCardImg = idCardImg;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public void setIndate(String indate) {
        this.indate = indate;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setPolice(String police) {
        this.police = police;
    }

    public void setReadType(int readType) {
        this.readType = readType;
    }

    public void setReverseImg(String reverseImg) {
        this.reverseImg = reverseImg;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * These fields are declared after the accessors but behave like the others. The scanner never
     * sets them.
     */
    private String faceOnline, facePath;
    private String groupName;

    /**
     * readType stays 0 here, which matches none of the TYPE_ constants.
     */
    public IdCardEventData() {
    }

    public IdCardEventData(int readType) {
        this.readType = readType;
    }

    @Override
    public String toString() {
        // The image fields can hold long base64 strings, so this output can be very large.
        return "IdCardEventData{" +
                "readType=" + readType +
                ", name='" + name + '\'' +
                ", sex='" + sex + '\'' +
                ", nation='" + nation + '\'' +
                ", birth='" + birth + '\'' +
                ", idCardNumber='" + idCardNumber + '\'' +
                ", address='" + address + '\'' +
                ", headImg='" + headImg + '\'' +
                ", year='" + year + '\'' +
                ", month='" + month + '\'' +
                ", day='" + day + '\'' +
                ", police='" + police + '\'' +
                ", indate='" + indate + '\'' +
                ", start='" + start + '\'' +
                ", end='" + end + '\'' +
                ", frontImg='" + frontImg + '\'' +
                ", reverseImg='" + reverseImg + '\'' +
                ", facePath='" + facePath + '\'' +
                ", faceOnline='" + faceOnline + '\'' +
                ", groupName='" + groupName + '\'' +
                '}';
    }
}
