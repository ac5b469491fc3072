/*
 * Shows the name, ID number and validity period from the scanned card. On confirm, it checks the
 * card against the expected worker name and ID number, then either asks IdCardCheckPresenter to
 * check the card online or offers to continue without a check. An online result whose quota value
 * is "Y" opens AutoIdCardResultActivity with 0; any other value opens it with 1. Both pass the
 * in/out id. Continuing without quota marks the data with read type 3 and opens the result screen
 * with 2.
 */
package com.zennebex.enterprise.ui.authentication.real;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennebex.commlibrary.util.DialogUtils;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.data.entity.IdCardOnlineEntity;
import com.zennebex.enterprise.quota.AuthQuotaProvider;
import com.zennebex.enterprise.ui.authentication.AutoIdCardResultActivity;
import com.zennebex.enterprise.ui.authentication.callback.IdCardCheckPresenter;
import com.zennebex.enterprise.ui.authentication.callback.IdCardOnlineView;
import com.zennebex.enterprise.ui.authentication.callback.RealNameVerifyPresenter;
import com.zennebex.enterprise.ui.base.BaseFragment;
import com.zennebex.sdk.idcard.model.IdCardEventData;

public class VerificationFragment extends BaseFragment implements IdCardOnlineView {

    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_idCard)
    TextView txtIdCard;
    @BindView(R.id.tv_in_data)
    TextView tvInData;

    private RealNameVerifyPresenter presenter;
    private IdCardEventData idCardData;
    private String workerName;
    private String workerCard;
    private String inoutUuid;

    /**
     * The argument keys match those that initArguments reads.
     */
    public static VerificationFragment newInstance(IdCardEventData idCardData, String workerName,
                                                   String workerCard, String inoutUuid) {
        Bundle args = new Bundle();
        args.putSerializable("PARAM_IDCARD_DATA", idCardData);
        args.putString("PARAM_WORKER_NAME", workerName);
        args.putString("PARAM_WORKER_CARD", workerCard);
        args.putString("PARAM_INOUT_UUID", inoutUuid);
        VerificationFragment fragment = new VerificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_verification;
    }

    @Override
    protected void initArguments(Bundle savedInstanceState) {
        super.initArguments(savedInstanceState);
        // The fields are read only from savedInstanceState. When it is null, they keep their null
        // values.
        if (savedInstanceState == null) {
            return;
        }

        idCardData = (IdCardEventData) savedInstanceState.getSerializable(
                "PARAM_IDCARD_DATA");
        workerName = savedInstanceState.getString("PARAM_WORKER_NAME");
        workerCard = savedInstanceState.getString("PARAM_WORKER_CARD");
        inoutUuid = savedInstanceState.getString("PARAM_INOUT_UUID");
    }

    @Override
    protected void initViews() {
        super.initViews();
        // With no card data, the labels keep their layout text.
        if (idCardData == null) {
            return;
        }

        txtName.setText(idCardData.getName());
        txtIdCard.setText(idCardData.getIdCardNumber());
        tvInData.setText(idCardData.getIndate());
    }

    @OnClick(R.id.bt_confirm)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                verifyInput();
                break;
        }
    }

    private void verifyInput() {
        // A blank expected value skips its comparison, and a set value must equal the card's value
        // exactly, with case counted. Example: a blank worker name with a set ID number compares
        // only the ID number.
        if (!StringUtils.isBlank(workerName) && !workerName.equals(idCardData.getName())) {
            showMessage("该身份证信息和要实名的信息不一致，请返回用户详情界面修改后再重新实名");
            return;
        }
        if (!StringUtils.isBlank(workerCard) && !workerCard.equals(idCardData.getIdCardNumber())) {
            showMessage("该身份证信息和要实名的信息不一致，请返回用户详情界面修改后再重新实名");
            return;
        }

        // The host activity must implement AuthQuotaProvider. The remaining count decides between calling
        // the check service and offering to continue without it.
        if (((AuthQuotaProvider)getBaseActivity()).hasRemainingQuota()) {
            startVerify();
        } else {
            showNoRemainingDialog();
        }
    }

    private void startVerify() {
        // Created on the first confirm and reused on later ones.
        if (presenter == null) {
            presenter = new IdCardCheckPresenter(this, getBaseActivity());
        }

        presenter.checkIdCard(idCardData.getIdCardNumber(), idCardData.getName());
    }

    @Override
    public void onOnlineResult(IdCardOnlineEntity result) {
        // A null result is ignored, so the user stays on this screen.
        if (result == null) {
            return;
        }

        // The comparison ignores case, so "y" also selects result type 0.
        if (result.getQuotaValue().equalsIgnoreCase("Y")) {
            AutoIdCardResultActivity.startWithUuid(getBaseActivity(), 0,
                    idCardData, inoutUuid);
        } else {
            AutoIdCardResultActivity.startWithUuid(getBaseActivity(), 1,
                    idCardData, inoutUuid);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The dialog's one listener marks the data with read type 3 and opens the result screen with
     * type 2, with no in/out id.
     */
    private void showNoRemainingDialog() {
        DialogUtils.showSingleListenerDialog(getContext(),
                "提示",
                "您的实名认证剩余次数为0，如果继续操作，该用户将标记为未实名用户。",
                "取消", "继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        idCardData.setReadType(3);
                        AutoIdCardResultActivity.start(getBaseActivity(), 2,
                                idCardData);
                    }
                });
    }
}
