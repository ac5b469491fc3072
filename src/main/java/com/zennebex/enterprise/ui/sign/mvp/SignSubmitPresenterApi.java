/*
 * Single operation: submit a sign record with picture, location and project uuid.
 */
package com.zennebex.enterprise.ui.sign.mvp;

public interface SignSubmitPresenterApi {

    void submitSignRecord(String pic, int checkin, String address, String latitude, String longitude, String projectUuid);
}
