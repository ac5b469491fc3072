/*
 * Error screen for a failed id card registration that shows the card holder's name and id number.
 * Its single button closes a chain of earlier activities and then the host activity. Whether
 * PARAM_UUID is empty or not decides which chain is closed. The same check decides whether the
 * button shows a different label.
 */
package com.zennebex.enterprise.ui.authentication;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennebex.commlibrary.activity.ActivityManager;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.ui.authentication.real.ReAuthOptionActivity;
import com.zennebex.enterprise.ui.authentication.real.ReAutoInputActivity;
import com.zennebex.enterprise.ui.authentication.real.ReScanIdCardActivity;
import com.zennebex.enterprise.ui.authentication.real.VerificationActivity;
import com.zennebex.enterprise.ui.base.BaseFragment;
import com.zennebex.sdk.idcard.model.IdCardEventData;

public class AutoIdCardErrorFragment extends BaseFragment {

    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_idacard)
    TextView txtIdacard;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private IdCardEventData idCardData;
    /**
     * An empty or missing value selects the first authentication flow. A non-empty value selects
     * the re-authentication flow.
     */
    private String uuid;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auto_register_error;
    }

    /**
     * Both values go into the argument Bundle and are read back in initArguments. The uuid may be
     * null, which counts as empty later on.
     */
    public static AutoIdCardErrorFragment newInstance(IdCardEventData eventData, String uuid) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("PARAM_IDCARD_DATA", eventData);
        arguments.putString("PARAM_UUID", uuid);
        AutoIdCardErrorFragment fragment = new AutoIdCardErrorFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        if (arguments == null) return;
        this.idCardData = (IdCardEventData) arguments.getSerializable("PARAM_IDCARD_DATA");
        this.uuid = arguments.getString("PARAM_UUID");
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Without card data, both labels keep whatever text the layout gives them.
        if (this.idCardData == null) return;
        txtName.setText(this.idCardData.getName());
        txtIdacard.setText(this.idCardData.getIdCardNumber());
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // An empty uuid closes the scan, option and info activities. Otherwise the four
        // re-authentication activities are closed. Each finishActivity call is by class, so an
        // activity that is not open is only a no-op if ActivityManager handles that.
        if (StringUtils.isEmpty(uuid)) {
            ActivityManager.getInstance().finishActivity(ScanIdCardActivity.class);
            ActivityManager.getInstance().finishActivity(AuthenticationOptionActivity.class);
            ActivityManager.getInstance().finishActivity(AuthenticationInfoActivity.class);
        } else {
            ActivityManager.getInstance().finishActivity(ReAutoInputActivity.class);
            ActivityManager.getInstance().finishActivity(VerificationActivity.class);
            ActivityManager.getInstance().finishActivity(ReScanIdCardActivity.class);
            ActivityManager.getInstance().finishActivity(ReAuthOptionActivity.class);
        }
        // The host activity is finished last, after the activities behind it are closed.
        getBaseActivity().finish();
    }

    /**
     * Runs after the views are bound. For the re-authentication flow, btnSubmit gets a different
     * label; otherwise it keeps the layout's text.
     */
    @Override
    protected void onViewReady(View mContentView) {
        super.onViewReady(mContentView);
        if (!StringUtils.isEmpty(uuid)) {
            btnSubmit.setText("返回");
        }
    }
}
