/*
 * Request side of the online ID card check, implemented by IdCardVerifyPresenter.
 */
package com.zennebex.enterprise.ui.authentication.callback;

public interface IdCardVerifyApi {
    void verifyIdCard(String projectUuid, String name, String idCard);
}
