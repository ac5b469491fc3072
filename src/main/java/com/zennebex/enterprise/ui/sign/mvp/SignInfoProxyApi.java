/*
 * Calls the sign-info screen makes; the same three operations as SignInfoPresenterApi.
 */
package com.zennebex.enterprise.ui.sign.mvp;

public interface SignInfoProxyApi {

    void loadSignCode();

    void loadSignInfo(String s);

    void submitSign(String s);
}
