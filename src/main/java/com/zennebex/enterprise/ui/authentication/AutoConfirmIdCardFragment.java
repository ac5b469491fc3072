/*
 * Shows the name, id number and validity from the scanned id card data passed in through the
 * arguments. It then runs a worker blacklist check for the logged in user's project before either
 * online id verification or photo capture. Submit and skip both call startCheck, which records
 * readType and loads the blacklist. The result arrives in showWorkerBlackList, which either calls
 * proceed() or stops on a dialog. proceed() uses readType to choose between a quota check followed
 * by IdCardCheckPresenter, whose onOnlineResult opens the result screen, and TakePhotoActivity.
 * The fragment is registered on EventBus from initArguments until onDestroy, so a name edit made
 * elsewhere updates both the label and the stored data.
 */
package com.zennebex.enterprise.ui.authentication;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennebex.commlibrary.util.DialogUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.data.entity.IdCardOnlineEntity;
import com.zennebex.enterprise.data.entity.WorkerBlackList;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.event.UpdateIdCardNameEvent;
import com.zennebex.enterprise.quota.AuthQuotaProvider;
import com.zennebex.enterprise.ui.authentication.blacklist.BlackListPresenter;
import com.zennebex.enterprise.ui.authentication.blacklist.BlackListView;
import com.zennebex.enterprise.ui.authentication.callback.IdCardCheckPresenter;
import com.zennebex.enterprise.ui.authentication.callback.IdCardOnlineView;
import com.zennebex.enterprise.ui.authentication.callback.RealNameVerifyPresenter;
import com.zennebex.enterprise.ui.authentication.camera.TakePhotoActivity;
import com.zennebex.enterprise.ui.base.BaseFragment;
import com.zennebex.sdk.idcard.model.IdCardEventData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AutoConfirmIdCardFragment extends BaseFragment implements IdCardOnlineView, BlackListView {

    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_idcard)
    TextView txtIdcard;
    @BindView(R.id.tv_in_data)
    TextView tvInData;

    /**
     * Created the first time verifyIdCard runs and then reused for later checks.
     */
    private RealNameVerifyPresenter verifyPresenter;

    /**
     * Filled from the arguments in initArguments. It stays null if there were no arguments, and
     * initViews then skips all setup.
     */
    private IdCardEventData idCardData;

    /**
     * Created in initViews only when idCardData is present. startCheck relies on it.
     */
    private BlackListPresenter checkPresenter;

    /**
     * The host activity must implement AuthQuotaProvider, or the cast throws ClassCastException.
     * Without remaining quota, the warning dialog is shown and no verification request is sent.
     */
    private void startVerification() {
        if (((AuthQuotaProvider) getBaseActivity()).hasRemainingQuota()) {
            verifyIdCard();
        } else {
            showQuotaWarning();
        }
    }

    private void verifyIdCard() {
        if (verifyPresenter == null) {
            verifyPresenter = new IdCardCheckPresenter(this, getBaseActivity());
        }
        // Sends the id number and name currently held in idCardData. A name changed through
        // onUpdateIdCardName is therefore the one that gets verified.
        this.verifyPresenter.checkIdCard(this.idCardData.getIdCardNumber(), this.idCardData.getName());
    }

    /**
     * Continue handler for the blacklist dialog. It ignores the dialog and button arguments and
     * simply resumes the normal flow.
     */
    private void onContinueClicked(DialogInterface di, int i) {
        proceed();
    }

    /**
     * The data goes into the argument Bundle under PARAM_IDCARD_DATA, which initArguments reads
     * back. It must be Serializable to survive being recreated.
     */
    public static AutoConfirmIdCardFragment newInstance(IdCardEventData data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PARAM_IDCARD_DATA", data);
        AutoConfirmIdCardFragment fragment = new AutoConfirmIdCardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads readType as set by the last startCheck. Only 0 leads to online verification, and any
     * other value goes straight to photo capture with read type 3.
     */
    private void proceed() {
        if (this.readType == 0) {
            startVerification();
        } else {
            this.idCardData.setReadType(3);
            TakePhotoActivity.start(getBaseActivity(), this.idCardData);
        }
    }

    /**
     * Written by startCheck before the asynchronous blacklist load. It is read later in proceed()
     * when the result arrives, so the two must stay on the same flow.
     */
    private int readType = 0;

    /**
     * @param readType 0 表示提交并认证 1 表示直接上传证件照
     */
    private void startCheck(int readType) {
        this.readType = readType;
        // Needs a logged in user with a selected check project. The project uuid and id number are
        // the keys for the blacklist lookup, whose result arrives in showWorkerBlackList.
        checkPresenter.loadWorkerBlackList(LoginCache.getLoginUser().getCheckProject().getProjectUuid(), this.idCardData.getIdCardNumber());
    }

    /**
     * Shown when the quota is used up. The lambda is the only listener passed, and it opens the
     * result screen with code 2.
     */
    private void showQuotaWarning() {
        DialogUtils.showSingleListenerDialog(getContext(),
                "提示",
                "您的实名认证剩余次数为0，如果继续操作，该用户将标记为未实名用户。",
                "取消",
                "继续",
                (dialog, which) -> {
                    // Result code 2 is used only on this path; onOnlineResult uses 0 and 1. Read
                    // type 3 matches the one proceed() stamps for photo capture.
                    this.idCardData.setReadType(3);
                    AutoIdCardResultActivity.start(getBaseActivity(), 2, this.idCardData);
                });
    }

    /**
     * A null result, a missing config or an empty list all count as no blacklist hit and continue
     * at once through proceed().
     */
    @Override
    public void showWorkerBlackList(WorkerBlackList data) {
        if (data == null || data.getConfig() == null) {
            proceed();
            return;
        }
        List<WorkerBlackList.WorkerBlackItem> blackList = data.getBlackList();
        if (blackList == null || blackList.isEmpty()) {
            proceed();
            return;
        }
        // With canNext equal to 0, the config message comes with a continue button whose handler
        // calls proceed(). Any other value shows the message alone, and the flow ends there.
        if (data.getConfig().getCanNext() == 0) {
            DialogUtils.showConfirmCancelDialog(requireContext(),
                    "提示",
                    data.getConfig().getMessage(),
                    "继续",
                    (dialog, which) -> onContinueClicked(dialog, which));
        } else {
            DialogUtils.showConfirmDialog(requireContext(), "提示", data.getConfig().getMessage(), null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_confirm_id_card;
    }

    /**
     * Registration happens before the null check. The fragment is subscribed even without
     * arguments, which matches the unconditional unregister in onDestroy.
     */
    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        EventBus.getDefault().register(this);
        if (arguments == null) return;
        this.idCardData = (IdCardEventData) arguments.getSerializable("PARAM_IDCARD_DATA");
    }

    /**
     * A quotaValue of "Y", in any letter case, opens the result screen with code 0. Any other
     * value opens it with code 1.
     */
    @Override
    public void onOnlineResult(IdCardOnlineEntity data) {
        if (data == null) return;
        if (data.getQuotaValue().equalsIgnoreCase("Y")) {
            AutoIdCardResultActivity.start(getBaseActivity(), 0, this.idCardData);
        } else {
            AutoIdCardResultActivity.start(getBaseActivity(), 1, this.idCardData);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        if (idCardData == null) return;
        txtName.setText(idCardData.getName());
        txtIdcard.setText(idCardData.getIdCardNumber());
        this.tvInData.setText(this.idCardData.getIndate());
        checkPresenter = new BlackListPresenter(this, getBaseActivity());
    }

    @OnClick({R.id.txt_name, R.id.btn_submit, R.id.txt_skip})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the name editor with the current name. The edited name comes back as an
            // UpdateIdCardNameEvent and is handled by onUpdateIdCardName.
            case R.id.txt_name:
                if (this.idCardData != null) {
                    AutoUpdateNameActivity.start(getContext(), this.idCardData.getName());
                }
                break;
            case R.id.btn_submit:
                // The argument becomes readType. 0 sends submit down the verification path, and 1
                // sends skip down the photo path, both after the blacklist check.
                startCheck(0);
                break;
            case R.id.txt_skip:
                startCheck(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so the TextView can be updated directly. Storing the name in
     * idCardData makes later verification and result screens use it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateIdCardName(UpdateIdCardNameEvent event) {
        if (event == null) return;
        if (this.idCardData == null) return;
        String name = event.getName();
        txtName.setText(name);
        this.idCardData.setName(name);
    }
}
