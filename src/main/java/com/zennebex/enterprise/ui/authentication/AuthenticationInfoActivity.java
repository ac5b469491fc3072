/*
 * Shows the identity-card verification screen while a bottom fragment fetches how many
 * verifications remain. initView shows a loading state, hides the body and attaches or reuses
 * AutoNumberFragment. The fragment reports back through onCountLoaded or onCountFailed. On
 * success, showStepFragment picks a step indicator and a body fragment from paramType, passing
 * along the card data from the launch intent.
 */
package com.zennebex.enterprise.ui.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.quota.AuthQuotaProvider;
import com.zennebex.enterprise.ui.base.BaseToolbarActivity;
import com.zennebex.sdk.idcard.model.IdCardEventData;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

/**
 * Keeps the step and body hidden until AutoNumberFragment reports the remaining count through
 * AuthQuotaProvider.
 */
public class AuthenticationInfoActivity extends BaseToolbarActivity implements AuthQuotaProvider {

    @BindView(R.id.ly_body)
    LinearLayout lyBody;
    @BindView(R.id.empty_view)
    QMUIEmptyView emptyView;
    private int paramType;
    private IdCardEventData idCardInfo;
    private AutoNumberFragment numberFragment;

    /**
     * The extra keys written here must match the ones read in initExtras.
     */
    public static void start(Context context, int type, IdCardEventData idCardInfo) {
        Intent intent = new Intent(context, AuthenticationInfoActivity.class);
        intent.putExtra("paramType", type);
        intent.putExtra("PARAM_IDCARD_DATA", idCardInfo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication_info;
    }

    @Override
    protected String getTitleText() {
        return "公安系统身份真伪查询";
    }

    @Override
    protected void initExtras(Bundle extras) {
        super.initExtras(extras);
        // A missing type defaults to 0, which showStepFragment treats the same as 1.
        paramType = getIntent().getIntExtra("paramType", 0);
        // This stays null when the caller passed no card data, and the body fragments receive that
        // null as is.
        idCardInfo = (IdCardEventData) getIntent().getSerializableExtra("PARAM_IDCARD_DATA");
    }

    @Override
    protected void initView() {
        super.initView();
        // Shows the empty view in its loading state while the count is fetched.
        emptyView.show(true);
        // The body stays hidden until onCountLoaded runs.
        lyBody.setVisibility(View.GONE);
        // After the activity is recreated, the fragment manager may already hold the fragment, so
        // it is reused rather than added a second time.
        if (getSupportFragmentManager().findFragmentById(R.id.container_bottom) instanceof AutoNumberFragment) {
            numberFragment = (AutoNumberFragment) getSupportFragmentManager().findFragmentById(R.id.container_bottom);
        } else {
            numberFragment = AutoNumberFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_bottom, numberFragment)
                    .commit();
        }
    }

    @Override
    public void onCountFailed() {
        // Retry puts the view back into its loading state and asks the same fragment to fetch the
        // count again.
        emptyView.show(false, "请求失败", "获取剩余实名认证条数失败，请重试。", "重试",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        emptyView.show(true);
                        if (numberFragment != null) {
                            numberFragment.initViews();
                        }
                    }
                });
    }

    @Override
    public void onCountLoaded() {
        // The fragments are added before the body becomes visible, so the body never appears empty
        // on success.
        showStepFragment();
        emptyView.hide();
        lyBody.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean hasRemainingQuota() {
        // A count that has not loaded yet (null), or that is zero or negative, counts as no
        // remaining quota.
        return numberFragment != null
                && numberFragment.getAutoNumber() != null
                && numberFragment.getAutoNumber() > 0;
    }

    /**
     * 根据类型显示不同的步骤和内容
     */
    private void showStepFragment() {
        // This guard stops a second onCountLoaded, for example after a retry, from stacking
        // duplicate step and body fragments.
        if (getSupportFragmentManager().findFragmentById(R.id.container_body) != null) {
            return;
        }
        // Any other type adds no fragments, but onCountLoaded still makes the body visible.
        switch (paramType) {
            // Types 0, 1 and 2 show step 1, type 3 shows step 2 and type 4 shows step 3. Because
            // commitAllowingStateLoss is used, a callback that arrives after the state is saved
            // does not throw, although the fragment may not survive a restore.
            case 0:
            case 1:
                //显示第一步
                //身份证信息
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container_step, AutoStepFragment.newInstance(1))
                        .commitAllowingStateLoss();
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container_body, AutoConfirmIdCardFragment.newInstance(idCardInfo))
                        .commitAllowingStateLoss();
                break;
            case 2:
                //输入身份证信息
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container_step, AutoStepFragment.newInstance(1))
                        .commitAllowingStateLoss();
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container_body, AutoIdcardInputFragment.newInstance(idCardInfo))
                        .commitAllowingStateLoss();
                break;
            case 3:
                //拍照
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container_step, AutoStepFragment.newInstance(2))
                        .commitAllowingStateLoss();
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container_body, AutoIdcardTakePhoneFragment.newInstance(idCardInfo))
                        .commitAllowingStateLoss();
                break;
            case 4:
                //显示人员信息
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container_step, AutoStepFragment.newInstance(3))
                        .commitAllowingStateLoss();
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container_body, AutoBasicInfoFragment.newInstance(idCardInfo))
                        .commitAllowingStateLoss();
                break;
        }
    }
}
