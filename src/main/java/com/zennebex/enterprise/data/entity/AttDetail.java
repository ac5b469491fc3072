/*
 * Holds one record of a worker's att entry as received, with no parsing: the entry uuid, worker
 * and project names, the att time, an Integer inOut value and two image URLs. It is filled either
 * through the seven-argument constructor or through the empty constructor followed by setters. It
 * inherits Serializable from BaseEntity.
 */
package com.zennebex.enterprise.data.entity;

public class AttDetail extends BaseEntity {

    private String attDetailUuid;
    private String workerName;
    private String attTime;
    /**
     * Boxed, so it is null when never set, and unboxing that null to int throws
     * NullPointerException.
     */
    private Integer inOut;
    private String faceImageUrl;
    private String attImageUrl;
    private String projectName;

    public AttDetail() {
    }

    /**
     * Stores arguments in the order given, which differs from the accessor order. Six of the seven
     * parameters are Strings, so swapped arguments still compile.
     */
    public AttDetail(String attDetailUuid, String workerName, String attTime, Integer inOut, String faceImageUrl, String attImageUrl, String projectName) {
        this.attDetailUuid = attDetailUuid;
        this.workerName = workerName;
        this.attTime = attTime;
        this.inOut = inOut;
        this.faceImageUrl = faceImageUrl;
        this.attImageUrl = attImageUrl;
        this.projectName = projectName;
    }

    public String getAttDetailUuid() {
        return attDetailUuid;
    }

    public String getAttImageUrl() {
        return attImageUrl;
    }

    public String getAttTime() {
        return attTime;
    }

    public String getFaceImageUrl() {
        return faceImageUrl;
    }

    public Integer getInOut() {
        return inOut;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setAttDetailUuid(String attDetailUuid) {
        this.attDetailUuid = attDetailUuid;
    }

    public void setAttImageUrl(String attImageUrl) {
        this.attImageUrl = attImageUrl;
    }

    public void setAttTime(String attTime) {
        this.attTime = attTime;
    }

    public void setFaceImageUrl(String faceImageUrl) {
        this.faceImageUrl = faceImageUrl;
    }

    public void setInOut(Integer inOut) {
        this.inOut = inOut;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }
}
