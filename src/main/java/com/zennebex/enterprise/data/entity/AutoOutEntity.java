/*
 * Stores one record that ties worker and project uuids to an in-out uuid, with a status, creation
 * and update times, and a count of overdue days. Values only pass through setters and getters;
 * nothing here computes overDueDays or changes status.
 */
package com.zennebex.enterprise.data.entity;

public class AutoOutEntity extends BaseEntity {
    private String ctime;
    private String inOutUuid;
    /**
     * The explicit 0 equals Java's default for int, so a record that never sets this reports 0
     * days rather than an absent value.
     */
    private int overDueDays = 0;
    private String projectUuid;
    private int status;
    private String utime;
    private String uuid;
    private String workerUuid;

    public String getCtime() {
        return ctime;
    }

    public String getInOutUuid() {
        return inOutUuid;
    }

    public int getOverDueDays() {
        return overDueDays;
    }

    public String getProjectUuid() {
        return projectUuid;
    }

    public int getStatus() {
        return status;
    }

    public String getUtime() {
        return utime;
    }

    public String getUuid() {
        return uuid;
    }

    public String getWorkerUuid() {
        return workerUuid;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setInOutUuid(String inOutUuid) {
        this.inOutUuid = inOutUuid;
    }

    public void setOverDueDays(int overDueDays) {
        this.overDueDays = overDueDays;
    }

    public void setProjectUuid(String projectUuid) {
        this.projectUuid = projectUuid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWorkerUuid(String workerUuid) {
        this.workerUuid = workerUuid;
    }
}
