/*
 * Collects the entrance details for one worker whose ID card data comes in through the fragment
 * arguments, then sends them all to the presenter in one submit call. newInstance stores the card
 * data, initArguments registers with EventBus and reads it back, and onViewReady sets the entrance
 * time to now. Most clicks open a list screen or a date dialog. List screens return their choice
 * as EventBus events, handled on the main thread. timePickerType and selectionType record which
 * field a pending result belongs to. submit checks the required fields and calls the presenter. On
 * success, onEntranceResult moves on to the success screen and closes this flow.
 */
package com.zennebex.enterprise.ui.authentication;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennebex.commlibrary.activity.ActivityManager;
import com.zennebex.commlibrary.util.DateUtils;
import com.zennebex.commlibrary.util.DialogUtils;
import com.zennebex.commlibrary.util.ImageUtils;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.commlibrary.util.ToastUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.event.AutoOutChangeEvent;
import com.zennebex.enterprise.event.OnGroupCheckEvent;
import com.zennebex.enterprise.event.OnProjectJobChangeEvent;
import com.zennebex.enterprise.event.OnWorkTypeChangeEvent;
import com.zennebex.enterprise.event.OnWorkerChangeEvent;
import com.zennebex.enterprise.event.SelectionCheckEvent;
import com.zennebex.enterprise.event.UpdateGuardCardEvent;
import com.zennebex.enterprise.ui.authentication.callback.AutoBasicInfoPresenter;
import com.zennebex.enterprise.ui.authentication.callback.EntranceResultView;
import com.zennebex.enterprise.ui.authentication.callback.AutoBasicInfoPresenterImpl;
import com.zennebex.enterprise.ui.base.BaseFragment;
import com.zennebex.enterprise.ui.comm.CheckGroupListActivity;
import com.zennebex.enterprise.ui.comm.CheckProjectJobListActivity;
import com.zennebex.enterprise.ui.comm.CheckWorkTypeListActivity;
import com.zennebex.sdk.idcard.model.IdCardEventData;
import com.zennebex.widgetlibrary.ClearEditText;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自动绑定基本信息
 */
