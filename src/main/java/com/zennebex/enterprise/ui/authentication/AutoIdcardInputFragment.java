/*
 * Collects a name, an ID number and a nation, checks the number against a project blacklist, runs
 * an online identity check and opens the result screen. On submit, verifyIdCardNumber checks the
 * format and queries BlackListPresenter. showWorkerBlackList then continues, asks for
 * confirmation, or stops with a message. submitForm validates the fields, writes them into
 * idCardData and, when the host has quota, calls IdCardCheckPresenter. onOnlineResult fills
 * idCardData from the reply and opens AutoIdCardResultActivity with type 0 on a match or type 1
 * otherwise. The nation comes back from a separate screen through EventBus, so the fragment
 * registers in initArguments and unregisters in onDestroy.
 */
package com.zennebex.enterprise.ui.authentication;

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
import com.zennebex.enterprise.quota.AuthQuotaProvider;
import com.zennebex.enterprise.data.entity.IdCardOnlineEntity;
import com.zennebex.enterprise.data.entity.WorkerBlackList;
import com.zennebex.enterprise.event.OnNationChangeEvent;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.ui.authentication.blacklist.BlackListPresenter;
import com.zennebex.enterprise.ui.authentication.blacklist.BlackListView;
import com.zennebex.enterprise.ui.authentication.callback.IdCardCheckPresenter;
import com.zennebex.enterprise.ui.authentication.callback.IdCardOnlineView;
import com.zennebex.enterprise.ui.base.BaseFragment;
import com.zennebex.sdk.idcard.model.IdCardEventData;
import com.zennebex.widgetlibrary.ClearEditText;

