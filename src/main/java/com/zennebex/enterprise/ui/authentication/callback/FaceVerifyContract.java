package com.zennebex.enterprise.ui.authentication.callback;

public interface FaceVerifyContract {
    /**
     * Verifies a Base64 face image against an ID card number.
     */
    void verifyFace(String facePhotoSrc, String idCard);
}
