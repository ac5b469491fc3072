package com.zennebex.enterprise.ui.sign.mvp;

/**
 * Posts one sign record with position, address and picture.
 */
public interface SignSubmitPresenterApi {

    void submitSignRecord(String signId, int checkin, String longitude, String latitude, String address, String pic);
}
