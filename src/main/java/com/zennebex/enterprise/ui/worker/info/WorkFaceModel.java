/*
 * Declares the face-image request that WorkFaceModelImpl sends through the message service's
 * setFaceImg.
 */
package com.zennebex.enterprise.ui.worker.info;

public interface WorkFaceModel {
    void fetchWorkFace(String inOutUuid, String imgBase64);
}
