/*
 * Checks a face photo against an ID card number through MessageService.authUnifier and turns the
 * outcome into one of two view calls: onVerifyPassed on success, or showSimilarityWarning for
 * error code -100. Other errors go to CallBack's default handling.
 */
package com.zennebex.enterprise.ui.authentication.callback;

import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.commlibrary.error.ApiException;
import com.zennebex.commlibrary.rxutil.RxTransformers;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.http.observer.CallBack;
import com.trello.rxlifecycle2.LifecycleProvider;

public class FaceVerifyModel extends BasePresenter<FaceVerifyPresenter> implements FaceVerifyApi {

    public FaceVerifyModel(FaceVerifyPresenter view) {
        super(view);
    }

    @Override
    public void verifyFace(String facePhotoSrc, String idCard) {
        if (isDetached()) return;
        CallBack<String> callback = new CallBack<String>(view.getView()) {
            @Override
            protected void onSuccess(String s) {
                super.onSuccess(s);
                // The returned string is ignored; any success counts as passed.
                view.getView().onVerifyPassed();
            }

            @Override
            protected void onError(ApiException apiException) {
                // -100 is answered with a low-similarity warning instead of the default error handling
                if (apiException.getCode() == -100) {
                    view.getView().showSimilarityWarning();
                } else
                    super.onError(apiException);
            }
        };
        // authUnifier takes the ID card first, the reverse of verifyFace's own parameter order.
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getMessageService()
                .authUnifier(idCard, facePhotoSrc),
                (LifecycleProvider) view.getActivity())
                .subscribe(callback);
    }
}