import java.text.ParseException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AutoIdcardInputFragment extends BaseFragment implements IdCardOnlineView, BlackListView {

    @BindView(R.id.editName)
    ClearEditText editName;
    @BindView(R.id.editIdcard)
    ClearEditText editIdcard;
    @BindView(R.id.txtNational)
    TextView txtNational;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    /**
     * Shared record that the arguments, the form, the nation event and the online reply all write
     * into.
     */
    private IdCardEventData idCardData;

    /**
     * Created on the first online check and then reused.
     */
    private IdCardCheckPresenter onlinePresenter;//在线查询presenter
    private BlackListPresenter checkPresenter;//身份证核查 presenter

    /**
     * The quota check comes after form validation, so the no-remaining dialog appears only for
     * input that is already valid.
     */
    private void submitOrVerify() {
        // The host activity must implement AuthQuotaProvider, or this cast throws ClassCastException.
        AuthQuotaProvider config = (AuthQuotaProvider) getBaseActivity();
        boolean per = config.hasRemainingQuota();
        if (per) {
            verifyOnline();
        } else {
            showNoRemainingDialog();
        }
    }

    /**
     * Sends the name and number that submitForm has just written into idCardData.
     */
    private void verifyOnline() {
        if (onlinePresenter == null)
            onlinePresenter = new IdCardCheckPresenter(this, getBaseActivity());

        onlinePresenter.checkIdCard(idCardData.getIdCardNumber(), idCardData.getName());
    }

    /**
     * Reached after the user confirms a blacklist warning, and it re-runs the full field
     * validation before continuing.
     */
    private void onConfirmContinue(DialogInterface dialog, int which) {
        submitForm();
    }

    public static AutoIdcardInputFragment newInstance(IdCardEventData eventData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PARAM_IDCARD_DATA", eventData);
        AutoIdcardInputFragment fragment = new AutoIdcardInputFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Checks name, then emptiness of the number, then its format, and the first failure shows a
     * toast and stops. A valid form goes on to the quota check.
     */
    private void submitForm() {

        String mName = editName.getText().toString();
        String mIdCard = editIdcard.getText().toString();
        final String mNation = txtNational.getText().toString();

        if (StringUtils.isEmpty(mName)) {
            ToastUtils.show(getBaseActivity(), "请输入姓名");
            return;
        }
        if (StringUtils.isEmpty(mIdCard)) {
            ToastUtils.show(getBaseActivity(), "请输入身份证号码");
            return;
        }
        if (!StringUtils.isIdCard(mIdCard)) {
            ToastUtils.show(getBaseActivity(), "身份证号码格式错误");
            return;
        }

        // Only valid input is written, so idCardData keeps its earlier values when a check fails.
        idCardData.setName(mName);
        idCardData.setNation(mNation);
        idCardData.setIdCardNumber(mIdCard);

        submitOrVerify();
    }

    /**
     * Only the number's format is checked here; the name is checked later in submitForm.
     * checkPresenter is created in onViewReady, so this depends on the view being ready.
     */
    private void verifyIdCardNumber() {
        String mIdCard = editIdcard.getText().toString();

        if (!StringUtils.isIdCard(mIdCard)) {
            ToastUtils.show(getBaseActivity(), "身份证号码格式错误");
            return;
        }
        // Looks up blacklist entries for this ID number within the logged-in user's check project,
        // and the result returns through showWorkerBlackList.
        checkPresenter.loadWorkerBlackList(LoginCache.getLoginUser().getCheckProject().getProjectUuid(), mIdCard);

    }

    /**
     * The dialog's button listener is empty, so nothing further happens after it and the online
     * check is not run.
     */
    private void showNoRemainingDialog() {
        DialogUtils.showConfirmDialog(getContext(), "提示", "您的实名认证剩余次数为0，已无法继续操作。", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

    }

    @Override
    public void showWorkerBlackList(WorkerBlackList blackList) {
        // With no reply or no config, there is nothing to enforce and submission goes ahead.
        if (blackList == null || blackList.getConfig() == null) {
            submitForm();
            return;
        }

        List<WorkerBlackList.WorkerBlackItem> entries = blackList.getBlackList();
        if (entries == null || entries.isEmpty()) {
            submitForm();
        } else {
            // canNext of 0 lets the user continue after confirming, while any other value shows
            // the message with no way forward. For example, canNext 1 with one entry stops the
            // flow.
            if (blackList.getConfig().getCanNext() == 0) {
                DialogUtils.showConfirmCancelDialog(requireContext(), "提示", blackList.getConfig().getMessage(), "继续", (dialog, which) -> {
                    onConfirmContinue(dialog, which);
                });
            } else {
                DialogUtils.showConfirmDialog(requireContext(), "提示", blackList.getConfig().getMessage(), null);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auto_idcard_input;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);

        EventBus.getDefault().register(this);

        if (bundle == null) return;

        idCardData = (IdCardEventData) bundle.getSerializable("PARAM_IDCARD_DATA");

        if (idCardData == null) {
            idCardData = new IdCardEventData(3);
        }
    }

    @Override
    public void onOnlineResult(IdCardOnlineEntity team) {
        if (team == null) return;

        // Only a quota value equal to "Y", ignoring case, counts as a match. Null, empty or any
        // other value leads to the error screen.
        String quotaValue = team.getQuotaValue();

        if (!StringUtils.isEmpty(quotaValue) && quotaValue.equalsIgnoreCase("Y")) {

            idCardData.setSex(team.getSex());
            idCardData.setFaceOnline(team.getImgUrlNew());
            // The birthday is expected as yyyy-MM-dd. For example, "1990-05-07" splits into
            // "1990", "05" and "07", while setBirth keeps the raw string. A birthday in another
            // form leaves year, month and day unset.
            String idCardNum = team.getBirthday();
            if (!StringUtils.isEmpty(idCardNum)) {
                try {
                    long birth = DateUtils.parseToMillis(idCardNum,"yyyy-MM-dd");
                    String year = DateUtils.formatMillis(birth, "yyyy");
                    String month = DateUtils.formatMillis(birth, "MM");
                    String day = DateUtils.formatMillis(birth, "dd");

                    idCardData.setYear(year);
                    idCardData.setMonth(month);
                    idCardData.setDay(day);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // The raw birthday string is stored even when parsing above failed.
            idCardData.setBirth(team.getBirthday());
            idCardData.setAddress(team.getNativePlace());
            // Marks the data as filled from the online reply, replacing the read type it had
            // before.
            idCardData.setReadType(2);

            // Type 0 makes the result activity show the success fragment with its banner, and type
            // 1 makes it show the error fragment.
            AutoIdCardResultActivity.start(getBaseActivity(), 0, idCardData);

        } else {
            AutoIdCardResultActivity.start(getBaseActivity(), 1, idCardData);
        }
    }

    @OnClick({R.id.txtNational, R.id.btnSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtNational:
                String nationString = txtNational.getText().toString();
                // The current label text goes to the list screen, and the chosen nation returns
                // through onNationChangeEvent.
                NationalListActivity.start(getContext(), nationString);
                break;
            case R.id.btnSubmit:
                verifyIdCardNumber();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here matches the register call in initArguments, so this instance stops
        // receiving events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because it updates a view. An empty nation is ignored, so the
     * label and data keep their previous value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNationChangeEvent(OnNationChangeEvent event) {
        if (event != null) {
            if (!StringUtils.isEmpty(event.getNation())) {
                idCardData.setNation(event.getNation());
                txtNational.setText(event.getNation());
            }
        }
    }

    @Override
    protected void onViewReady(View rootView) {
        super.onViewReady(rootView);
        if (idCardData != null) {
            editName.setText(StringUtils.isEmpty(idCardData.getName()) ? "" : idCardData.getName());
            editIdcard.setText(StringUtils.isEmpty(idCardData.getIdCardNumber()) ? "" : idCardData.getIdCardNumber());
            // An empty stored nation shows a fixed default label, and submitForm later copies that
            // label into idCardData.
            txtNational.setText(StringUtils.isEmpty(idCardData.getNation()) ? "汉族" : idCardData.getNation());
        }

        // checkPresenter exists only from here on, and verifyIdCardNumber relies on it.
        checkPresenter = new BlackListPresenter(this, getBaseActivity());
    }
}
