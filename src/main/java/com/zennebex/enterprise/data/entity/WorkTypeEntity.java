/*
 * Describes one work type by name and workTypeUuid together with an int checkStatus, settable
 * after construction or through one of three constructors.
 */
package com.zennebex.enterprise.data.entity;

public class WorkTypeEntity extends BaseEntity {
    private String name;
    private String workTypeUuid;
    private int checkStatus;

    /**
     * 是否被选中
     */
    public int getCheckStatus() {
        return checkStatus;
    }

    public String getName() {
        return name;
    }

    public String getWorkTypeUuid() {
        return workTypeUuid;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWorkTypeUuid(String workTypeUuid) {
        this.workTypeUuid = workTypeUuid;
    }

    public WorkTypeEntity() {
    }

    public WorkTypeEntity(String name, String workTypeUuid, int checkStatus) {
        this.name = name;
        this.workTypeUuid = workTypeUuid;
        this.checkStatus = checkStatus;
    }

    /**
     * Leaves checkStatus at its default, so new WorkTypeEntity("a", "b").getCheckStatus() returns
     * 0, the same as after the no-argument constructor.
     */
    public WorkTypeEntity(String name, String workTypeUuid) {
        this.name = name;
        this.workTypeUuid = workTypeUuid;
    }
}
