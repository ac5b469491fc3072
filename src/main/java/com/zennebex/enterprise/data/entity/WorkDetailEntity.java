/*
 * Holds the full profile of one worker as a flat mutable bean of forty fields: identity and
 * contact text, image references, group, position and project links, and entry details. Every
 * field except status is a String, so dates such as birthday, inTime and issueTime, and flags such
 * as isLaborUnion, arrive and leave as unparsed text. Each getter returns its field and each
 * setter overwrites it, with no validation, copying or derived values, so nulls and empty strings
 * pass through exactly as given.
 */
package com.zennebex.enterprise.data.entity;

public class WorkDetailEntity extends BaseEntity {
    /**
     * Fields are sorted by character code, uppercase before lowercase, which is why inTime
     * precedes insurance and workRole precedes workerName; the getters and then the setters below
     * follow the same order, so a new field belongs in all three sequences.
     */
    private String accommodationType;
    private String aut;
    private String bankCard;
    private String birthday;
    private String destroyTime;
    private String education;
    private String emeContact;
    private String employmentStatus;
    private String entranceCardNo;
    private String entranceCardType;
    /**
     * faceImgUrl, frontImg, idCardImgUrl and reverseImg are held as bare strings; nothing here
     * loads, resolves or checks them.
     */
    private String faceImgUrl;
    private String frontImg;
    private String groupName;
    /**
     * Each Uuid field has a matching name field (group, position, project and workerType), but the
     * two are set independently, so nothing here keeps a name in step with its id.
     */
    private String groupUuid;
    private String helmetCode;
    /**
     * idCard, bankCard, mobile and medicalHistory are held verbatim, with no masking or format
     * checks applied in this class.
     */
    private String idCard;
    private String idCardImgUrl;
    /**
     * inOutUuid also appears with the same name and String type in WorkFaceEntity,
     * WorkerEntranceEntity, WorkerListEntity and WorkerSearchEntity, so a rename or type change
     * should be made in all five.
     */
    private String inOutUuid;
    private String inTime;
    private String insurance;
    /**
     * isLaborUnion is a String, not a boolean, so its getter is getIsLaborUnion and callers must
     * compare text; a null matches no answer.
     */
    private String isLaborUnion;
    private String issueTime;
    private String laborUnionTime;
    private String medicalHistory;
    private String mobile;
    private String nation;
    private String nativePlace;
    private String politicalStatus;
    private String positionName;
    private String positionUuid;
    private String projectName;
    private String projectUuid;
    private String reverseImg;
    private String sex;
    /**
     * The only primitive field: an unset status reads as 0, while every String field reads as
     * null.
     */
    private int status;
    private String workRole;
    private String workerName;
    private String workerType;
    private String workerTypeUuid;
    private String workerUuid;

    /**
     * Getters hand back the stored reference or value directly, with no default substituted for
     * null.
     */
    public String getAccommodationType() {
        return accommodationType;
    }

    public String getAut() {
        return aut;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDestroyTime() {
        return destroyTime;
    }

    public String getEducation() {
        return education;
    }

    public String getEmeContact() {
        return emeContact;
    }

    public String getEmploymentStatus() {
        return employmentStatus;
    }

    public String getEntranceCardNo() {
        return entranceCardNo;
    }

    public String getEntranceCardType() {
        return entranceCardType;
    }

    public String getFaceImgUrl() {
        return faceImgUrl;
    }

    public String getFrontImg() {
        return frontImg;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupUuid() {
        return groupUuid;
    }

    public String getHelmetCode() {
        return helmetCode;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardImgUrl() {
        return idCardImgUrl;
    }

    public String getInOutUuid() {
        return inOutUuid;
    }

    public String getInTime() {
        return inTime;
    }

    public String getInsurance() {
        return insurance;
    }

    public String getIsLaborUnion() {
        return isLaborUnion;
    }

    public String getIssueTime() {
        return issueTime;
    }

    public String getLaborUnionTime() {
        return laborUnionTime;
    }

    public String getMedicalHistory() {
        return medicalHistory;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNation() {
        return nation;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public String getPoliticalStatus() {
        return politicalStatus;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getPositionUuid() {
        return positionUuid;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectUuid() {
        return projectUuid;
    }

    public String getReverseImg() {
        return reverseImg;
    }

    public String getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public String getWorkRole() {
        return workRole;
    }

    public String getWorkerName() {
        return workerName;
    }

    public String getWorkerType() {
        return workerType;
    }

    public String getWorkerTypeUuid() {
        return workerTypeUuid;
    }

    public String getWorkerUuid() {
        return workerUuid;
    }

    /**
     * Setters overwrite unconditionally; passing null clears the field, and no change notification
     * is raised.
     */
    public void setAccommodationType(String accommodationType) {
        this.accommodationType = accommodationType;
    }

    public void setAut(String aut) {
        this.aut = aut;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setDestroyTime(String destroyTime) {
        this.destroyTime = destroyTime;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setEmeContact(String emeContact) {
        this.emeContact = emeContact;
    }

    public void setEmploymentStatus(String employmentStatus) {
        this.employmentStatus = employmentStatus;
    }

    public void setEntranceCardNo(String entranceCardNo) {
        this.entranceCardNo = entranceCardNo;
    }

    public void setEntranceCardType(String entranceCardType) {
        this.entranceCardType = entranceCardType;
    }

    public void setFaceImgUrl(String faceImgUrl) {
        this.faceImgUrl = faceImgUrl;
    }

    public void setFrontImg(String frontImg) {
        this.frontImg = frontImg;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupUuid(String groupUuid) {
        this.groupUuid = groupUuid;
    }

    public void setHelmetCode(String helmetCode) {
        this.helmetCode = helmetCode;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardImgUrl(String idCardImgUrl) {
        this.idCardImgUrl = idCardImgUrl;
    }

    public void setInOutUuid(String inOutUuid) {
        this.inOutUuid = inOutUuid;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public void setIsLaborUnion(String isLaborUnion) {
        this.isLaborUnion = isLaborUnion;
    }

    public void setIssueTime(String issueTime) {
        this.issueTime = issueTime;
    }

    public void setLaborUnionTime(String laborUnionTime) {
        this.laborUnionTime = laborUnionTime;
    }

    public void setMedicalHistory(String medicalHistory) {
        this.medicalHistory = medicalHistory;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public void setPoliticalStatus(String politicalStatus) {
        this.politicalStatus = politicalStatus;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setPositionUuid(String positionUuid) {
        this.positionUuid = positionUuid;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectUuid(String projectUuid) {
        this.projectUuid = projectUuid;
    }

    public void setReverseImg(String reverseImg) {
        this.reverseImg = reverseImg;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Takes a primitive int, so a caller holding a nullable Integer unboxes it at the call, and a
     * null there throws NullPointerException before this method runs.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setWorkRole(String workRole) {
        this.workRole = workRole;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public void setWorkerType(String workerType) {
        this.workerType = workerType;
    }

    public void setWorkerTypeUuid(String workerTypeUuid) {
        this.workerTypeUuid = workerTypeUuid;
    }

    public void setWorkerUuid(String workerUuid) {
        this.workerUuid = workerUuid;
    }
}
