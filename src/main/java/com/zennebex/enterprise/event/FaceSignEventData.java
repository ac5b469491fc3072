/*
 * A mutable holder for a sign-in record: a project identifier, an address, a flag for whether the
 * sign-in is inside work, coordinates, and a face image path. The constructor sets everything
 * except the image path, which is supplied later through its setter.
 */
package com.zennebex.enterprise.event;

import com.zennebex.enterprise.data.entity.BaseEntity;

public class FaceSignEventData extends BaseEntity {

    private String projectUuid;
    private String address;
    /**
     * Because the boolean field is named isInWork, its accessors are isInWork() and
     * setInWork(boolean), which follows the JavaBeans pattern for boolean properties.
     */
    private boolean isInWork;
    /**
     * Longitude and latitude are kept as strings and never parsed, so an empty or non-numeric
     * value is stored unchanged.
     */
    private String longitude;
    private String latitude;
    /**
     * The constructor does not set this field, so it stays null until setFacePath is called.
     */
    private String facePath;

    public FaceSignEventData(String projectUuid, String address, boolean isInWork, String longitude, String latitude) {
        this.projectUuid = projectUuid;
        this.address = address;
        this.isInWork = isInWork;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public String getFacePath() {
        return facePath;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getProjectUuid() {
        return projectUuid;
    }

    public boolean isInWork() {
        return isInWork;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setFacePath(String facePath) {
        this.facePath = facePath;
    }

    public void setInWork(boolean inWork) {
        isInWork = inWork;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setProjectUuid(String projectUuid) {
        this.projectUuid = projectUuid;
    }
}
