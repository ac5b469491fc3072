/*
 * Receives the entrance fields from the screen and checks that both the activity and the view are
 * still alive. It then reads the checked project uuid from LoginCache and hands that uuid plus
 * every field to EntranceSubmitApi. The presenter does not validate or convert any field itself,
 * so each value reaches the model exactly as the screen gave it.
 */
package com.zennebex.enterprise.ui.authentication.callback;

import com.zennebex.commlibrary.base.presenter.ActivityPresenter;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.ui.base.BaseActivity;

/**
 * Adds the checked project in front of the entrance fields and passes them on unchanged.
 */
public class AutoBasicInfoPresenterImpl extends ActivityPresenter<EntranceResultView, BaseActivity> implements AutoBasicInfoPresenter {

    /**
     * The model is created once per presenter and is used for every submit that this presenter
     * makes.
     */
    private final EntranceSubmitApi entranceModel;

    /**
     * The model receives this presenter when it is built, so it must be constructed only after the
     * super call sets up the view and activity.
     */
    public AutoBasicInfoPresenterImpl(EntranceResultView view, BaseActivity activity) {
        super(view, activity);
        entranceModel = new EntranceSubmitModel(this);
    }

    /**
     * The presenter has no return value, so the screen learns the outcome only through
     * EntranceResultView.
     */
    @Override
    public void submitEntrance(String idCard, String groupUuid, String positionUuid, String workTypeUuid,
                               int realNameType, int isAutoOut, int autoOutDays, String mobile, String emeContact,
                               String faceImgBase64, String inTime, String bankCard, String entranceCardNo,
                               String entranceCardType, String issueTime, String destroyTime, String isLaborUnion,
                               String laborUnionTime, String politicalStatus, String education, String accommodationType,
                               String workRole, String employmentStatus, String medicalHistory, String insurance) {
        // Nothing is sent once the activity or the view is gone.
        if (!isActivityAlive() || !isViewAlive()) return;
        // Needs a logged-in user with a checked project.
        String projectUuid = LoginCache.getLoginUser().getCheckProject().getProjectUuid();
        // projectUuid goes first, followed by the screen's twenty-five values in the same order.
        // The two signatures must stay aligned, because swapping two String arguments still
        // compiles.
        entranceModel.submitEntrance(projectUuid, idCard, groupUuid, positionUuid, workTypeUuid,
                realNameType, isAutoOut, autoOutDays, mobile, emeContact,
                faceImgBase64, inTime, bankCard, entranceCardNo,
                entranceCardType, issueTime, destroyTime, isLaborUnion,
                laborUnionTime, politicalStatus, education, accommodationType,
                workRole, employmentStatus, medicalHistory, insurance);
    }
}
