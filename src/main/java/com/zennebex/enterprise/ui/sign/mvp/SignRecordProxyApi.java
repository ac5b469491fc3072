/*
 * Single call of the records screen: query a sign id's records, refreshing or not.
 */
package com.zennebex.enterprise.ui.sign.mvp;

public interface SignRecordProxyApi {

    void queryRecords(String signId, boolean isRefresh);
}