public class AutoBasicInfoFragment extends BaseFragment implements EntranceResultView {
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.edit_emergency_contact)
    ClearEditText editEmergencyContact;
    @BindView(R.id.edit_phone)
    ClearEditText editPhone;
    @BindView(R.id.txt_access_time)
    TextView txtAccessTime;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Card data read from the arguments; every click handler and submit stop early while it is
     * null.
     */
    private IdCardEventData idCardData;
    /**
     * The three uuids are set only by their change events and are all required by submit; each is
     * also passed back to its list screen so that screen can show the current choice.
     */
    private String projectJobUuid;
    private String groupUuid;
    private String workTypeUuid;

    @BindView(R.id.ly_emergency_contact)
    LinearLayout lyEmergencyContact;
    @BindView(R.id.ly_selection_info)
    LinearLayout lySelectionInfo;
    @BindView(R.id.edit_bank_card)
    ClearEditText editBankCard;

    @BindView(R.id.txt_guard_card)
    TextView txtGuardCard;

    @BindView(R.id.txt_open_card)
    TextView txtIssueTime;
    @BindView(R.id.txt_destroy_card)
    TextView txtDestroyTime;
    @BindView(R.id.txt_join_time)
    TextView txtJoinUnion;
    @BindView(R.id.txt_guard_type)
    TextView txtGuardType;
    @BindView(R.id.txt_labour_union)
    TextView txtLabourUnion;
    @BindView(R.id.txt_political)
    TextView txtPolitical;
    @BindView(R.id.txt_education)
    TextView txtEducation;
    @BindView(R.id.txt_accommodation)
    TextView txtAccommodation;
    @BindView(R.id.txt_role)
    TextView txtRole;
    @BindView(R.id.txt_job_status)
    TextView txtJobStatus;
    @BindView(R.id.txt_medical_history)
    TextView txtMedicalHistory;
    @BindView(R.id.txt_insurance)
    TextView txtInsurance;
    @BindView(R.id.txt_group)
    TextView txtGroup;

    @BindView(R.id.txt_project_job)
    TextView txtProjectJob;
    @BindView(R.id.txt_work_type)
    TextView txtWorkType;
    @BindView(R.id.txt_auto_out)
    TextView txtAutoOut;


    /**
     * accessTime uses dateTimeFormat and is required at submit; the other three use dateFormat,
     * stay null until picked, and are sent as they are.
     */
    private String accessTime;
    private String issueTime;
    private String destroyTime;
    private String joinUnionTime;

    private AutoBasicInfoPresenter presenter;

    private String dateTimeFormat = "yyyy-MM-dd HH:mm";
    private String dateFormat = "yyyy-MM-dd";

    /**
     * Tells onDateSelected which date field the open dialog is for; -1 matches no case, so a
     * result that arrives with it is dropped.
     */
    private int timePickerType = -1;
    private final int TIME_PICKER_IDCARD = 1;
    private final int TIME_PICKER_DESTROY = 2;
    private final int TIME_PICKER_JOIN_TIME = 3;

    // 选择界面
    private int selectionType = -1;

    /**
     * 0 means no automatic exit; submit sends flag 0 for zero days and flag 1 with the day count
     * otherwise.
     */
    private int autoOutDays = 0;


    /**
     * The bundle key must match the one read in initArguments; the card data is passed as
     * Serializable.
     */
    public static AutoBasicInfoFragment newInstance(IdCardEventData idCardData) {

        Bundle args = new Bundle();
        args.putSerializable("PARAM_IDCARD_DATA", idCardData);
        AutoBasicInfoFragment fragment = new AutoBasicInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // Registration comes before the null check, so the fragment is registered even without
        // arguments; onDestroy is the matching unregister.
        EventBus.getDefault().register(this);
        if (arguments == null) {
            return;
        }

        idCardData = (IdCardEventData) arguments.getSerializable("PARAM_IDCARD_DATA");

    }

    @Override
    protected void initViews() {
        super.initViews();
        // submit uses the presenter, and the presenter reports back through this fragment as the
        // EntranceResultView.
        presenter = new AutoBasicInfoPresenterImpl(this, getBaseActivity());
    }

    @Override
    public void showMessage(String message) {
        // Error text from the presenter is shown in a confirm dialog rather than a toast.
        DialogUtils.showConfirmDialog(getContext(), "错误", message, null);
    }

    /**
     * 更新自动退场天数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoOutChange(AutoOutChangeEvent event) {

        if (event == null) {
            return;
        }

        // The day count is kept for submit and for reopening AutoOutActivity. Zero clears the
        // label. Any other value is formatted through the string resource, so 7 fills the format
        // with 7.
        autoOutDays = event.getDays();

        if (autoOutDays == 0) {
            txtAutoOut.setText("");
        } else {
            txtAutoOut.setText(getString(R.string.device_auto_out_format, autoOutDays));
        }
    }

    @OnClick({R.id.txt_project_job, R.id.txt_group, R.id.txt_work_type, R.id.txt_access_time, R.id.ly_more_info, R.id.btn_submit,
            R.id.txt_guard_card, R.id.txt_open_card, R.id.txt_destroy_card, R.id.txt_join_time, R.id.txt_guard_type,
            R.id.txt_labour_union, R.id.txt_political, R.id.txt_education, R.id.txt_accommodation, R.id.txt_role,
            R.id.txt_job_status, R.id.txt_medical_history, R.id.txt_insurance, R.id.txt_auto_out})
    public void onClick(View view) {

        // Guards every clickable view, including the more-info toggle, so nothing opens and
        // nothing is submitted without card data.
        if (idCardData == null) {
            ToastUtils.show(getContext(), "入场人员身份证信息获取识别，请返回重试");
            return;
        }

        switch (view.getId()) {
            case R.id.btn_submit:
                submit();
                break;
            case R.id.ly_more_info:
                // True when the section is currently shown, so it gets hidden; the arrow icon is
                // then chosen from the new visibility.
                boolean isGone = lySelectionInfo.getVisibility() != View.GONE;

                lySelectionInfo.setVisibility(isGone ? View.GONE : View.VISIBLE);
                imgMore.setBackgroundResource(lySelectionInfo.getVisibility() == View.VISIBLE ? R.drawable.ic_more_up_green : R.drawable.ic_more_down_green);
                break;
            case R.id.txt_access_time:
                showAccessTimePicker();
                break;
            case R.id.txt_group:
                // The picked group comes back as an OnGroupCheckEvent, handled in
                // onGroupChangeEvent.
                CheckGroupListActivity.startGroupCheck(getContext(), groupUuid);
                break;
            case R.id.txt_project_job:
                CheckProjectJobListActivity.startJobCheck(getContext(), projectJobUuid);
                break;
            case R.id.txt_work_type:
                CheckWorkTypeListActivity.startWorkTypeCheck(getContext(), workTypeUuid);
                break;
            case R.id.txt_guard_card:
                // Passes the current card text; the new value comes back as an
                // UpdateGuardCardEvent.
                GuardCardActivity.start(getContext(), txtGuardCard.getText().toString());
                break;
            case R.id.txt_open_card:
                // The type must be set before the dialog opens, because onDateSelected reads it
                // only when a date is confirmed.
                timePickerType = TIME_PICKER_IDCARD;
                showDatePicker(issueTime);
                break;
            case R.id.txt_destroy_card:
                timePickerType = TIME_PICKER_DESTROY;
                showDatePicker(destroyTime);
                break;
            case R.id.txt_join_time:
                timePickerType = TIME_PICKER_JOIN_TIME;
                showDatePicker(joinUnionTime);
                break;
            case R.id.txt_guard_type:
                // The index stored here must equal the one passed to SelectionListActivity,
                // because the returned SelectionCheckEvent is routed by this field alone.
                selectionType = 0;
                SelectionListActivity.start(getContext(), txtGuardType.getText().toString(), 0);
                break;
            case R.id.txt_labour_union:
                selectionType = 1;
                SelectionListActivity.start(getContext(), txtLabourUnion.getText().toString(), 1);
                break;
            case R.id.txt_political:
                selectionType = 2;
                SelectionListActivity.start(getContext(), txtPolitical.getText().toString(), 2);
                break;
            case R.id.txt_education:
                selectionType = 3;
                SelectionListActivity.start(getContext(), txtEducation.getText().toString(), 3);
                break;
            case R.id.txt_accommodation:
                selectionType = 4;
                SelectionListActivity.start(getContext(), txtAccommodation.getText().toString(), 4);
                break;
            case R.id.txt_role:
                selectionType = 5;
                SelectionListActivity.start(getContext(), txtRole.getText().toString(), 5);
                break;
            case R.id.txt_job_status:
                selectionType = 6;
                SelectionListActivity.start(getContext(), txtJobStatus.getText().toString(), 6);
                break;
            case R.id.txt_medical_history:
                selectionType = 7;
                SelectionListActivity.start(getContext(), txtMedicalHistory.getText().toString(), 7);
                break;
            case R.id.txt_insurance:
                selectionType = 8;
                SelectionListActivity.start(getContext(), txtInsurance.getText().toString(), 8);
                break;
            case R.id.txt_auto_out:
                // Starts from the current day count; the new count comes back as an
                // AutoOutChangeEvent.
                AutoOutActivity.startWithDays(getContext(), autoOutDays);
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own toast: phone
     * not blank, phone format, job, group, work type, entrance time. Emergency contact, bank card
     * and every field in the more-info section are optional.
     */
    private void submit() {

        if (idCardData == null) {
            ToastUtils.show(getContext(), "入场人员身份证信息未获取，请返回重新识别身份证");
            return;
        }

        String phone = editPhone.getText().toString();
        String emergencyContact = editEmergencyContact.getText().toString();

        if (StringUtils.isBlank(phone)) {
            ToastUtils.show(getContext(), "请输入手机号码");
            return;
        }

        if (!StringUtils.isPhoneNumber(phone)) {
            ToastUtils.show(getContext(), "手机号码格式错误");
            return;
        }

        if (StringUtils.isBlank(projectJobUuid)) {
            ToastUtils.show(getContext(), "请选择岗位");
            return;
        }

        if (StringUtils.isBlank(groupUuid)) {
            ToastUtils.show(getContext(), "请选择班组");
            return;
        }

        if (StringUtils.isBlank(workTypeUuid)) {
            ToastUtils.show(getContext(), "请选择工种");
            return;
        }

        if (StringUtils.isBlank(accessTime)) {
            ToastUtils.show(getContext(), "请选择进场时间");
            return;
        }
        // The group name shown on screen is written into the card data, which onEntranceResult
        // later hands to the success screen.
        idCardData.setGroupName(txtGroup.getText().toString());

        // The face photo file at the path in the card data is read and Base64-encoded by
        // ImageUtils for upload.
        String faceStr = ImageUtils.fileToBase64(new File(idCardData.getFacePath()));
        String bankCard = editBankCard.getText().toString();

        // 可选项
        String guardCard = txtGuardCard.getText().toString();
        String guardType = txtGuardType.getText().toString();
        String political = txtPolitical.getText().toString();
        String education = txtEducation.getText().toString();
        String accommodation = txtAccommodation.getText().toString();
        String role = txtRole.getText().toString();
        String jobStatus = txtJobStatus.getText().toString();
        String labourUnion = txtLabourUnion.getText().toString();
        // An empty label stays an empty string. The value 否 becomes "0", and any other non-empty
        // value becomes "1".
        labourUnion = StringUtils.isEmpty(txtLabourUnion.getText().toString()) ? labourUnion : txtLabourUnion.getText().toString().equals("否") ? "0" : "1";
        String medicalHistory = txtMedicalHistory.getText().toString();
        // The same mapping, with 无 as the value that becomes "0"; the insurance line below does
        // the same.
        medicalHistory = StringUtils.isEmpty(txtMedicalHistory.getText().toString()) ? medicalHistory : txtMedicalHistory.getText().toString().equals("无") ? "0" : "1";
        String insurance = txtInsurance.getText().toString();
        insurance = StringUtils.isEmpty(txtInsurance.getText().toString()) ? insurance : txtInsurance.getText().toString().equals("无") ? "0" : "1";


        // Arguments are positional, so their order must match submitEntrance. The auto-exit flag
        // comes from the day count: 0 days sends 0 and 0, while 5 days sends 1 and 5. Unpicked
        // dates are sent as null and unselected texts as empty strings.
        presenter.submitEntrance(idCardData.getIdCardNumber(), groupUuid, projectJobUuid, workTypeUuid, idCardData.getReadType(),
                autoOutDays == 0 ? 0 : 1,
                autoOutDays, phone, emergencyContact, faceStr, accessTime, bankCard, guardCard, guardType,
                issueTime, destroyTime, labourUnion, joinUnionTime, political, education, accommodation, role,
                jobStatus, medicalHistory, insurance);
    }

    private void showAccessTimePicker() {

        // accessTime is set in onViewReady, so the dialog normally opens on the stored entrance
        // time.
        long selectedTime = DateUtils.parseToMillisSafe(accessTime, dateTimeFormat);

        com.jzxiang.pickerview.TimePickerDialog timePickerDialog = new com.jzxiang.pickerview.TimePickerDialog.Builder().setTitleStringId("时间选择")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMaxMillseconds(System.currentTimeMillis() + 10 * 365 * 24 * 3600 * 1000L)
                .setCurrentMillseconds(selectedTime)
                .setThemeColor(getResources().getColor(R.color.paletteBlueDark))
                .setType(com.jzxiang.pickerview.data.Type.ALL)
                .setWheelItemTextSize(12)
                .setCallBack(new com.jzxiang.pickerview.listener.OnDateSetListener() {
                    @Override
                    public void onDateSet(com.jzxiang.pickerview.TimePickerDialog timePickerView, long millseconds) {
                        // Year-to-minute type with dateTimeFormat; the result updates both the
                        // stored value and the label.
                        accessTime = DateUtils.formatMillis(millseconds, dateTimeFormat);
                        txtAccessTime.setText(accessTime);
                    }
                })
                .build();
        timePickerDialog.show(getChildFragmentManager(), "showTime");
    }

    private void showDatePicker(String selectedDate) {

        // With no date stored yet, the dialog opens on the current time.
        long selectedTime = System.currentTimeMillis();
        if (!StringUtils.isEmpty(selectedDate)) {
            selectedTime = DateUtils.parseToMillisSafe(selectedDate, dateFormat);
        }
        com.jzxiang.pickerview.TimePickerDialog dialog = new com.jzxiang.pickerview.TimePickerDialog.Builder().setTitleStringId("时间选择")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setMaxMillseconds(System.currentTimeMillis() + 10 * 365 * 24 * 3600 * 1000L)
                .setCurrentMillseconds(selectedTime)
                .setThemeColor(getResources().getColor(R.color.paletteBlueDark))
                .setType(com.jzxiang.pickerview.data.Type.YEAR_MONTH_DAY)
                .setWheelItemTextSize(12)
                .setCallBack(new com.jzxiang.pickerview.listener.OnDateSetListener() {
                    @Override
                    public void onDateSet(com.jzxiang.pickerview.TimePickerDialog timePickerView, long millseconds) {
                        onDateSelected(millseconds);
                    }
                })
                .build();
        dialog.show(getChildFragmentManager(), "showTime");
    }

    private void onDateSelected(long millseconds) {

        String date = DateUtils.formatMillis(millseconds, dateFormat);
        // If formatting yields an empty string, nothing is stored and the field keeps its old
        // value.
        if (StringUtils.isEmpty(date)) {
            return;
        }

        // The chosen date is written to both the field that submit sends and its label.
        switch (timePickerType) {
            case TIME_PICKER_IDCARD:
                issueTime = date;
                txtIssueTime.setText(date);
                break;
            case TIME_PICKER_DESTROY:
                destroyTime = date;
                txtDestroyTime.setText(date);
                break;
            case TIME_PICKER_JOIN_TIME:
                joinUnionTime = date;
                txtJoinUnion.setText(date);
                break;
        }
    }

    /**
     * The message is ignored. OnWorkerChangeEvent goes out to any subscribers, the success screen
     * opens with the card data, and then AuthenticationInfoActivity and this host activity are
     * finished in that order.
     */
    @Override
    public void onEntranceResult(String message) {
        EventBus.getDefault().post(new OnWorkerChangeEvent());
        AutoSuccessActivity.start(getContext(), idCardData);
        ActivityManager.getInstance().finishActivity(AuthenticationInfoActivity.class);
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        // Matches the register call in initArguments, so events stop reaching this fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupChangeEvent(OnGroupCheckEvent event) {

        if (event == null) {
            return;
        }

        // The uuid is what submit sends, and the name is only shown; the next two handlers do the
        // same for job and work type.
        groupUuid = event.getUuid();
        txtGroup.setText(event.getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectJobChangeEvent(OnProjectJobChangeEvent event) {

        if (event == null) {
            return;
        }

        projectJobUuid = event.getUuid();
        txtProjectJob.setText(event.getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkTypeChangeEvent(OnWorkTypeChangeEvent event) {

        if (event == null) {
            return;
        }

        workTypeUuid = event.getUuid();
        txtWorkType.setText(event.getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectionCheckEvent(SelectionCheckEvent event) {

        if (event == null) {
            return;
        }

        // The case order is irrelevant; each index fills the label of the list that was opened
        // with that index in onClick, and any other value drops the result.
        switch (selectionType) {
            case 0:
                txtGuardType.setText(event.getSelectStr());
                break;
            case 2:
                txtPolitical.setText(event.getSelectStr());
                break;
            case 3:
                txtEducation.setText(event.getSelectStr());
                break;
            case 1:
                txtLabourUnion.setText(event.getSelectStr());
                break;
            case 4:
                txtAccommodation.setText(event.getSelectStr());
                break;
            case 5:
                txtRole.setText(event.getSelectStr());
                break;
            case 6:
                txtJobStatus.setText(event.getSelectStr());
                break;
            case 7:
                txtMedicalHistory.setText(event.getSelectStr());
                break;
            case 8:
                txtInsurance.setText(event.getSelectStr());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGuardCard(UpdateGuardCardEvent event) {

        if (event == null) {
            return;
        }

        // The card text is shown here, and submit later reads it back from this label.
        txtGuardCard.setText(event.getCard());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auto_basic_info;
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        // Entrance time defaults to the current time in dateTimeFormat, so the required-time check
        // passes unless this value is changed.
        accessTime = DateUtils.formatNow(dateTimeFormat);
        txtAccessTime.setText(accessTime);
        // Clears any stale date-dialog type, so a late date result is ignored until a date field
        // is tapped again.
        timePickerType = -1;
    }
}
