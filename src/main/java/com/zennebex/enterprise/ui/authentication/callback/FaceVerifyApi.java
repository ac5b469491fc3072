package com.zennebex.enterprise.ui.authentication.callback;

/**
 * Network side of the face verification.
 */
public interface FaceVerifyApi {
    void verifyFace(String facePhotoSrc, String idCard);
}
