/*
 * Carries a single inOutUuid string, set and returned without checks.
 */
package com.zennebex.enterprise.data.entity;

public class WorkerEntranceEntity extends BaseEntity {
    private String inOutUuid;

    public String getInOutUuid() {
        return inOutUuid;
    }

    public void setInOutUuid(String inOutUuid) {
        this.inOutUuid = inOutUuid;
    }
}
