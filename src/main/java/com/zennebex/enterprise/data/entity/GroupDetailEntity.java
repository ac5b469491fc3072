/*
 * Carries one group's full record: its uuid and name, the owning company, project and
 * subcontractor ids with names, the leader's three fields, a work type code with its name, a
 * source id, two flags, a remark, two timestamps and a worker count. Every field except
 * workerCount is a String with a plain getter and setter. No method validates the values or links
 * one field to another, so callers must keep related fields consistent.
 */
package com.zennebex.enterprise.data.entity;

public class GroupDetailEntity extends BaseEntity {
    private String companyUuid;
    /**
     * createTime and updateTime are kept as plain text. This class neither parses them nor checks
     * that the update time comes after the create time, so any date logic needs parsing first.
     */
    private String createTime;
    private String groupUuid;
    /**
     * isDel and isLocal are String flags, not booleans, so a test must compare text. A null value
     * is a separate case from any set value and needs its own handling.
     */
    private String isDel;
    private String isLocal;
    private String leader;
    private String leaderMobile;
    private String leaderidcard;
    private String name;
    /**
     * projectName/projectUuid, subcontractorName/subcontractorUuid and workTypeName/workType form
     * name-and-id pairs. Setting one field does not update its partner, so a caller changing one
     * must set both or the record disagrees with itself.
     */
    private String projectName;
    private String projectUuid;
    private String remark;
    private String sourceId;
    private String subcontractorName;
    private String subcontractorUuid;
    private String updateTime;
    private String workType;
    private String workTypeName;
    /**
     * workerCount is the only primitive field, so it reads 0 when unset while every other field
     * reads null.
     */
    private int workerCount;

    public String getCompanyUuid() {
        return companyUuid;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGroupUuid() {
        return groupUuid;
    }

    public String getIsDel() {
        return isDel;
    }

    public String getIsLocal() {
        return isLocal;
    }

    public String getLeader() {
        return leader;
    }

    public String getLeaderMobile() {
        return leaderMobile;
    }

    public String getLeaderidcard() {
        return leaderidcard;
    }

    public String getName() {
        return name;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectUuid() {
        return projectUuid;
    }

    public String getRemark() {
        return remark;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSubcontractorName() {
        return subcontractorName;
    }

    public String getSubcontractorUuid() {
        return subcontractorUuid;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getWorkType() {
        return workType;
    }

    public String getWorkTypeName() {
        return workTypeName;
    }

    public int getWorkerCount() {
        return workerCount;
    }

    public void setCompanyUuid(String companyUuid) {
        this.companyUuid = companyUuid;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGroupUuid(String groupUuid) {
        this.groupUuid = groupUuid;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public void setIsLocal(String isLocal) {
        this.isLocal = isLocal;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }

    public void setLeaderMobile(String leaderMobile) {
        this.leaderMobile = leaderMobile;
    }

    public void setLeaderidcard(String leaderidcard) {
        this.leaderidcard = leaderidcard;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectUuid(String projectUuid) {
        this.projectUuid = projectUuid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSubcontractorName(String subcontractorName) {
        this.subcontractorName = subcontractorName;
    }

    public void setSubcontractorUuid(String subcontractorUuid) {
        this.subcontractorUuid = subcontractorUuid;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public void setWorkTypeName(String workTypeName) {
        this.workTypeName = workTypeName;
    }

    public void setWorkerCount(int workerCount) {
        this.workerCount = workerCount;
    }
}
