/*
 * Loads sign records for a sign id, date and begin value from the message service and shows them
 * on the SignRecordView held by its SignRecordProxy.
 */
package com.zennebex.enterprise.ui.sign.mvp;

import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.commlibrary.rxutil.RxTransformers;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.entity.SignRecordEntity;
import com.zennebex.enterprise.data.http.observer.CallBack;

import java.util.List;

public class SignRecordPresenter extends BasePresenter<SignRecordProxy> implements SignRecordPresenterApi {

    public SignRecordPresenter(SignRecordProxy view) {
        super(view);
    }

    @Override
    public void loadSignRecords(String signId, String date, int begin) {
        if (isDetached()) {
            return;
        }
        CallBack<List<SignRecordEntity>> callBack = new CallBack<List<SignRecordEntity>>(view.getView()) {
            @Override
            protected void onSuccess(List<SignRecordEntity> o) {
                super.onSuccess(o);

                // No activity is passed to the transformer here, so detachment is checked again on
                // arrival and a result coming after detachment is dropped.
                if (isDetached()) return;
                view.getView().showSignRecords(o);
            }
        };
        RxTransformers.applySchedulers(ApiFactory.getMessageService().getAttDetail(signId, date, begin))
                .subscribe(callBack);
    }
}
