package com.zennebex.enterprise.ui.authentication.callback;

/**
 * 身份证校验回调
 */
public interface IdCardVerifyCallback {

    /**
     * 校验结果
     *
     * @param content 校验内容
     */
    void onVerifyResult(String content, String faceImageRef);
}
