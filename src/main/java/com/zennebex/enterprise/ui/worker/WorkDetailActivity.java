/*
 * Shows the details of one worker's site entry record, identified by the "PARAM_INOUT_UUID" intent
 * extra. initExtras reads that ID, and initData lazily creates the presenter and asks it for the
 * record. The presenter answers through showWorkDetail, which stores the entity, requests the
 * auto-out status and fills every field; showAutoOut then sets overDueDays, which the top-bar edit
 * button reads when tapped. Taps on bound views go through onViewClicked and are ignored until a
 * record has been stored. The event-bus handlers, the ID-card update handler and the error view's
 * refresh button all reload by calling initData again.
 */
package com.zennebex.enterprise.ui.worker;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennebex.commlibrary.image.ImageLoader;
import com.zennebex.commlibrary.util.DialogUtils;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.data.entity.AutoOutEntity;
import com.zennebex.enterprise.data.entity.WorkDetailEntity;
import com.zennebex.enterprise.event.OnIdCardUpdateEvent;
import com.zennebex.enterprise.event.OnWorkerChangeEvent;
import com.zennebex.enterprise.ui.attendance.AttendanceInfoActivity;
import com.zennebex.enterprise.ui.authentication.real.ReAuthOptionActivity;
import com.zennebex.enterprise.ui.base.BaseToolbarActivity;
import com.zennebex.enterprise.ui.hatlocation.SendVoiceActivity;
import com.zennebex.enterprise.ui.hatlocation.WorkerLocationActivity;
import com.zennebex.enterprise.ui.worker.info.WorkOutPresenter;
import com.zennebex.enterprise.ui.worker.info.WorkOutPresenterImpl;
import com.zennebex.enterprise.ui.worker.info.WorkOutView;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkDetailActivity extends BaseToolbarActivity implements WorkOutView {


    @BindView(R.id.img_head)
    QMUIRadiusImageView imgHead;
    @BindView(R.id.txt_role)
    TextView txtRole;
    @BindView(R.id.txt_worker_name)
    TextView txtWorkerName;
    @BindView(R.id.txt_is_real)
    TextView txtIsReal;
    @BindView(R.id.txt_sex)
    TextView txtSex;
    @BindView(R.id.txt_province)
    TextView txtProvince;
    @BindView(R.id.txt_project_name)
    TextView txtProjectName;
    @BindView(R.id.txt_work_type)
    TextView txtWorkType;
    @BindView(R.id.txt_idcard)
    TextView txtIdcard;
    @BindView(R.id.img_idcard)
    QMUIRadiusImageView imgIdcard;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_nation)
    TextView txtNation;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_birthday)
    TextView txtBirthday;
    @BindView(R.id.txt_exigency_phone)
    TextView txtExigencyPhone;
    @BindView(R.id.ll_context)
    LinearLayout llContext;
    @BindView(R.id.empty_view)
    QMUIEmptyView emptyView;
    @BindView(R.id.txt_bank_card)
    TextView txtBankCard;
    @BindView(R.id.txt_guard_card)
    TextView txtGuardCard;
    @BindView(R.id.txt_guard_type)
    TextView txtGuardType;
    @BindView(R.id.txt_issue_time)
    TextView txtIssueTime;
    @BindView(R.id.txt_destroy_time)
    TextView txtDestroyTime;
    @BindView(R.id.txt_labour_union)
    TextView txtLabourUnion;
    @BindView(R.id.txt_join_time)
    TextView txtJoinTime;
    @BindView(R.id.txt_political)
    TextView txtPolitical;
    @BindView(R.id.txt_education)
    TextView txtEducation;
    @BindView(R.id.txt_accommodation)
    TextView txtAccommodation;
    @BindView(R.id.txt_work_role)
    TextView txtWorkRole;
    @BindView(R.id.txt_work_status)
    TextView txtWorkStatus;
    @BindView(R.id.txt_medical_history)
    TextView txtMedicalHistory;
    @BindView(R.id.txt_insurance)
    TextView txtInsurance;
    @BindView(R.id.txt_auto_out)
    TextView txtAutoOut;

    /**
     * Null until the first non-null record reaches showWorkDetail; onViewClicked and
     * showRealNameDialog both dereference it, so they rely on that guard.
     */
    private WorkDetailEntity workerDetail;
    private WorkOutPresenter presenter;
    private String inOutUuid;
    /**
     * Created once and reused on every reload, so repeated loads never add a second button to the
     * top bar.
     */
    private Button editButton;

    /**
     * 倒计时天数
     */
    private int overDueDays = 0;
    /**
     * Row shown only when the record carries a helmet code.
     */
    @BindView(R.id.ly_worker_local)
    LinearLayout lyWorkerLocal;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_detail;
    }


    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.base_color_zrx);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.activity_work_out_detail_title);
    }

    @Override
    protected int getBackIconRes() {
        return R.mipmap.back_icon;
    }

    @Override
    protected void initExtras(Bundle args) {
        super.initExtras(args);
        if (getIntent() == null) {
            return;
        }

        inOutUuid = getIntent().getStringExtra("PARAM_INOUT_UUID");
    }

    @Override
    protected void initData() {
        super.initData();
        if (StringUtils.isEmpty(inOutUuid)) {
            emptyView.show("提示", "进出场ID为空，请返回重试");
            return;
        }

        if (presenter == null) {
            presenter = new WorkOutPresenterImpl(this, this);
        }
        presenter.fetchWorkDetail(inOutUuid);
    }

    /**
     * Delivered on the main thread because the reload ends in view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIdCardUploadEvent(OnIdCardUpdateEvent event) {
        initData();
    }

    @OnClick({R.id.txt_is_real, R.id.txt_phone, R.id.img_idcard, R.id.img_head, R.id.ly_worker_attendance,
            R.id.ly_worker_location, R.id.ly_worker_send_voice})
    public void onViewClicked(View view) {
        // Before the first record arrives every tap is dropped, since each branch below needs
        // fields from workerDetail.
        if (workerDetail == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ly_worker_attendance:
                AttendanceInfoActivity.start(this, workerDetail.getWorkerUuid(), null);
                break;

            case R.id.txt_is_real:
                showRealNameDialog();
                break;

            case R.id.txt_phone: {
                // Any exception from placing the call is only printed, so a bad or missing number
                // leaves the screen running.
                try {
                    com.zennebex.commlibrary.util.PhoneUtils.callPhone(this, workerDetail.getMobile());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case R.id.img_idcard: {
                IdCardSeeActivity.start(context, workerDetail.getWorkerUuid(),
                        workerDetail.getFrontImg(),
                        workerDetail.getReverseImg());
            }
            break;
            case R.id.img_head:
                WorkHeadActivity.start(this, workerDetail);
                break;
            case R.id.ly_worker_send_voice: {
                // Builds a one-element list holding only this worker's helmet code, using an
                // anonymous ArrayList subclass that keeps a reference to this activity.
                SendVoiceActivity.start(this, new ArrayList<String>() {
                    {
                        add(workerDetail.getHelmetCode());
                    }
                }, workerDetail.getInOutUuid());
            }

            break;
            case R.id.ly_worker_location: {
                //跳轉工人定位
                WorkerLocationActivity.start(this, workerDetail.getInOutUuid(), workerDetail.getWorkerName(),
                        workerDetail.getSex(), workerDetail.getMobile());
            }
            break;
        }
    }

    /**
     * The extra key must match the one read in initExtras, or the screen opens with the empty-ID
     * message.
     */
    public static void start(Context context, String inOutUuid) {
        Intent intent = new Intent(context, WorkDetailActivity.class);
        intent.putExtra("PARAM_INOUT_UUID", inOutUuid);
        context.startActivity(intent);
    }

    /**
     * Uses the same test as the badge in showWorkDetail: an aut value containing "1" counts as
     * verified and returns silently; null or "0" shows the prompt, whose confirm button opens
     * re-authentication for the stored record.
     */
    private void showRealNameDialog() {
        if (workerDetail.getAut() != null && workerDetail.getAut().contains("1")) {
            return;
        }

        DialogUtils.showSingleListenerDialog(this, "温馨提示",
                "该用户还未实名认证，是否进行实名认证？",
                "取消", "去认证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ReAuthOptionActivity.start(context, workerDetail);
                    }
                });
    }

    @Override
    public void showLoading() {
        emptyView.show(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnWorkerChangeEvent(OnWorkerChangeEvent event) {
        initData();
    }

    @Override
    public void showAutoOut(AutoOutEntity data) {
        if (data != null && data.getStatus() == 2) {
            overDueDays = data.getOverDueDays();
            txtAutoOut.setText(getString(R.string.work_out_auto_out_text, overDueDays));
        } else {
            overDueDays = 0;
            txtAutoOut.setText("");
        }
    }

    @Override
    public void hideLoading() {
        emptyView.hide();
    }

    @Override
    public void showWorkDetail(WorkDetailEntity entity) {
        if (entity == null) {
            showErrorView("人员信息为空，请重试");
            return;
        }

        workerDetail = entity;
        //请求后续逻辑
        presenter.fetchAutoOut(entity.getWorkerUuid(), workerDetail.getProjectUuid());
        // Prefers the face photo and falls back to the ID card photo when the face URL is empty,
        // with an_1 as the placeholder.
        ImageLoader.load(context, StringUtils.isEmpty(entity.getFaceImgUrl()) ? entity.getIdCardImgUrl() : entity.getFaceImgUrl(),
                R.mipmap.an_1,
                imgHead);

        txtWorkerName.setText(StringUtils.nullToEmpty(entity.getWorkerName()));
        txtSex.setText(StringUtils.nullToEmpty(entity.getSex()));
        txtProvince.setText(StringUtils.nullToEmpty(entity.getNativePlace()));
        txtProjectName.setText(StringUtils.nullToEmpty(entity.getProjectName()));
        // Both parts are joined even when empty, so a type "X" with no group shows "X/".
        String workerType = StringUtils.nullToEmpty(entity.getWorkerType()) + "/" + StringUtils.nullToEmpty(entity.getGroupName());
        txtWorkType.setText(workerType);
        txtIdcard.setText(StringUtils.nullToEmpty(entity.getIdCard()));

        // The thumbnail is a fixed drawable rather than the uploaded image: card_empty only when
        // both sides are missing, card1 otherwise. Tapping it opens the actual front and back
        // images.
        if (StringUtils.isEmpty(entity.getFrontImg()) && StringUtils.isEmpty(entity.getReverseImg())) {
            ImageLoader.load(this,
                    R.mipmap.card_empty,
                    imgIdcard);
        } else {
            ImageLoader.load(this,
                    R.mipmap.card1,
                    imgIdcard);
        }

        txtPhone.setText(StringUtils.nullToEmpty(entity.getMobile()));
        txtNation.setText(StringUtils.nullToEmpty(entity.getNation()));
        txtTime.setText(StringUtils.nullToEmpty(entity.getInTime()));
        txtExigencyPhone.setText(StringUtils.nullToEmpty(entity.getEmeContact()));
        txtBirthday.setText(StringUtils.nullToEmpty(entity.getBirthday()));
        txtRole.setText(StringUtils.nullToEmpty(entity.getPositionName()));

        // Same contains("1") test as showRealNameDialog, so the badge and the tap behaviour stay
        // consistent.
        boolean isReal = entity.getAut() != null && entity.getAut().contains("1");
        txtIsReal.setText(isReal ? "已实名" : "未实名认证");
        txtIsReal.setBackgroundResource(!isReal ? R.mipmap.bg_yellow : R.mipmap.bg_green);
        txtBankCard.setText(StringUtils.orDefault("", entity.getBankCard()));
        txtGuardCard.setText(StringUtils.orDefault("", entity.getEntranceCardNo()));
        txtGuardType.setText(StringUtils.orDefault("", entity.getEntranceCardType()));
        txtIssueTime.setText(StringUtils.orDefault("", entity.getIssueTime()));
        txtDestroyTime.setText(StringUtils.orDefault("", entity.getDestroyTime()));
        txtJoinTime.setText(StringUtils.orDefault("", entity.getLaborUnionTime()));
        txtPolitical.setText(StringUtils.orDefault("", entity.getPoliticalStatus()));
        txtEducation.setText(StringUtils.orDefault("", entity.getEducation()));
        txtAccommodation.setText(StringUtils.orDefault("", entity.getAccommodationType()));
        txtWorkRole.setText(StringUtils.orDefault("", entity.getWorkRole()));
        txtWorkStatus.setText(StringUtils.orDefault("", entity.getEmploymentStatus()));

        // For these three flags "1" maps to yes or has and any other non-blank value to no or
        // none; a blank value skips setText, leaving whatever the view already showed.
        if (!StringUtils.isBlank(entity.getIsLaborUnion())) {
            txtLabourUnion.setText(entity.getIsLaborUnion().equals("1") ? "是" : "否");
        }

        if (!StringUtils.isBlank(entity.getMedicalHistory())) {
            txtMedicalHistory.setText(entity.getMedicalHistory().equals("1") ? "有" : "无");
        }

        if (!StringUtils.isBlank(entity.getInsurance())) {
            txtInsurance.setText(entity.getInsurance().equals("1") ? "有" : "无");
        }

        emptyView.hide();

        // The listener is replaced on every load so that it captures the newest entity, while the
        // button itself is added only once.
        if (getTopBar() != null) {
            if (editButton == null) {
                editButton = getTopBar().addRightTextButton("编辑", QMUIViewHelper.generateViewId());
                editButton.setTextColor(getResources().getColor(R.color.app_color_white));
            }

            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WorkEditActivity.start(context, entity, overDueDays);
                }
            });
        }
        // Hides the location row when there is no helmet code.
        lyWorkerLocal.setVisibility(StringUtils.isBlank(entity.getHelmetCode()) ? View.GONE : View.VISIBLE);
    }


    /**
     * The refresh button switches to the loading state and re-runs initData, which refetches using
     * the same inOutUuid.
     */
    private void showErrorView(String message) {
        emptyView.show(false, "请求失败", message, "刷新", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyView.show(true);
                initData();
            }
        });
    }

    @Override
    public void showMessage(String message) {
        showErrorView(message);
    }
}
