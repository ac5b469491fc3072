/*
 * Carries one group's uuid, name, project uuid and inCount, and presents the group as an
 * AttGroupItem. The interface methods map onto this class's own data: getItemName returns the
 * name, getItemUuid returns the group uuid, and the check flag is read and written through the
 * overridden isCheck/setCheck. toString reports the four data fields but leaves out the check
 * flag.
 */
package com.zennebex.enterprise.data.entity;

import com.zennebex.enterprise.widget.AttGroupItem;

public class GroupEntity extends BaseEntity implements AttGroupItem {
    private String groupUuid;
    private int inCount;
    /**
     * isCheck holds the selection state and is false until setCheck(true) is called. It is the
     * only field written through the overridden interface setter.
     */
    private boolean isCheck;
    private String name;
    private String projectUuid;

    public String getGroupUuid() {
        return groupUuid;
    }

    public int getInCount() {
        return inCount;
    }

    /**
     * getItemName delegates to getName rather than reading the field directly, so a subclass that
     * overrides getName also changes the item label.
     */
    @Override
    public String getItemName() {
        return getName();
    }

    @Override
    public String getItemUuid() {
        return getGroupUuid();
    }

    public String getName() {
        return name;
    }

    public String getProjectUuid() {
        return projectUuid;
    }

    @Override
    public boolean isCheck() {
        return isCheck;
    }

    @Override
    public void setCheck(boolean b) {
        this.isCheck = b;
    }

    public void setGroupUuid(String groupUuid) {
        this.groupUuid = groupUuid;
    }

    public void setInCount(int inCount) {
        this.inCount = inCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProjectUuid(String projectUuid) {
        this.projectUuid = projectUuid;
    }

    /**
     * Because isCheck is omitted, two groups that differ only in selection print identically.
     */
    @Override
    public String toString() {
        return "GroupEntity{" +
                "groupUuid='" + groupUuid + '\'' +
                ", name='" + name + '\'' +
                ", inCount=" + inCount +
                ", projectUuid='" + projectUuid + '\'' +
                '}';
    }
}
