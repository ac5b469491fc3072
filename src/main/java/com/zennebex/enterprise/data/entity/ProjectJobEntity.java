/*
 * Holds four String references (positionUuid, roleId, roleName and workTypeUuid) with plain
 * accessors. Nothing checks that roleName matches roleId or that any id is present, so each may be
 * null.
 */
package com.zennebex.enterprise.data.entity;

public class ProjectJobEntity extends BaseEntity {
    private String positionUuid;
    private String roleId;
    private String roleName;
    private String workTypeUuid;

    public String getPositionUuid() {
        return positionUuid;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getWorkTypeUuid() {
        return workTypeUuid;
    }

    public void setPositionUuid(String positionUuid) {
        this.positionUuid = positionUuid;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setWorkTypeUuid(String workTypeUuid) {
        this.workTypeUuid = workTypeUuid;
    }
}
