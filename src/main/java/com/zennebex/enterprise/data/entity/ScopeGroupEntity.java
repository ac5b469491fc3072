/*
 * Holds a group name and uuid, plus isCheck as an int rather than the boolean GroupEntity uses.
 * Callers therefore compare it against a number, and an unset value reads as 0.
 */
package com.zennebex.enterprise.data.entity;

public class ScopeGroupEntity extends BaseEntity {
    private String groupName;
    private String groupUuid;
    private int isCheck;

    public String getGroupName() {
        return groupName;
    }

    public String getGroupUuid() {
        return groupUuid;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupUuid(String groupUuid) {
        this.groupUuid = groupUuid;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }
}
