/*
 * Single operation: load sign records for an id, a date string and a begin value.
 */
package com.zennebex.enterprise.ui.sign.mvp;

public interface SignRecordPresenterApi {

    void loadSignRecords(String signId, String date, int begin);
}
