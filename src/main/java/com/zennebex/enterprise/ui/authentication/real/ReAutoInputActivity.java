/*
 * Hosts an ID lookup in two stages: a header fragment loads how many real-name checks remain, and
 * only after onCountLoaded is the input fragment added and the body shown. While the count loads,
 * the empty view is in its loading state and the body is hidden. On failure it offers a retry that
 * asks the header fragment to load again. The activity also answers hasRemainingQuota for the
 * input fragment, reading the count held by the header fragment, so that fragment can refuse a
 * check when nothing remains.
 */
package com.zennebex.enterprise.ui.authentication.real;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.data.entity.WorkDetailEntity;
import com.zennebex.enterprise.quota.AuthQuotaProvider;
import com.zennebex.enterprise.ui.authentication.AutoNumberFragment;
import com.zennebex.enterprise.ui.base.BaseToolbarActivity;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

/**
 * 先自动查询再录入
 */
public class ReAutoInputActivity extends BaseToolbarActivity
        implements AuthQuotaProvider {

    @BindView(R.id.ly_body)
    LinearLayout lyBody;
    @BindView(R.id.emptyView)
    QMUIEmptyView emptyView;

    private WorkDetailEntity workEntity;
    private AutoNumberFragment numberFragment;

    public static void start(Context context, WorkDetailEntity entity) {
        Intent intent = new Intent(context, ReAutoInputActivity.class);
        intent.putExtra("PARAM_WORKER_DATA", entity);
        context.startActivity(intent);
    }

    @Override
    protected void initExtras(Bundle bundle) {
        super.initExtras(bundle);

        // A missing extra leaves workEntity null, and it is passed unchanged to
        // ReAutoInputFragment.newInstance.
        workEntity = (WorkDetailEntity) getIntent().getSerializableExtra("PARAM_WORKER_DATA");
    }

    @Override
    protected void initView() {
        super.initView();

        emptyView.show(true);
        lyBody.setVisibility(View.GONE);
        // After recreation the fragment manager may already hold the header fragment; reusing it
        // avoids adding a second copy to ly_header.
        if (getSupportFragmentManager().findFragmentById(R.id.ly_header) instanceof AutoNumberFragment) {
            numberFragment = (AutoNumberFragment) getSupportFragmentManager().findFragmentById(R.id.ly_header);
        } else {
            numberFragment = AutoNumberFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.ly_header, numberFragment)
                    .commit();
        }
    }

    @Override
    public void onCountLoaded() {
        // The input fragment is added only after the count has loaded, so hasRemainingQuota has a
        // value when the user submits.
        addInputFragment();
        emptyView.hide();
        lyBody.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCountFailed() {
        // Retry puts the empty view back into its loading state and asks the header fragment to
        // reload; the body stays hidden until onCountLoaded.
        emptyView.show(false, "请求失败", "获取剩余实名认证条数失败，请重试。", "重试", new View.OnClickListener() {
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
    public boolean hasRemainingQuota() {
        // A count that has not loaded (null) counts as no quota; for example null or 0 returns
        // false and 1 returns true.
        return numberFragment != null
                && numberFragment.getAutoNumber() != null
                && numberFragment.getAutoNumber() > 0;
    }

    /**
     * 添加工人输入框
     */
    private void addInputFragment() {
        // Prevents a second input fragment when onCountLoaded runs again, for example after a
        // retry or a restore; commitAllowingStateLoss lets the add proceed even after state has
        // been saved.
        if (getSupportFragmentManager().findFragmentById(R.id.ly_content) != null) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.ly_content, ReAutoInputFragment.newInstance(workEntity))
                .commitAllowingStateLoss();
    }

    @Override
    protected String getTitleText() {
        return "公安系统身份真伪查询";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_re_auto_input;
    }
}
