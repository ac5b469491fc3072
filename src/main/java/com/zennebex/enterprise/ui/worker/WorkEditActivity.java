/*
 * Lets the user edit one worker's profile and save it through a WorkDetailPresenter. The
 * WorkDetailEntity arrives in the launching Intent and is the single shared state. Each editor
 * hands a value back in one of three ways: an activity result (free-text fields), the in-place
 * date picker, or an EventBus event (lists, cards, auto-out). Each handler writes the value into
 * workEntity and calls refreshViews, which redraws every field from the entity and sets the
 * unsaved flag. finish() checks that flag, so leaving with pending edits asks whether to save or
 * discard.
 */
package com.zennebex.enterprise.ui.worker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennebex.commlibrary.image.ImageLoader;
import com.zennebex.commlibrary.util.DateUtils;
import com.zennebex.commlibrary.util.DialogUtils;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.commlibrary.util.ToastUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.data.entity.WorkDetailEntity;
import com.zennebex.enterprise.event.AutoOutChangeEvent;
import com.zennebex.enterprise.event.OnGroupCheckEvent;
import com.zennebex.enterprise.event.OnNationChangeEvent;
import com.zennebex.enterprise.event.OnProjectJobChangeEvent;
import com.zennebex.enterprise.event.OnWorkTypeChangeEvent;
import com.zennebex.enterprise.event.OnWorkerChangeEvent;
import com.zennebex.enterprise.event.SelectionCheckEvent;
import com.zennebex.enterprise.event.UpdateGuardCardEvent;
import com.zennebex.enterprise.ui.authentication.AutoOutActivity;
import com.zennebex.enterprise.ui.authentication.GuardCardActivity;
import com.zennebex.enterprise.ui.authentication.NationalListActivity;
import com.zennebex.enterprise.ui.authentication.SelectionListActivity;
import com.zennebex.enterprise.ui.base.BaseToolbarActivity;
import com.zennebex.enterprise.ui.comm.CheckGroupListActivity;
import com.zennebex.enterprise.ui.comm.CheckProjectJobListActivity;
import com.zennebex.enterprise.ui.comm.CheckWorkTypeListActivity;
import com.zennebex.enterprise.ui.worker.info.WorkDetailPresenter;
import com.zennebex.enterprise.ui.worker.info.WorkDetailPresenterImpl;
import com.zennebex.enterprise.ui.worker.info.WorkDetailView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkEditActivity extends BaseToolbarActivity implements WorkDetailView {

    @BindView(R.id.img_head)
    QMUIRadiusImageView imgHead;
    @BindView(R.id.img_idcard)
    ImageView imgIdcard;
    @BindView(R.id.img_name)
    ImageView imgName;
    @BindView(R.id.img_nation)
    ImageView imgNation;
    @BindView(R.id.txt_accommodation)
    TextView txtAccommodation;
    @BindView(R.id.txt_auto_out)
    TextView txtAutoOut;
    @BindView(R.id.txt_bank_card)
    TextView txtBankCard;
    @BindView(R.id.txt_destroy_time)
    TextView txtDestroyTime;
    @BindView(R.id.txt_education)
    TextView txtEducation;
    @BindView(R.id.txt_exigency_phone)
    TextView txtExigencyPhone;
    @BindView(R.id.txt_group_name)
    TextView txtGroupName;
    @BindView(R.id.txt_guard_card)
    TextView txtGuardCard;
    @BindView(R.id.txt_guard_type)
    TextView txtGuardType;
    @BindView(R.id.txt_idcard)
    TextView txtIdcard;
    @BindView(R.id.txt_insurance)
    TextView txtInsurance;
    @BindView(R.id.txt_issue_time)
    TextView txtIssueTime;
    @BindView(R.id.txt_join_time)
    TextView txtJoinTime;
    @BindView(R.id.txt_labour_union)
    TextView txtLabourUnion;
    @BindView(R.id.txt_medical_history)
    TextView txtMedicalHistory;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_nation)
    TextView txtNation;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_political)
    TextView txtPolitical;
    @BindView(R.id.txt_role)
    TextView txtRole;
    @BindView(R.id.txt_work_role)
    TextView txtWorkRole;
    @BindView(R.id.txt_work_status)
    TextView txtWorkStatus;
    @BindView(R.id.txt_work_type)
    TextView txtWorkType;

    /**
     * The record being edited, read from the Intent in initExtras. When it is null, initData,
     * initView and onViewClicked return early, so nothing is drawn and no save button is added.
     */
    private WorkDetailEntity workEntity;
    /**
     * Created only in initData after the first draw. saveWorkDetail checks it for null because the
     * toolbar button and the leave dialog may call save without it.
     */
    private WorkDetailPresenter presenter;
    /**
     * Shared by showDatePicker (parsing the shown text) and onDatePicked (formatting the pick), so
     * dates round-trip in the same form, such as 2023-05-01.
     */
    private String dateFormat = "yyyy-MM-dd";
    /**
     * Set only through refreshViews' argument and cleared in onSaveSuccess. finish() reads it to
     * decide whether to prompt.
     */
    private boolean hasUnsavedChanges = false;
    // 当前打开的选择列表对应的字段
    private int selectionField = -1;
    // 当前打开的时间选择器对应的字段
    private int dateField = -1;
    /**
     * Shown in txtAutoOut but not stored on workEntity. It comes from the Intent and is replaced
     * by AutoOutChangeEvent.
     */
    private int autoOutDays = 0;

    /**
     * The extra keys here must match the ones read in initExtras. The entity travels as a
     * Serializable extra, so the screen edits its own deserialized instance.
     */
    public static void start(Context context, WorkDetailEntity entity, int autoOutDays) {
        Intent intent = new Intent(context, WorkEditActivity.class);
        intent.putExtra("PARAM_WORK_ENTITY", entity);
        intent.putExtra("PARAM_AUTO_OUT", autoOutDays);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_edit;
    }

    @Override
    protected String getTitleText() {
        return "编辑资料";
    }

    @Override
    protected void initExtras(Bundle extras) {
        super.initExtras(extras);
        // Without an Intent, workEntity stays null and autoOutDays stays 0, which disables the
        // rest of the screen.
        if (getIntent() == null) return;
        workEntity = (WorkDetailEntity) getIntent().getSerializableExtra("PARAM_WORK_ENTITY");
        autoOutDays = getIntent().getIntExtra("PARAM_AUTO_OUT", 0);
    }

    @Override
    protected void initData() {
        super.initData();
        // Returning here also leaves presenter null, so a later save does nothing.
        if (workEntity == null) return;
        ImageLoader.load(this, workEntity.getFaceImgUrl(), R.drawable.icon_default_profile, imgHead);
        // false because the first draw shows stored data, not edits.
        refreshViews(false);
        presenter = new WorkDetailPresenterImpl(this, this);
    }

    @Override
    protected void initView() {
        super.initView();
        // No save button is offered when there is no entity to save.
        if (workEntity == null) return;
        if (getTopBar() == null) return;
        getTopBar().addRightTextButton(R.string.tb_save, QMUIViewHelper.generateViewId())
                .setOnClickListener(view -> saveWorkDetail());
    }

    // 保存工人资料
    private void saveWorkDetail() {
        if (presenter == null) return;
        presenter.saveWorkDetail(workEntity);
    }

    /**
     * Handles the text-input screen opened by WorkEditInputActivity.start. The resultCode holds
     * the field code passed at launch: 0 name, 2 ID card, 3 phone, 4 emergency contact, 5 bank
     * card.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is handled, and only when it carries data.
        if (requestCode != 100 || data == null || workEntity == null) return;
        String result = data.getStringExtra("PARAM_INPUT_STR");
        switch (resultCode) {
            case 0:
                txtName.setText(result);
                workEntity.setWorkerName(result);
                break;
            case 2:
                txtIdcard.setText(result);
                workEntity.setIdCard(result);
                break;
            case 4:
                txtExigencyPhone.setText(result);
                workEntity.setEmeContact(result);
                break;
            case 3:
                txtPhone.setText(result);
                workEntity.setMobile(result);
                break;
            case 5:
                txtBankCard.setText(result);
                workEntity.setBankCard(result);
                break;
        }
        // Runs for any result code, including unlisted ones, so the form is redrawn from the
        // entity and marked unsaved even when no field changed.
        refreshViews(true);
    }

    /**
     * 显示时间选择器
     */
    private void showDatePicker(String dateStr) {
        // Picker bounds are measured from the current time.
        long now = System.currentTimeMillis();
        // 10000 × 365 × 24 × 60 × 60 = 315,360,000,000 ms, which is ten 365-day years. The latest
        // selectable date is therefore about ten years from now.
        long nowNine = now + 10000L * 365 * 24 * 60 * 60;
        // 13位毫秒级时间戳
        long selectDate = now;
        // An empty field opens the picker at today. Otherwise the field's text is parsed with
        // dateFormat so the wheel starts on the shown date.
        if (!StringUtils.isEmpty(dateStr)) {
            selectDate = DateUtils.parseToMillisSafe(dateStr, dateFormat);
        }
        TimePickerDialog dialog = new TimePickerDialog.Builder()
                .setTitleStringId("时间选择")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMaxMillseconds(nowNine)// 最大可选时间（毫秒时间戳）
                .setCurrentMillseconds(selectDate)// 默认选中时间（毫秒时间戳）
                .setThemeColor(getResources().getColor(R.color.white))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextSize(12)
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long timeMillis) {
                        // The field this pick belongs to is not passed here. onDatePicked reads
                        // dateField, which onViewClicked set before opening the dialog.
                        onDatePicked(timeMillis);
                    }
                }).build();

        dialog.show(getSupportFragmentManager(), "showTime");
    }

    private void onDatePicked(long timeMillis) {
        // If formatting yields an empty string, the pick is dropped without touching the entity or
        // the unsaved flag.
        String dateStr = DateUtils.formatMillis(timeMillis, dateFormat);
        if (StringUtils.isEmpty(dateStr)) return;
        // dateField codes: 1 issue time, 2 destroy time, 3 labour-union join time, which
        // refreshViews shows in txtJoinTime. With -1 or any other value, no field changes but the
        // form is still marked unsaved.
        switch (dateField) {
            case 1:
                workEntity.setIssueTime(dateStr);
                break;
            case 2:
                workEntity.setDestroyTime(dateStr);
                break;
            case 3:
                workEntity.setLaborUnionTime(dateStr);
                break;
        }
        refreshViews(true);
    }

    /**
     * A single handler for every editable row. Each row either starts another screen with the
     * current value, or records which field is open and then opens a picker.
     */
    @OnClick({R.id.ll_head,
            R.id.txt_name,
            R.id.txt_idcard,
            R.id.txt_nation,
            R.id.txt_phone,
            R.id.txt_role,
            R.id.txt_group_name,
            R.id.txt_work_type,
            R.id.txt_exigency_phone,
            R.id.txt_bank_card,
            R.id.txt_guard_card,
            R.id.txt_guard_type,
            R.id.txt_issue_time,
            R.id.txt_destroy_time,
            R.id.txt_labour_union,
            R.id.txt_join_time,
            R.id.txt_political,
            R.id.txt_education,
            R.id.txt_accommodation,
            R.id.txt_work_role,
            R.id.txt_work_status,
            R.id.txt_medical_history,
            R.id.txt_insurance,
            R.id.txt_auto_out})
    public void onViewClicked(View view) {
        // Guards every branch, since they all read or pass the entity.
        if (workEntity == null) return;
        switch (view.getId()) {
            case R.id.ll_head:
                // The photo screen gets only the in/out UUID. A new face image comes back through
                // OnWorkerChangeEvent, not through onActivityResult.
                WorkCameraActivity.start(this, workEntity.getInOutUuid());
                break;
            case R.id.txt_idcard:
                // The trailing number is the field code that onActivityResult receives back as
                // resultCode (2 here, for the ID card).
                WorkEditInputActivity.start(this,
                        txtIdcard.getText().toString(), 2);
                break;
            case R.id.txt_name:
                WorkEditInputActivity.start(this,
                        txtName.getText().toString(), 0);
                break;
            case R.id.txt_nation:
                NationalListActivity.start(this,
                        workEntity.getNation());
                break;
            case R.id.txt_phone:
                WorkEditInputActivity.start(this,
                        txtPhone.getText().toString(), 3);
                break;
            case R.id.txt_role:
                CheckProjectJobListActivity.startJobCheck(this,
                        workEntity.getPositionUuid());
                break;
            case R.id.txt_group_name:
                CheckGroupListActivity.startGroupCheck(this,
                        workEntity.getGroupUuid());
                break;
            case R.id.txt_work_type:
                CheckWorkTypeListActivity.startWorkTypeCheck(this,
                        workEntity.getWorkerTypeUuid());
                break;
            case R.id.txt_exigency_phone:
                WorkEditInputActivity.start(this,
                        txtExigencyPhone.getText().toString(), 4);
                break;
            case R.id.txt_bank_card:
                WorkEditInputActivity.start(this,
                        txtBankCard.getText().toString(), 5);
                break;
            case R.id.txt_guard_card:
                GuardCardActivity.start(this,
                        txtGuardCard.getText().toString());
                break;
            case R.id.txt_guard_type:
                // selectionField is stored before launching because SelectionCheckEvent does not
                // say which field it answers. The same number is passed as the list type, so codes
                // 0–8 here must match the cases in onSelectionCheckEvent.
                selectionField = 0;
                SelectionListActivity.start(this,
                        txtGuardType.getText().toString(), 0);
                break;
            case R.id.txt_issue_time:
                // The date fields reuse one picker. dateField tells onDatePicked which entity
                // setter to call.
                dateField = 1;
                showDatePicker(txtIssueTime.getText().toString());
                break;
            case R.id.txt_destroy_time:
                dateField = 2;
                showDatePicker(txtDestroyTime.getText().toString());
                break;
            case R.id.txt_labour_union:
                selectionField = 1;
                SelectionListActivity.start(this,
                        txtLabourUnion.getText().toString(), 1);
                break;
            case R.id.txt_join_time:
                dateField = 3;
                showDatePicker(txtJoinTime.getText().toString());
                break;
            case R.id.txt_political:
                selectionField = 2;
                SelectionListActivity.start(this,
                        txtPolitical.getText().toString(), 2);
                break;
            case R.id.txt_education:
                selectionField = 3;
                SelectionListActivity.start(this,
                        txtEducation.getText().toString(), 3);
                break;
            case R.id.txt_accommodation:
                selectionField = 4;
                SelectionListActivity.start(this,
                        txtAccommodation.getText().toString(), 4);
                break;
            case R.id.txt_work_role:
                selectionField = 5;
                SelectionListActivity.start(this,
                        txtWorkRole.getText().toString(), 5);
                break;
            case R.id.txt_work_status:
                selectionField = 6;
                SelectionListActivity.start(this,
                        txtWorkStatus.getText().toString(), 6);
                break;
            case R.id.txt_medical_history:
                selectionField = 7;
                SelectionListActivity.start(this,
                        txtMedicalHistory.getText().toString(), 7);
                break;
            case R.id.txt_insurance:
                selectionField = 8;
                SelectionListActivity.start(this,
                        txtInsurance.getText().toString(), 8);
                break;
            case R.id.txt_auto_out:
                // Auto-out takes the whole entity plus the current day count. Its result arrives
                // as AutoOutChangeEvent.
                AutoOutActivity.startWithWorkDetail(this, autoOutDays, workEntity);
                break;
        }
    }

    /**
     * 更新界面
     */
    private void refreshViews(boolean unsaved) {
        txtName.setText(StringUtils.nullToEmpty(workEntity.getWorkerName()));
        txtIdcard.setText(StringUtils.nullToEmpty(workEntity.getIdCard()));
        txtNation.setText(StringUtils.nullToEmpty(workEntity.getNation()));

        txtPhone.setText(StringUtils.nullToEmpty(workEntity.getMobile()));
        txtRole.setText(StringUtils.nullToEmpty(workEntity.getPositionName()));
        txtGroupName.setText(StringUtils.nullToEmpty(workEntity.getGroupName()));
        txtWorkType.setText(StringUtils.nullToEmpty(workEntity.getWorkerType()));
        txtExigencyPhone.setText(StringUtils.nullToEmpty(workEntity.getEmeContact()));

        this.hasUnsavedChanges = unsaved;
        // An aut value containing "1" locks name, ID card and nation. Their rows are disabled and
        // their edit icons hidden.
        boolean areAuth = workEntity.getAut().contains("1");

        txtNation.setEnabled(!areAuth);
        txtIdcard.setEnabled(!areAuth);
        txtName.setEnabled(!areAuth);

        // INVISIBLE rather than GONE keeps the icon's space, so row layout does not shift when the
        // lock changes.
        imgName.setVisibility(areAuth ? View.INVISIBLE : View.VISIBLE);
        imgIdcard.setVisibility(areAuth ? View.INVISIBLE : View.VISIBLE);
        imgNation.setVisibility(areAuth ? View.INVISIBLE : View.VISIBLE);

        // orDefault is called with "" as the fallback for a missing value.
        txtBankCard.setText(StringUtils.orDefault("", workEntity.getBankCard()));
        txtGuardCard.setText(StringUtils.orDefault("", workEntity.getEntranceCardNo()));
        txtGuardType.setText(StringUtils.orDefault("", workEntity.getEntranceCardType()));
        txtIssueTime.setText(StringUtils.orDefault("", workEntity.getIssueTime()));
        txtDestroyTime.setText(StringUtils.orDefault("", workEntity.getDestroyTime()));
        txtJoinTime.setText(StringUtils.orDefault("", workEntity.getLaborUnionTime()));
        txtPolitical.setText(StringUtils.orDefault("", workEntity.getPoliticalStatus()));
        txtEducation.setText(StringUtils.orDefault("", workEntity.getEducation()));
        txtAccommodation.setText(StringUtils.orDefault("", workEntity.getAccommodationType()));
        txtWorkRole.setText(StringUtils.orDefault("", workEntity.getWorkRole()));
        txtWorkStatus.setText(StringUtils.orDefault("", workEntity.getEmploymentStatus()));

        // A count of 0 or less shows an empty label instead of the formatted day text.
        if (autoOutDays > 0) {
            txtAutoOut.setText(getString(R.string.auto_out_desc_2, autoOutDays));
        } else {
            txtAutoOut.setText("");
        }

        // These three flags are stored as codes. "1" shows yes (是/有) and any other non-empty code
        // shows no (否/无). When the code is null or empty, the TextView keeps whatever text it
        // already had.
        if (!StringUtils.isEmpty(workEntity.getIsLaborUnion())) {
            txtLabourUnion.setText(workEntity.getIsLaborUnion().equals("1") ? "是" : "否");
        }
        if (!StringUtils.isEmpty(workEntity.getMedicalHistory())) {
            txtMedicalHistory.setText(workEntity.getMedicalHistory().equals("1") ? "有" : "无");
        }
        if (!StringUtils.isEmpty(workEntity.getInsurance())) {
            txtInsurance.setText(workEntity.getInsurance().equals("1") ? "有" : "无");
        }
    }

    /**
     * 保存成功
     */
    @Override
    public void onSaveSuccess() {
        ToastUtils.show(this, "保存成功");
        // Cleared before finish() so the unsaved-changes prompt is skipped.
        hasUnsavedChanges = false;
        // Other screens learn the worker changed. This activity also subscribes to this event
        // type, but onWorkerChangeEvent only reloads the image when the event carries a face path.
        EventBus.getDefault().post(new OnWorkerChangeEvent());
        finish();
    }

    @Override
    public void finish() {
        // With pending edits, leaving becomes a choice. "保存" starts a save; on success,
        // onSaveSuccess clears the flag and calls finish again, which then closes. "放弃保存" calls
        // super.finish directly, bypassing the check.
        if (hasUnsavedChanges) {
            DialogUtils.showCancelableDialog(this,
                    "提示",
                    "您修改了资料还没有保存，是否离开？",
                    "保存", (dialog, which) -> {
                        saveWorkDetail();
                    },
                    "放弃保存", (dialog, which) -> super.finish());
        } else {
            super.finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectionCheckEvent(SelectionCheckEvent event) {
        if (event == null) return;
        // Uses the selectionField recorded when the list was opened. With the initial -1, no field
        // is set but the form is still marked unsaved.
        switch (selectionField) {
            case 0:
                workEntity.setEntranceCardType(event.getSelectStr());
                break;
            case 1:
                // Yes/no answers are stored as codes: "是" becomes "1", anything else "0". Cases 7
                // and 8 do the same with "有".
                workEntity.setIsLaborUnion(event.getSelectStr().equals("是") ? "1" : "0");
                break;
            case 2:
                workEntity.setPoliticalStatus(event.getSelectStr());
                break;
            case 3:
                workEntity.setEducation(event.getSelectStr());
                break;
            case 4:
                workEntity.setAccommodationType(event.getSelectStr());
                break;
            case 5:
                workEntity.setWorkRole(event.getSelectStr());
                break;
            case 6:
                workEntity.setEmploymentStatus(event.getSelectStr());
                break;
            case 7:
                workEntity.setMedicalHistory(event.getSelectStr().equals("有") ? "1" : "0");
                break;
            case 8:
                workEntity.setInsurance(event.getSelectStr().equals("有") ? "1" : "0");
                break;
        }
        refreshViews(true);
    }

    /**
     * 民族更改事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNationChangeEvent(OnNationChangeEvent event) {
        if (event == null) return;
        // Only the nation name is stored. The other list events below also store a UUID for the
        // saved record.
        workEntity.setNation(event.getNation());
        refreshViews(true);
    }

    /**
     * 工种更改事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkTypeChangeEvent(OnWorkTypeChangeEvent event) {
        if (event == null) return;
        // Name and UUID are set together, so the shown work type and the saved id stay consistent.
        workEntity.setWorkerType(event.getName());
        workEntity.setWorkerTypeUuid(event.getUuid());
        refreshViews(true);
    }

    /**
     * 项目岗位更改事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectJobCheckEvent(OnProjectJobChangeEvent event) {
        if (event == null) return;
        workEntity.setPositionName(event.getName());
        workEntity.setPositionUuid(event.getUuid());
        refreshViews(true);
    }

    /**
     * 班组更改事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupCheckEvent(OnGroupCheckEvent event) {
        if (event == null) return;
        workEntity.setGroupName(event.getName());
        workEntity.setGroupUuid(event.getUuid());
        refreshViews(true);
    }

    /**
     * 门禁卡更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGuardCard(UpdateGuardCardEvent event) {
        if (event == null) return;
        workEntity.setEntranceCardNo(event.getCard());
        refreshViews(true);
    }

    /**
     * 自动出场更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoOutChange(AutoOutChangeEvent event) {
        if (event == null) return;
        // The day count is held only in this activity. refreshViews(false) sets hasUnsavedChanges
        // to false.
        autoOutDays = event.getDays();
        refreshViews(false);
    }

    /**
     * 工人更改事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkerChangeEvent(OnWorkerChangeEvent event) {
        if (event == null) return;
        // A blank or missing path leaves the current head image in place. Nothing on the entity
        // changes, so the unsaved flag is untouched.
        if (!StringUtils.isBlank(event.getFaceImagePath())) {
            ImageLoader.load(this, event.getFaceImagePath(), imgHead);
        }
    }
}
