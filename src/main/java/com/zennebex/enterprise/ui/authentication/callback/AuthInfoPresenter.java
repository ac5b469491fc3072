/*
 * Takes the ID card fields read for a worker and hands them to WorkerInfoSubmitPresenter, which
 * posts them to the server and answers through the view's onFaceUploaded.
 */
package com.zennebex.enterprise.ui.authentication.callback;

import com.zennebex.commlibrary.base.presenter.ActivityPresenter;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.ui.base.BaseActivity;

public class AuthInfoPresenter extends ActivityPresenter<AuthInfoView, BaseActivity> implements AuthInfoContract {

    private final WorkerInfoSubmitContract submitter;
    private final String projectUuid;

    public AuthInfoPresenter(AuthInfoView view, BaseActivity activity) {
        super(view, activity);
        submitter = new WorkerInfoSubmitPresenter(this);
        // Read once, at construction, so a later change of the checked project in LoginCache is
        // not seen by this presenter.
        projectUuid = LoginCache.getLoginUser().getCheckProject().getProjectUuid();
    }

    @Override
    public void submitInfo(int readType, String idCard, String name,String nation, String gender,
                           String police, String indata, String expire, String photo,String frontImg,String reverseImg) {
        // readType becomes its decimal text (3 gives "3"); the rest pass on positionally, with no
        // liveness check first.
        submitter.submitWorkerInfo(projectUuid, readType + "", idCard, name,nation, gender,
                police, indata, expire, photo,
                frontImg,reverseImg);
    }
}
