package com.zennebex.enterprise.ui.sign.mvp;

/**
 * Submission entry from the view side, ignored once the activity or the view is gone.
 */
public interface SignSubmitProxyApi {
    void submitSignRecord(String signId, int checkin, String longitude, String latitude, String address, String pic);
}
