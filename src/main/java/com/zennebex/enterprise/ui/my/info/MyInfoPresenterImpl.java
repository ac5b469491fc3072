/*
 * Guards each load request from the screen, forwarding it to MyInfoModelImpl only while both the
 * activity and the view are alive.
 */
package com.zennebex.enterprise.ui.my.info;

import com.zennebex.commlibrary.base.presenter.ActivityPresenter;
import com.zennebex.enterprise.ui.base.BaseActivity;

public class MyInfoPresenterImpl extends ActivityPresenter<MyInfoView, BaseActivity> implements MyInfoPresenter {

    /**
     * Built after the superclass constructor has stored view and activity, so the model can reach
     * them through this presenter.
     */
    private final MyInfoModel model = new MyInfoModelImpl(this);

    public MyInfoPresenterImpl(MyInfoView view, BaseActivity activity) {
        super(view, activity);
    }

    @Override
    public void loadMyInfo() {
        if (isActivityAlive() && isViewAlive()) {
            model.loadMyInfo();
        }
    }

    @Override
    public void loadMessageCount() {
        if (isActivityAlive() && isViewAlive()) {
            model.loadMessageCount();
        }
    }
}
