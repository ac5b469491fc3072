/*
 * Calls getOnlineRealNameRemainNum for a project and passes the Integer result to the CountView of
 * the owning CountPresenter.
 */
package com.zennebex.enterprise.ui.authentication.callback;

import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.commlibrary.rxutil.RxTransformers;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.http.observer.CallBack;

public class CountRequestPresenter extends BasePresenter<CountPresenter> implements CountRequestApi {

    public CountRequestPresenter(CountPresenter view) {
        super(view);
    }

    @Override
    public void requestCount(String projectUuid) {
        if (isDetached()) return;
        CallBack<Integer> callback = new CallBack<Integer>(view.getView()) {
            @Override
            protected void onSuccess(Integer count) {
                super.onSuccess(count);
                // applySchedulers binds no lifecycle here, so the answer can arrive after the
                // presenter detaches; this second check keeps showCount from reaching a view that
                // is gone.
                if (isDetached()) return;
                view.getView().showCount(count);
            }
        };
        RxTransformers.applySchedulers(ApiFactory.getMessageService().getOnlineRealNameRemainNum(projectUuid))
                .subscribe(callback);
    }
}
