/*
 * Holds a project's name and uuid, its own uuid, an attSite text with attSiteLat/attSiteLgt
 * doubles and an int attDistance, and groupNames/groupUuids as single Strings. All are set and
 * read through plain accessors with no checks.
 */
package com.zennebex.enterprise.data.entity;

public class ScopeProjectEntity extends BaseEntity {
    /**
     * attDistance is an int that stays 0 until set. No unit or range is fixed here.
     */
    private int attDistance;
    private String attSite;
    /**
     * attSiteLat and attSiteLgt are primitive doubles that default to 0.0. An unset coordinate
     * pair therefore reads as 0.0, 0.0 and cannot be told apart from a real point at those values.
     */
    private double attSiteLat;
    private double attSiteLgt;
    /**
     * groupNames and groupUuids are each a single String. Nothing here splits them into parts or
     * keeps the names in step with the uuids.
     */
    private String groupNames;
    private String groupUuids;
    private String projectName;
    private String projectUuid;
    private String uuid;

    public int getAttDistance() {
        return attDistance;
    }

    public String getAttSite() {
        return attSite;
    }

    public double getAttSiteLat() {
        return attSiteLat;
    }

    public double getAttSiteLgt() {
        return attSiteLgt;
    }

    public String getGroupNames() {
        return groupNames;
    }

    public String getGroupUuids() {
        return groupUuids;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectUuid() {
        return projectUuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAttDistance(int attDistance) {
        this.attDistance = attDistance;
    }

    public void setAttSite(String attSite) {
        this.attSite = attSite;
    }

    public void setAttSiteLat(double attSiteLat) {
        this.attSiteLat = attSiteLat;
    }

    public void setAttSiteLgt(double attSiteLgt) {
        this.attSiteLgt = attSiteLgt;
    }

    public void setGroupNames(String groupNames) {
        this.groupNames = groupNames;
    }

    public void setGroupUuids(String groupUuids) {
        this.groupUuids = groupUuids;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectUuid(String projectUuid) {
        this.projectUuid = projectUuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
