/*
 * The ID card data and worker values arrive as intent extras and are handed unchanged to
 * VerificationFragment when it is created. initView shows the loading state, hides the body, and
 * attaches an AutoNumberFragment to container2. onCountFailed and onCountLoaded then switch
 * between a retry screen and the body. hasRemainingQuota answers from the count held by that
 * fragment.
 */
package com.zennebex.enterprise.ui.authentication.real;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.quota.AuthQuotaProvider;
import com.zennebex.enterprise.ui.authentication.AutoNumberFragment;
import com.zennebex.enterprise.ui.base.BaseToolbarActivity;
import com.zennebex.sdk.idcard.model.IdCardEventData;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

/**
 * Hosts AutoNumberFragment, which loads the remaining verification count, and adds
 * VerificationFragment only after that load. VerificationFragment casts its host to AuthQuotaProvider, so
 * this class must keep implementing it.
 */
public class VerificationActivity extends BaseToolbarActivity implements AuthQuotaProvider {

    @BindView(R.id.ly_body)
    LinearLayout lyBody;
    @BindView(R.id.empty_view)
    QMUIEmptyView emptyView;

    private String workerName;
    private String workerCard;
    private IdCardEventData idCardData;
    private String inoutUuid;
    /**
     * Either the instance restored by the fragment manager or a new one; initView decides.
     */
    private AutoNumberFragment numberFragment;

    /**
     * The extra keys here must match the ones initExtras reads.
     */
    public static void start(Context context, IdCardEventData idCardData, String workerName,
                             String workerCard, String inoutUuid) {
        Intent intent = new Intent(context, VerificationActivity.class);
        intent.putExtra("PARAM_IDCARD_DATA", idCardData);
        intent.putExtra("PARAM_WORKER_NAME", workerName);
        intent.putExtra("PARAM_WORKER_CARD", workerCard);
        intent.putExtra("PARAM_INOUT_UUID", inoutUuid);
        context.startActivity(intent);
    }

    /**
     * The retry button puts the empty view back into its loading state and reruns the count
     * fragment's initViews, which is expected to lead to one of these callbacks again.
     */
    @Override
    public void onCountFailed() {
        emptyView.show(false, "请求失败", "获取剩余实名认证条数失败，请重试。",
                "重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emptyView.show(true);
                        if (numberFragment != null) {
                            numberFragment.initViews();
                        }
                    }
                });
    }

    @Override
    public void onCountLoaded() {
        // The fragment is added before the body is made visible, so the body never shows an empty
        // container.
        showVerificationFragment();
        emptyView.hide();
        lyBody.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean hasRemainingQuota() {
        // A null count, meaning it has not loaded or failed to load, counts as no quota. Example:
        // a count of 0 gives false, and a count of 3 gives true.
        if (numberFragment == null || numberFragment.getAutoNumber() == null) {
            return false;
        }

        return numberFragment.getAutoNumber() > 0;
    }

    private void showVerificationFragment() {
        // Keeps a second VerificationFragment from being added when the count loads again after a
        // retry or after recreation.
        if (getSupportFragmentManager().findFragmentById(R.id.container) != null) {
            return;
        }
        // commitAllowingStateLoss lets the add go through even if this callback runs after the
        // activity's state has been saved.
        getSupportFragmentManager().beginTransaction().add(
                R.id.container, VerificationFragment.newInstance(idCardData, workerName, workerCard,
                        inoutUuid)).commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verification;
    }

    @Override
    protected void initExtras(Bundle savedInstanceState) {
        super.initExtras(savedInstanceState);
        idCardData = (IdCardEventData) getIntent().getSerializableExtra(
                "PARAM_IDCARD_DATA");
        workerName = getIntent().getStringExtra("PARAM_WORKER_NAME");
        workerCard = getIntent().getStringExtra("PARAM_WORKER_CARD");
        inoutUuid = getIntent().getStringExtra("PARAM_INOUT_UUID");
    }

    @Override
    protected void initView() {
        super.initView();
        emptyView.show(true);
        // The body stays hidden until onCountLoaded runs after the count loads.
        lyBody.setVisibility(View.GONE);

        // After recreation the fragment manager has already restored the count fragment, so that
        // instance is reused rather than a second one being added.
        if (getSupportFragmentManager().findFragmentById(R.id.container2) instanceof AutoNumberFragment) {
            numberFragment = (AutoNumberFragment) getSupportFragmentManager().findFragmentById(R.id.container2);
        } else {
            numberFragment = AutoNumberFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(
                    R.id.container2, numberFragment).commit();
        }
    }

    @Override
    protected String getTitleText() {
        return "公安系统身份真伪查询";
    }
}
