/*
 * Callback that receives a card identifier together with a verification type string.
 */
package com.zennebex.enterprise.ui.authentication.callback;

/**
 * 验证结果回调
 */
public interface VerifyResultCallback {

    void onCardVerified(String cardUuid, String verifyType);
}
