/*
 * Carries one record as three plain strings, attTime, locate and workerName, each set and read
 * through its accessor with no parsing or checks, so attTime stays unparsed text.
 */
package com.zennebex.enterprise.data.entity;

public class SignRecordEntity extends BaseEntity {
    private String attTime;
    private String locate;
    private String workerName;

    public String getAttTime() {
        return attTime;
    }

    public String getLocate() {
        return locate;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setAttTime(String attTime) {
        this.attTime = attTime;
    }

    public void setLocate(String locate) {
        this.locate = locate;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }
}
