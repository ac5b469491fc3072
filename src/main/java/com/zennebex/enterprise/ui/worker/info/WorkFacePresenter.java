/*
 * Declares the face-image request for one in/out UUID with a Base64 image.
 */
package com.zennebex.enterprise.ui.worker.info;

public interface WorkFacePresenter {
    void fetchWorkFace(String inOutUuid, String imgBase64);
}
