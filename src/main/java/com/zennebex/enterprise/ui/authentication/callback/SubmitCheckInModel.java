/*
 * Posts an in/out record (type, project, person, nameplate, position, code and GPS) and gives the
 * returned in/out id to the view's showSuccess. SubmitCheckInPresenter drives it after its own
 * liveness check.
 */
package com.zennebex.enterprise.ui.authentication.callback;

import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.commlibrary.rxutil.RxTransformers;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.http.observer.CallBack;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Submits a worker's real-name card data (MessageService.setRealName) and passes the server's
 * answer to showSuccess.
 */
public class SubmitCheckInModel extends BasePresenter<SubmitCheckInPresenter> implements SubmitCheckInApi {

    public SubmitCheckInModel(SubmitCheckInPresenter view) {
        super(view);
    }

    @Override
    public void submitCheckIn(String inoutType, String projectUuid, String beAdmitPUuid, String nameplateUuid,
                        String posNumber, String code, String codeType,
                        String gpsLatitude, String gpsLontude) {
        // No request is made once the owning presenter has detached.
        if (isDetached()) return;
        CallBack<String> callback = new CallBack<String>(view.getView()) {
            @Override
            protected void onSuccess(String inOutUuid) {
                super.onSuccess(inOutUuid);
                // The returned string is passed on unchecked.
                view.getView().showSuccess(inOutUuid);
            }
        };
        // All nine values are Strings, so this order must match setRealName's parameters exactly;
        // a swap compiles but sends wrong data.
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getMessageService()
                .setRealName(inoutType, projectUuid, beAdmitPUuid, nameplateUuid,
                        posNumber, code, codeType, gpsLatitude,
                        gpsLontude),
                (LifecycleProvider) view.getActivity())
                .subscribe(callback);
    }
}
