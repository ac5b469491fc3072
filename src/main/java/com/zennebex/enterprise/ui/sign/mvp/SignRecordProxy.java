/*
 * Turns a refresh flag into a records query for today, forwarding it only while activity and view
 * are alive.
 */
package com.zennebex.enterprise.ui.sign.mvp;

import com.zennebex.commlibrary.base.presenter.ActivityPresenter;
import com.zennebex.commlibrary.util.DateUtils;
import com.zennebex.enterprise.ui.base.BaseActivity;

public class SignRecordProxy extends ActivityPresenter<SignRecordView, BaseActivity> implements SignRecordProxyApi {

    private final SignRecordPresenterApi presenter;

    public SignRecordProxy(SignRecordView view, BaseActivity activity) {
        super(view, activity);
        this.presenter = new SignRecordPresenter(this);
    }

    @Override
    public void queryRecords(String signId, boolean isRefresh) {
        if (isActivityAlive() && isViewAlive()) {
            String date = DateUtils.formatNow("yyyy-MM-dd");
            // begin is 0 for a refresh and 1 otherwise, e.g. queryRecords(id, false) sends begin
            // 1; no other value is ever produced here.
            presenter.loadSignRecords(signId, date, isRefresh? 0: 1);
        }
    }
}
