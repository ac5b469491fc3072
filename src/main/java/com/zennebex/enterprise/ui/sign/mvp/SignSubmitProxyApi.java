/*
 * Call the submit screen makes, with the same signature as SignSubmitPresenterApi.
 */
package com.zennebex.enterprise.ui.sign.mvp;

public interface SignSubmitProxyApi {
    void submitSignRecord(String pic, int checkin, String address, String latitude, String longitude, String projectUuid);
}
