/*
 * Shows a worker's name and ID number and, on submit, runs a chain of checks that ends in an
 * online ID lookup. The number's format is checked locally, then the blacklist presenter queries
 * the current project, and its answer decides whether to proceed, ask for confirmation or stop.
 * Proceeding also needs the host activity to report remaining quota, after which the check
 * presenter looks the card up. onOnlineResult then opens the result screen, with either the
 * returned details or only the name and number. The record from the arguments is read by
 * onOnlineResult and verifyIdCard, so the fragment expects to be created through newInstance.
 */
package com.zennebex.enterprise.ui.authentication.real;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennebex.commlibrary.util.DateUtils;
import com.zennebex.commlibrary.util.DialogUtils;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.commlibrary.util.ToastUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.data.entity.IdCardOnlineEntity;
import com.zennebex.enterprise.data.entity.WorkDetailEntity;
import com.zennebex.enterprise.data.entity.WorkerBlackList;
import com.zennebex.enterprise.quota.AuthQuotaProvider;
import com.zennebex.enterprise.ui.authentication.AutoIdCardResultActivity;
import com.zennebex.enterprise.ui.authentication.blacklist.BlackListPresenter;
import com.zennebex.enterprise.ui.authentication.blacklist.BlackListView;
import com.zennebex.enterprise.ui.authentication.callback.IdCardCheckPresenter;
import com.zennebex.enterprise.ui.authentication.callback.IdCardOnlineView;
import com.zennebex.enterprise.ui.base.BaseFragment;
import com.zennebex.sdk.idcard.model.IdCardEventData;

import java.util.List;

/**
 * 先查询，后新增
 */
