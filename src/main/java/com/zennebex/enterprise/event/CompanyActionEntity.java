/*
 * A mutable record of a company's involvement in a project. It holds identifiers, company details,
 * region names with their codes, entry and exit times, and a contact person's name, ID number and
 * phone. Instances are built either empty and filled through setters, or all at once through the
 * eighteen-argument constructor. The class has no logic beyond storage and toString, so it
 * validates nothing and keeps no two fields consistent.
 */
package com.zennebex.enterprise.event;

import com.zennebex.enterprise.data.entity.BaseEntity;

public class CompanyActionEntity extends BaseEntity {

    /**
     * Leaves every field null. Callers must fill the fields they need through setters before
     * reading them.
     */
    public CompanyActionEntity() {
    }

    /**
     * Accessors appear in alphabetical order rather than field order. Each one only returns or
     * replaces a single field, with no checks.
     */
    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCorpCode() {
        return corpCode;
    }

    public String getCorpName() {
        return corpName;
    }

    public String getCorpType() {
        return corpType;
    }

    public String getCounty() {
        return county;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public String getExitTime() {
        return exitTime;
    }

    public String getLegal() {
        return legal;
    }

    public String getPmIdCard() {
        return pmIdCard;
    }

    public String getPmName() {
        return pmName;
    }

    public String getPmPhone() {
        return pmPhone;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectUuid() {
        return projectUuid;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCorpCode(String corpCode) {
        this.corpCode = corpCode;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public void setCorpType(String corpType) {
        this.corpType = corpType;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public void setExitTime(String exitTime) {
        this.exitTime = exitTime;
    }

    public void setLegal(String legal) {
        this.legal = legal;
    }

    public void setPmIdCard(String pmIdCard) {
        this.pmIdCard = pmIdCard;
    }

    public void setPmName(String pmName) {
        this.pmName = pmName;
    }

    public void setPmPhone(String pmPhone) {
        this.pmPhone = pmPhone;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectUuid(String projectUuid) {
        this.projectUuid = projectUuid;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * All eighteen fields are plain strings, including the codes and times, so nothing is parsed
     * or normalised. For example, entryTime is kept exactly as it was set.
     */
    private String uuid;
    private String projectUuid;
    private String projectName;
    private String corpName;
    private String corpCode;
    private String corpType;
    /**
     * Each region level is stored as a name plus a code. Setting one of the pair does not update
     * the other, so the two can disagree.
     */
    private String province;
    private String provinceCode;
    private String city;
    private String cityCode;
    private String county;
    private String countyCode;
    private String legal;
    /**
     * No order between entryTime and exitTime is enforced, and either may be null, for example
     * when only the entry time is known.
     */
    private String entryTime;
    private String exitTime;
    /**
     * The three contact fields are held together but set independently, so any of them may be
     * missing while the others are present.
     */
    private String pmName;
    private String pmIdCard;
    private String pmPhone;

    /**
     * Lists every field in declaration order. Unset fields appear as 'null' inside quotes.
     */
    @Override
    public String toString() {
        return "CompanyActionEntity{" +
                "uuid='" + uuid + '\'' +
                ", projectUuid='" + projectUuid + '\'' +
                ", projectName='" + projectName + '\'' +
                ", corpName='" + corpName + '\'' +
                ", corpCode='" + corpCode + '\'' +
                ", corpType='" + corpType + '\'' +
                ", province='" + province + '\'' +
                ", provinceCode='" + provinceCode + '\'' +
                ", city='" + city + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", county='" + county + '\'' +
                ", countyCode='" + countyCode + '\'' +
                ", legal='" + legal + '\'' +
                ", entryTime='" + entryTime + '\'' +
                ", exitTime='" + exitTime + '\'' +
                ", pmName='" + pmName + '\'' +
                ", pmIdCard='" + pmIdCard + '\'' +
                ", pmPhone='" + pmPhone + '\'' +
                '}';
    }

    /**
     * All parameters are positional Strings in the same order as the fields. Swapping two
     * arguments, such as corpName and corpCode, still compiles and quietly stores each value in
     * the wrong field.
     */
    public CompanyActionEntity(String uuid, String projectUuid, String projectName, String corpName, String corpCode, String corpType, String province, String provinceCode, String city, String cityCode, String county, String countyCode, String legal, String entryTime, String exitTime, String pmName, String pmIdCard, String pmPhone) {
        this.uuid = uuid;
        this.projectUuid = projectUuid;
        this.projectName = projectName;
        this.corpName = corpName;
        this.corpCode = corpCode;
        this.corpType = corpType;
        this.province = province;
        this.provinceCode = provinceCode;
        this.city = city;
        this.cityCode = cityCode;
        this.county = county;
        this.countyCode = countyCode;
        this.legal = legal;
        this.entryTime = entryTime;
        this.exitTime = exitTime;
        this.pmName = pmName;
        this.pmIdCard = pmIdCard;
        this.pmPhone = pmPhone;
    }


}
