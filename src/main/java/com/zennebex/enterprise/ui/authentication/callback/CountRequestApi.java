/*
 * Request side of the count flow, implemented by CountRequestPresenter and called from
 * CountPresenter.
 */
package com.zennebex.enterprise.ui.authentication.callback;

public interface CountRequestApi {
    void requestCount(String projectUuid);
}