public class ReAutoInputFragment extends BaseFragment
        implements IdCardOnlineView, BlackListView {

    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_card)
    TextView txtCard;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private IdCardCheckPresenter verifyPresenter;

    private BlackListPresenter numberPresenter;
    private WorkDetailEntity workEntity;

    /**
     * Keeping the record in the arguments bundle lets it survive fragment recreation;
     * initArguments reads it back under the same key.
     */
    public static ReAutoInputFragment newInstance(WorkDetailEntity entity) {

        Bundle args = new Bundle();
        args.putSerializable("PARAM_WORKER_DATA", entity);
        ReAutoInputFragment fragment = new ReAutoInputFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);

        // With no arguments, workEntity stays null and onViewReady leaves both text views unset.
        if (bundle == null)
            return;

        workEntity = (WorkDetailEntity) bundle.getSerializable("PARAM_WORKER_DATA");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_re_auto_input;
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);

        if (workEntity != null) {
            txtName.setText(workEntity.getWorkerName());
            txtCard.setText(workEntity.getIdCard());
        }
        // The blacklist presenter is created here, before any submit click can use it; the ID
        // check presenter is instead created lazily in verifyIdCard.
        numberPresenter = new BlackListPresenter(this, getBaseActivity());
    }

    @Override
    public void onOnlineResult(IdCardOnlineEntity entity) {
        if (entity == null)
            return;
        // The name and ID number come from the record rather than from the lookup, so both result
        // paths carry what was submitted.
        IdCardEventData cardEventData = new IdCardEventData(2);
        cardEventData.setIdCardNumber(workEntity.getIdCard());
        cardEventData.setName(workEntity.getWorkerName());

        // Any value other than Y, ignoring case and including null or empty, opens the result
        // screen with code 1 and only the name and number; for example "y" proceeds, while "N" or
        // "" stops here.
        String quotaValue = entity.getQuotaValue();
        if (StringUtils.isEmpty(quotaValue) ||
                !quotaValue.equalsIgnoreCase("Y")) {
            AutoIdCardResultActivity.startWithUuid(getBaseActivity(),
                    1, cardEventData, workEntity.getInOutUuid());
            return;
        }
        cardEventData.setSex(entity.getSex());
        cardEventData.setFaceOnline(entity.getImgUrlNew());
        String birthday = entity.getBirthday();
        if (!StringUtils.isEmpty(birthday)) {
            // The birthday is parsed with the pattern yyyy-MM-dd and split into three strings; for
            // example 1990-07-05 gives 1990, 07 and 05.
            long millis = DateUtils.parseToMillisSafe(birthday, "yyyy-MM-dd");
            String year = DateUtils.formatMillis(millis, "yyyy");
            String month = DateUtils.formatMillis(millis, "MM");
            String day = DateUtils.formatMillis(millis, "dd");
            cardEventData.setYear(year);
            cardEventData.setMonth(month);
            cardEventData.setDay(day);
        }
        // The raw birthday string is stored even when empty, in which case the year, month and day
        // stay unset.
        cardEventData.setBirth(entity.getBirthday());
        cardEventData.setAddress(entity.getNativePlace());
        cardEventData.setReadType(2);
        // The full details reach the result screen with code 0 and the record's in-out identifier.
        AutoIdCardResultActivity.startWithUuid(getBaseActivity(),
                0, cardEventData, workEntity.getInOutUuid());
    }

    /**
     * Bound through ReAutoInputFragment_ViewBinding, which debounces taps before calling this
     * method.
     */
    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_submit)
            submitCardNumber();
    }

    /**
     * 有剩余认证次数时校验身份证，否则提示
     */
    private void checkAndSubmit() {
        // The host activity must implement AuthQuotaProvider, otherwise this cast throws
        // ClassCastException.
        boolean noticeEnable = ((AuthQuotaProvider) getBaseActivity()).hasRemainingQuota();
        // With ReAutoInputActivity as the host, false also covers a count that has not loaded yet.
        if (noticeEnable) {
            verifyIdCard();
        } else {
            // The dialog's listener does nothing, so confirming only closes it and the flow ends
            // here.
            DialogUtils.showConfirmDialog(getContext(),
                    "提示",
                    "您的实名认证剩余次数为0，已无法继续操作。",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
        }
    }


    /**
     * 校验身份证
     */
    private void verifyIdCard() {
        // Created on first use and reused for later submissions.
        if (verifyPresenter == null)
            verifyPresenter = new IdCardCheckPresenter(this, getBaseActivity());
        // The check uses the record's ID number and name, not the text in txtCard; its result
        // arrives in onOnlineResult.
        verifyPresenter.checkIdCard(workEntity.getIdCard(), workEntity.getWorkerName());
    }

    /**
     * 提交实名认证
     */
    private void submitAuth() {
        checkAndSubmit();
    }

    /**
     * 校验身份证号并查询黑名单
     */
    private void submitCardNumber() {
        String certNum = txtCard.getText().toString();
        // A malformed number stops here with a toast, before any request is made.
        if (!StringUtils.isIdCard(certNum)) {
            ToastUtils.show(requireContext(), "身份证号不规范");
            return;
        }
        // The blacklist query uses the project from getCheckProject on the cached login user; the
        // answer arrives in showWorkerBlackList.
        String projectUuid = LoginCache.getLoginUser().getCheckProject().getProjectUuid();
        numberPresenter.loadWorkerBlackList(projectUuid, certNum);
    }

    /**
     * 继续按钮点击事件
     */
    private void onConfirmClick(DialogInterface dialog, int which) {
        // Reached only from the Continue button of the blacklist dialog, and resumes at the quota
        // check.
        submitAuth();
    }

    @Override
    public void showWorkerBlackList(WorkerBlackList list) {
        // A missing response or config counts as no match, so the flow goes straight on to the
        // quota check.
        if (list == null ||
                list.getConfig() == null) {
            submitAuth();
            return;
        }
        List<WorkerBlackList.WorkerBlackItem> blackList = list.getBlackList();
        // An absent or empty blacklist also goes on to the quota check.
        if (blackList == null ||
                blackList.isEmpty()) {
            submitAuth();
            return;
        }
        // When canNext is 0, the server message is shown with a Continue button that resumes
        // through onConfirmClick. Any other value shows the message with only a confirm button,
        // and the flow stops.
        if (list.getConfig()
                .getCanNext().intValue() == 0) {
            DialogUtils.showConfirmCancelDialog(requireContext(),
                    "提示",
                    list.getConfig().getMessage(),
                    "继续",
                    this::onConfirmClick);
        } else {
            DialogUtils.showConfirmDialog(requireContext(),
                    "提示",
                    list.getConfig().getMessage(),
                    null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
