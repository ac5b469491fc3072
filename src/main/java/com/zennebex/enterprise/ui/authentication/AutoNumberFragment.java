/*
 * Loads a count through CountPresenter when the views are set up and shows it in a text view. It
 * keeps the count for getAutoNumber and tells the host activity, as AuthQuotaProvider, whether
 * loading worked. The presenter answers through the CountView callbacks: showCount on success and
 * showMessage on failure; showLoading does nothing here.
 */
package com.zennebex.enterprise.ui.authentication;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennebex.commlibrary.util.ToastUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.quota.AuthQuotaProvider;
import com.zennebex.enterprise.ui.authentication.callback.CountContract;
import com.zennebex.enterprise.ui.authentication.callback.CountPresenter;
import com.zennebex.enterprise.ui.authentication.callback.CountView;
import com.zennebex.enterprise.ui.base.BaseFragment;

public class AutoNumberFragment extends BaseFragment implements CountView {

    @BindView(R.id.txt_auto_number)
    TextView   txtAutoNumber;
    private CountContract presenter;

    /**
     * Last count received; null until showCount runs, or when showCount delivers null.
     */
    private Integer autoNumber;

    public static AutoNumberFragment newInstance() {

        Bundle args = new Bundle();

        AutoNumberFragment fragment = new AutoNumberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showCount(Integer count) {
        this.autoNumber = count;
        // A null count shows empty text; otherwise 12, for example, becomes "12".
        this.txtAutoNumber.setText(count != null ? (count + "") : "");
        // The host activity must implement AuthQuotaProvider, or this cast throws
        // ClassCastException.
        AuthQuotaProvider callback = (AuthQuotaProvider)getActivity();
        callback.onCountLoaded();
    }

    public Integer getAutoNumber() {
        return autoNumber;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The presenter is created once and reused, but loadCount runs again on every initViews
        // call.
        if (this.presenter == null) {
            this.presenter = new CountPresenter(this, this.getBaseActivity());
        }
        this.presenter.loadCount();
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        // The base class shows the message first, then the host is told through onCountFailed;
        // this cast has the same host requirement as the one in showCount.
        AuthQuotaProvider callback = (AuthQuotaProvider)getActivity();
        callback.onCountFailed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auto_number;
    }

    @OnClick(R.id.btn_max)
    public void onClick() {
        // The button only shows a toast ("click to buy").
        ToastUtils.show(this.getContext(), "点击购买");
    }
}
