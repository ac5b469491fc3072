/*
 * Reads an ID card through a Bluetooth reader, then either submits the data against a work record
 * or moves on to taking a photo. The launch intent supplies the reader MAC, a reader type that
 * CardReaderFactory turns into a CardReader, and an optional WorkDetailEntity. The submit button
 * drives two stages. While cardInfo is null, a click starts a read, and the read callback fills
 * the views and stores the card. After that, a click runs a blacklist check and then
 * startRealName. A successful submission comes back through showSuccess, which closes the earlier
 * screens of the flow.
 */
package com.zennebex.enterprise.ui.authentication.bluetooth;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennebex.commlibrary.util.DialogUtils;
import com.zennebex.commlibrary.util.ImageUtils;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.commlibrary.util.ToastUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.data.entity.WorkDetailEntity;
import com.zennebex.enterprise.data.entity.WorkerBlackList;
import com.zennebex.enterprise.event.OnWorkerChangeEvent;
import com.zennebex.enterprise.ui.authentication.blacklist.BlackListPresenter;
import com.zennebex.enterprise.ui.authentication.blacklist.BlackListView;
import com.zennebex.enterprise.ui.authentication.callback.AuthSubmitter;
import com.zennebex.enterprise.ui.authentication.callback.AuthSuccessView;
import com.zennebex.enterprise.ui.authentication.callback.SubmitCheckInPresenter;
import com.zennebex.enterprise.ui.authentication.camera.TakePhotoActivity;
import com.zennebex.enterprise.ui.authentication.real.ReAuthOptionActivity;
import com.zennebex.enterprise.ui.base.BaseToolbarActivity;
import com.zennebex.sdk.card.CardReader;
import com.zennebex.sdk.card.CardReaderCallback;
import com.zennebex.sdk.card.CardReaderFactory;
import com.zennebex.sdk.idcard.model.IdCardEventData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReadCardActivity extends BaseToolbarActivity implements AuthSuccessView, BlackListView {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_read_card;
    }

    @Override
    protected String getTitleText() {
        return "读取身份证信息";
    }

    @BindView(R.id.txt_bluetooth_type)
    TextView txtBluetoothType;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_sex)
    TextView txtSex;
    @BindView(R.id.txt_nation)
    TextView txtNation;
    @BindView(R.id.txt_year)
    TextView txtYear;
    @BindView(R.id.txt_month)
    TextView txtMonth;
    @BindView(R.id.txt_day)
    TextView txtDay;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.txt_idacard)
    TextView txtIdacard;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.txt_start)
    TextView txtStart;
    @BindView(R.id.ly_success)
    LinearLayout lySuccess;
    @BindView(R.id.txt_branch)
    TextView txtBranch;
    @BindView(R.id.tv_inData)
    TextView tvInData;

    /**
     * Created in initExtras from the intent's type, and initialized only when a MAC is present.
     */
    private CardReader cardReader;

    /**
     * Blacklist results come back to this activity through showWorkerBlackList.
     */
    private final BlackListPresenter authPresenter = new BlackListPresenter(this, this);

    private String macAddress;
    private WorkDetailEntity workEntity;

    /**
     * Null until a read succeeds. Whether it is null decides what the submit button does.
     */
    private IdCardEventData cardInfo = null;

    public static final String PARAM_TYPE = "PARAM_TYPE";
    public static final String PARAM_MAC = "PARAM_MAC";
    public static final String PARAM_WORK_ENTITY = "PARAM_WORK_ENTITY";


    public static void start(Activity activity, String mac, int type, WorkDetailEntity workEntity) {
        Intent intent = new Intent(activity, ReadCardActivity.class);
        intent.putExtra(PARAM_MAC, mac);
        intent.putExtra(PARAM_TYPE, type);
        intent.putExtra(PARAM_WORK_ENTITY, workEntity);
        activity.startActivity(intent);
    }

    @Override
    protected void initExtras(Bundle savedInstanceState) {
        super.initExtras(savedInstanceState);

        if (getIntent() == null) {
            return;
        }

        macAddress = getIntent().getStringExtra(PARAM_MAC);
        workEntity = (WorkDetailEntity) getIntent().getSerializableExtra(PARAM_WORK_ENTITY);
        // A missing type falls back to 1, the type BluetoothListActivity gives to names containing
        // the first reader token.
        int type = getIntent().getIntExtra(PARAM_TYPE, 1);
        cardReader = CardReaderFactory.createReader(type);
    }

    /**
     * Created lazily on the first submission and reused after that.
     */
    private AuthSubmitter checkInSubmitter;

    @Override
    protected void initView() {
        super.initView();

        txtStart.setVisibility(View.VISIBLE);
        lySuccess.setVisibility(View.GONE);

        // With no MAC, the reader is never initialized and the button is not enabled here.
        if (StringUtils.isBlank(macAddress)) {
            txtBluetoothType.setText("读卡器未连接，返回重试");
            txtBluetoothType.setTextColor(getResources().getColor(R.color.red));
        } else {
            txtBluetoothType.setText("已连接");
            txtBluetoothType.setTextColor(getResources().getColor(R.color.green));
            btnSubmit.setEnabled(true);
            // The callback is registered once. Each later startRead reports through onResult or
            // onError.
            cardReader.initialize(this, new CardReaderCallback() {

                @Override
                public void onResult(IdCardEventData eventData) {
                    // Undoes the loading dialog and the disabled button that onViewClicked set
                    // before the read began.
                    hideLoading();
                    btnSubmit.setEnabled(true);
                    cardInfo = eventData;
                    txtStart.setVisibility(View.GONE);
                    lySuccess.setVisibility(View.VISIBLE);

                    // The label tells which path the next click takes: submission against the work
                    // record, or the photo screen.
                    if (workEntity != null) {
                        btnSubmit.setText("点击实名认证");
                    } else {
                        btnSubmit.setText("下一步，拍照");
                    }

                    txtName.setText(StringUtils.isBlank(eventData.getName()) ? "" : eventData.getName());
                    txtSex.setText(StringUtils.isBlank(eventData.getSex()) ? "" : eventData.getSex());
                    txtNation.setText(StringUtils.isBlank(eventData.getNation()) ? "" : eventData.getNation());
                    txtAddress.setText(StringUtils.isBlank(eventData.getAddress()) ? "" : eventData.getAddress());
                    txtIdacard.setText(StringUtils.isBlank(eventData.getIdCardNumber()) ? "" : eventData.getIdCardNumber());
                    txtYear.setText(StringUtils.isBlank(eventData.getYear()) ? "" : eventData.getYear());
                    txtMonth.setText(StringUtils.isBlank(eventData.getMonth()) ? "" : eventData.getMonth());
                    txtDay.setText(StringUtils.isBlank(eventData.getDay()) ? "" : eventData.getDay());
                    // The head image arrives as Base64 and is decoded only when present; otherwise
                    // the previous image stays in place.
                    if (!StringUtils.isEmpty(eventData.getHeadImg())) {
                        Bitmap bmp = ImageUtils.decodeBase64ToBitmap(eventData.getHeadImg());
                        imgHead.setImageBitmap(bmp);
                    }
                    txtBranch.setText(eventData.getPolice());
                    tvInData.setText(eventData.getIndate());

                }

                @Override
                public void onError(String message) {
                    hideLoading();
                    // cardInfo is left unchanged, so after a failed first read the next click
                    // tries to read again.
                    btnSubmit.setEnabled(true);
                    ToastUtils.show(getApplicationContext(), "读卡失败");
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        cardReader.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the base class does not finish the screen;
        // leaving goes only through the dialog's listener.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {

            DialogUtils.showSingleListenerDialog(ReadCardActivity.this,
                    "提示",
                    "返回后，实名认证信息将不会被保存，是否确定返回",
                    "取消",
                    "确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }
            );

            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void showSuccess(String message) {
        // Posts a change event for worker screens, then closes this screen and the two earlier
        // screens of the flow.
        showMessage("实名成功");
        EventBus.getDefault().post(new OnWorkerChangeEvent());
        getActivityManager().finishActivity(BluetoothTypeActivity.class);
        getActivityManager().finishActivity(ReAuthOptionActivity.class);
        finish();
    }


    public void verifyWorker() {
        // Needs a logged-in user with a check project and a card that has been read. The result
        // arrives in showWorkerBlackList.
        authPresenter.loadWorkerBlackList(LoginCache.getLoginUser().getCheckProject().getProjectUuid(), cardInfo.getIdCardNumber());
    }

    @Override
    public void showWorkerBlackList(WorkerBlackList blackList) {
        // A missing answer or missing config counts as clear, and so does an empty list below.
        if (blackList == null || blackList.getConfig() == null) {
            startRealName();
            return;
        }
        List<WorkerBlackList.WorkerBlackItem> blackLists = blackList.getBlackList();
        if (blackLists == null || blackLists.isEmpty()) {
            startRealName();
        } else {
            // A canNext of 0 offers a dialog whose continue button goes on to startRealName. Any
            // other value only shows the message with no listener, so the flow stops there.
            if (blackList.getConfig().getCanNext() == 0) {
                DialogUtils.showConfirmCancelDialog(ReadCardActivity.this,
                        "提示",
                        blackList.getConfig().getMessage(),
                        "继续",
                        (dialog, which) -> onRetryConfirmed(dialog, which));
            } else {
                DialogUtils.showConfirmDialog(ReadCardActivity.this,
                        "提示",
                        blackList.getConfig().getMessage(),
                        null);
            }
        }
    }

    private void onRetryConfirmed(DialogInterface dialog, int which) {
        startRealName();
    }

    private void startRealName() {
        // With a work record, the card is compared against it and submitted. Without one, the card
        // is passed to the photo screen.
        if (workEntity != null) {
            String workerName = workEntity.getWorkerName();
            String idCard = workEntity.getIdCard();

            // 两边中将中没有姓名，就允许提交
            if (StringUtils.isEmpty(workerName) || workerName.equals(cardInfo.getName())) {
                // 数据一致，允许提交
            } else {
                // A blank name on the work record passes. Otherwise the names must match exactly,
                // so a record name that differs from the card name only by a trailing space is
                // rejected.
                showMessage("该身份证信息和要实名的信息不一致，请返回用户详情界面修改后再重新实名");
                return;
            }

            // 两边中将中没有身份证信息，就允许提交
            if (StringUtils.isEmpty(idCard) || idCard.equals(cardInfo.getIdCardNumber())) {
                // 数据一致，允许提交
            } else {
                showMessage("该身份证信息和要实名的信息不一致，请返回用户详情界面修改后再重新实名");
                return;
            }

            if (checkInSubmitter == null) {
                checkInSubmitter = new SubmitCheckInPresenter(ReadCardActivity.this, this);
            }
            // Only the in/out record id and the card fields are sent. The name and ID number
            // checked above are not part of the submission.
            checkInSubmitter.submit(workEntity.getInOutUuid(),
                    cardInfo.getHeadImg(),
                    cardInfo.getFrontImg(),
                    cardInfo.getReverseImg(),
                    cardInfo.getSex(),
                    cardInfo.getNation(),
                    cardInfo.getAddress(),
                    cardInfo.getPolice(),
                    cardInfo.getIndate()
            );

        } else {
            TakePhotoActivity.start(ReadCardActivity.this, cardInfo);
            // Closes the type screen as well, so it is not left underneath the photo screen.
            getActivityManager().finishActivity(BluetoothTypeActivity.class);
            finish();
        }
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // The button stays disabled until the read callback answers, which prevents a second read
        // from starting while one is still running.
        if (cardInfo == null) {

            getLoadingDialogWithMessage("正在读卡").show();
            btnSubmit.setEnabled(false);
            cardReader.startRead(macAddress);
        } else {
            verifyWorker();
        }

    }
}
