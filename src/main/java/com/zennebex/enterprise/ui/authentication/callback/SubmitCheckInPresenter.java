/*
 * Holds the view and activity for the check-in submit and delegates to SubmitCheckInModel, which
 * reports success to the AuthSuccessView.
 */
package com.zennebex.enterprise.ui.authentication.callback;

import com.zennebex.commlibrary.base.presenter.ActivityPresenter;
import com.zennebex.enterprise.ui.base.BaseActivity;

/**
 * Entry for the real-name submit; checks liveness and passes all arguments on unchanged.
 */
public class SubmitCheckInPresenter extends ActivityPresenter<AuthSuccessView, BaseActivity> implements AuthSubmitter {

    private final SubmitCheckInApi submitter;

    public SubmitCheckInPresenter(AuthSuccessView view, BaseActivity activity) {
        super(view, activity);
        // Built once per presenter; the model reaches the view through this instance.
        submitter = new SubmitCheckInModel(this);
    }

    @Override
    public void submit(String inoutType, String projectUuid, String beAdmitPUuid, String nameplateUuid,
                        String posNumber, String code, String codeType,String gpsLatitude, String gpsLontude) {
        // A dead activity or view drops the submit silently, with no message to the user.
        if (!isActivityAlive() || !isViewAlive()) return;
        submitter.submitCheckIn(inoutType,projectUuid,beAdmitPUuid,nameplateUuid,posNumber,
                code,codeType,gpsLatitude,gpsLontude);
    }
}
