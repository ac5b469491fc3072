/*
 * Carries an optional image path string. The two constructors let the event be created with a path
 * or without one.
 */
package com.zennebex.enterprise.event;

import com.zennebex.enterprise.data.entity.BaseEntity;

public class OnWorkerChangeEvent extends BaseEntity {
    private String faceImagePath;//人脸照片路径
    public OnWorkerChangeEvent(String faceImagePath){
        this.faceImagePath = faceImagePath;
    }
    /**
     * This form leaves faceImagePath null, so receivers must handle the case where no path is
     * present.
     */
    public OnWorkerChangeEvent(){}

    public String getFaceImagePath() {
        return faceImagePath;
    }

    public void setFaceImagePath(String faceImagePath) {
        this.faceImagePath = faceImagePath;
    }
}
