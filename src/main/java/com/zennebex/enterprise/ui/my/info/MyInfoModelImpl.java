/*
 * Runs the two network loads for the personal-info screen and hands each result to the view held
 * by the owning MyInfoPresenterImpl. The field named view here is that presenter, and
 * view.getView() gives the MyInfoView that receives showMyInfo or showMessageCount. Both loads
 * return at once when detached.
 */
package com.zennebex.enterprise.ui.my.info;

import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.commlibrary.rxutil.RxTransformers;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.entity.MyInfoEntity;
import com.zennebex.enterprise.data.http.observer.CallBack;
import com.trello.rxlifecycle2.LifecycleProvider;

public class MyInfoModelImpl extends BasePresenter<MyInfoPresenterImpl> implements MyInfoModel {

    public MyInfoModelImpl(MyInfoPresenterImpl presenter) {
        super(presenter);
    }

    @Override
    public void loadMyInfo() {
        if (isDetached()) {
            return;
        }

        CallBack callBack = new CallBack<MyInfoEntity>(view.getView()) {
            @Override
            protected void onSuccess(MyInfoEntity myInfoEntity) {
                super.onSuccess(myInfoEntity);
                view.getView().showMyInfo(myInfoEntity);
            }
        };

        // The request is bound to the activity's lifecycle by casting the activity to
        // LifecycleProvider, so the activity must implement that interface or the cast throws.
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getAccountService().getMyInfo(), (LifecycleProvider) view.getActivity())
                .subscribe(callBack);
    }

    @Override
    public void loadMessageCount() {
        if (isDetached()) {
            return;
        }

        // This request has no lifecycle binding, so onSuccess checks isDetached again before
        // touching the view, which may be gone by the time the count arrives.
        RxTransformers.applySchedulers(ApiFactory.getCompanyService().getUnreadCount())
                .subscribe(new CallBack<Integer>(view.getView()) {
                    @Override
                    protected void onSuccess(Integer integer) {
                        super.onSuccess(integer);
                        if (isDetached()) return;
                        view.getView().showMessageCount(integer);
                    }
                });
    }
}
