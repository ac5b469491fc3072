/*
 * Lets the user scan the front and the back of an ID card with IdCardScanner, shows the fields
 * read from each side, and merges both sides into one IdCardEventData. A button click starts a
 * scan and sets frontMode. The activity passes onActivityResult on to the scanner and receives
 * results through its IdCardCallback methods. onCardInfo sends each result to the front or back
 * handler according to that flag, and saves any full card image to disk. Once both sides have
 * supplied their required fields, VerificationActivity is started with the merged data and with
 * three values from the WorkDetailEntity passed to start.
 */
package com.zennebex.enterprise.ui.authentication.real;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennebex.commlibrary.AppDirectories;
import com.zennebex.commlibrary.util.DateUtils;
import com.zennebex.commlibrary.util.FileUtils;
import com.zennebex.commlibrary.util.ImageUtils;
import com.zennebex.commlibrary.util.LogUtils;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.commlibrary.util.ToastUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.data.entity.WorkDetailEntity;
import com.zennebex.enterprise.ui.base.BaseToolbarActivity;
import com.zennebex.sdk.idcard.model.IdCardEventData;
import com.zennebex.sdk.idcard.scan.IdCardCallback;
import com.zennebex.sdk.idcard.scan.IdCardScanner;

public class ReScanIdCardActivity extends BaseToolbarActivity implements IdCardCallback {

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
    @BindView(R.id.txt_branch)
    TextView txtBranch;
    @BindView(R.id.tv_in_data)
    TextView tvInData;

    /**
     * Created in initData with this activity as both context and callback, and released in
     * onDestroy.
     */
    private IdCardScanner reader;
    /**
     * Null until the first side passes its field checks. That side's event object then becomes
     * this field itself, not a copy, and the other side's values are copied into it by the
     * setters.
     */
    private IdCardEventData idCardData;

    /**
     * Read from the "PARAM_WORK_ENTITY" extra, which start writes. Its worker name, ID number and
     * in/out id go to VerificationActivity, and the whole entity goes to manual input.
     */
    private WorkDetailEntity workEntity;

    /**
     * Set by the button that started the scan: true for the front button, false for the back
     * button. Because it starts as false, a result that arrives before any click is handled as the
     * back side.
     */
    private boolean frontMode = false;

    @Override
    public void onCardInfo(IdCardEventData eventData) {
        // The flag alone decides the side, so a front scan reported while frontMode is false fails
        // the back-side checks and only shows the missing-data toast.
        if (frontMode) {
            handleFrontSide(eventData);
        } else {
            handleBackSide(eventData);
        }

        // The image is saved even when the handler rejected the side for missing fields.
        if (eventData != null && !StringUtils.isEmpty(eventData.getIdCardImg())) {
            saveIdCardImage(eventData.getIdCardImg());
        }
    }

    /**
     * Decodes the base64 card image and writes it to AppDirectories.idCardDir, named with the
     * current time as yyyyMMddHHmmss plus ".jpeg". A null bitmap or any exception ends the save
     * silently, so scanning carries on either way.
     */
    private void saveIdCardImage(String reverseImg) {
        try {
            Bitmap bitmap = ImageUtils.decodeBase64ToBitmap(reverseImg);
            if (bitmap == null) {
                return;
            }

            String nowTime = DateUtils.formatNow("yyyyMMddHHmmss");
            String imgName = nowTime + ".jpeg";
            FileUtils.saveBitmap(AppDirectories.idCardDir, imgName, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int code, String msg) {
        // Shows the scanner's own message as the toast text.
        ToastUtils.show(this, msg);
    }

    @Override
    public void onCancel() {
        ToastUtils.show(this, "取消了扫描");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_idcard2;
    }

    @Override
    protected void initExtras(Bundle savedInstanceState) {
        super.initExtras(savedInstanceState);
        // Without an intent, workEntity stays null.
        if (getIntent() == null) {
            return;
        }

        workEntity = (WorkDetailEntity) getIntent().getSerializableExtra("PARAM_WORK_ENTITY");
    }

    @Override
    protected void initData() {
        super.initData();
        this.reader = new IdCardScanner(this, this);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected String getTitleText() {
        return "公安系统身份真伪查询";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to the scanner after the base class has handled it.
        reader.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.btn_front_ic, R.id.btn_back_ic, R.id.btn_cannot_ic})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_front_ic:
                if (reader != null) {
                    // Both scan buttons start the same scan. Only the flag set here differs, so
                    // the button pressed decides how the result is read.
                    reader.startScan();
                    this.frontMode = true;
                }
                break;
            case R.id.btn_back_ic:
                if (reader != null) {
                    reader.startScan();
                    this.frontMode = false;
                }
                break;
            case R.id.btn_cannot_ic:
                // Opens manual entry with the same work entity, for cards that cannot be scanned.
                ReAutoInputActivity.start(this, workEntity);
                break;
        }
    }

    /**
     * Rejects the scan unless name, nation, sex, address, ID number and birth are all non-empty. A
     * rejected scan leaves the views and idCardData untouched and shows a toast asking for a
     * rescan.
     */
    private void handleFrontSide(IdCardEventData eventData) {
        String headImg = eventData.getHeadImg();

        String name = eventData.getName();
        String nation = eventData.getNation();
        String sex = eventData.getSex();
        String address = eventData.getAddress();
        String idCardNumber = eventData.getIdCardNumber();
        String birth = eventData.getBirth();

        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(nation) || StringUtils.isEmpty(sex)
                || StringUtils.isEmpty(address) || StringUtils.isEmpty(idCardNumber) || StringUtils.isEmpty(birth)) {
            ToastUtils.show(this, "身份证正面数据缺失，请重新扫描");
            return;
        }

        // A head image that fails to decode only prints a stack trace; the text fields are still
        // shown.
        if (!StringUtils.isEmpty(headImg)) {
            try {
                Bitmap bitmap = ImageUtils.decodeBase64ToBitmap(headImg);
                imgHead.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        txtName.setText(name);
        txtNation.setText(nation);
        txtSex.setText(sex);
        // Year, month and day are shown without being checked; only birth is part of the required
        // set.
        txtYear.setText(eventData.getYear());
        txtMonth.setText(eventData.getMonth());
        txtDay.setText(eventData.getDay());
        txtAddress.setText(address);
        txtIdacard.setText(idCardNumber);

        // Front scanned first: the event becomes the merged record, and its card image is used as
        // frontImg if frontImg is empty.
        if (idCardData == null) {
            idCardData = eventData;
            if (StringUtils.isEmpty(idCardData.getFrontImg())) {
                idCardData.setFrontImg(eventData.getIdCardImg());
            }
        } else {
            // Back scanned first: the front fields are copied in, while police and indate from the
            // back stay as they are. frontImg is filled only when empty, so the first front image
            // stored is kept when the front is scanned again.
            idCardData.setReadType(eventData.getReadType());
            idCardData.setName(name);
            idCardData.setNation(nation);
            idCardData.setSex(sex);
            idCardData.setBirth(birth);
            idCardData.setYear(eventData.getYear());
            idCardData.setMonth(eventData.getMonth());
            idCardData.setDay(eventData.getDay());
            idCardData.setAddress(address);
            idCardData.setIdCardNumber(idCardNumber);
            idCardData.setHeadImg(eventData.getHeadImg());
            if (StringUtils.isEmpty(idCardData.getFrontImg())) {
                idCardData.setFrontImg(eventData.getIdCardImg());
            }

            String policy = idCardData.getPolice();
            String indate = idCardData.getIndate();
            // Example: back scanned first, then front. idCardData already holds police and indate,
            // so verification starts here. If the front came first, this branch does not run, and
            // handleBackSide starts verification instead.
            if (!StringUtils.isEmpty(indate) && !StringUtils.isEmpty(policy)) {
                VerificationActivity.start(this, idCardData, workEntity.getWorkerName(), workEntity.getIdCard(),
                        workEntity.getInOutUuid());
            }
        }
    }

    /**
     * Rejects the scan unless both the validity period (indate) and the issuing authority (police)
     * are present. It then shows them and merges them like the front handler does, with reverseImg
     * taking the place of frontImg.
     */
    private void handleBackSide(IdCardEventData eventData) {
        String indate = eventData.getIndate();
        String police = eventData.getPolice();
        if (StringUtils.isEmpty(indate) || StringUtils.isEmpty(police)) {
            ToastUtils.show(this, "身份证背面数据缺失，请重新扫描");
            return;

        }
        txtBranch.setText(police);
        tvInData.setText(indate);

        if (idCardData == null) {
            idCardData = eventData;

            if (StringUtils.isEmpty(idCardData.getReverseImg())) {
                idCardData.setReverseImg(eventData.getIdCardImg());
            }
        } else {
            idCardData.setPolice(police);
            idCardData.setIndate(indate);
            if (StringUtils.isEmpty(idCardData.getReverseImg())) {
                idCardData.setReverseImg(eventData.getIdCardImg());
            }

            // The front fields are re-read from the merged record. If any is empty, the front has
            // not been accepted yet and verification waits for it.
            String name = idCardData.getName();
            String nation = idCardData.getNation();
            String sex = idCardData.getSex();
            String address = idCardData.getAddress();
            String idCardNumber = idCardData.getIdCardNumber();
            String birth = idCardData.getBirth();

            if (StringUtils.isEmpty(name) || StringUtils.isEmpty(nation) || StringUtils.isEmpty(sex)
                    || StringUtils.isEmpty(address) || StringUtils.isEmpty(idCardNumber) || StringUtils.isEmpty(birth)) {
                return;
            }

            // Logs whether each image is empty; true means that side's image is missing.
            LogUtils.log("frontImg = " + StringUtils.isEmpty(idCardData.getFrontImg()) + "  reverseImg = " +
                    StringUtils.isEmpty(idCardData.getReverseImg()));

            VerificationActivity.start(this, idCardData, workEntity.getWorkerName(), workEntity.getIdCard(),
                    workEntity.getInOutUuid());
        }
    }

    @Override
    protected void onDestroy() {
        if (reader != null) {
            // Releases the scanner before the base class tears down the activity.
            reader.release();
        }
        super.onDestroy();
    }

    /**
     * The entity travels as a Serializable extra under the key that initExtras reads.
     */
    public static void start(Context context, WorkDetailEntity entity) {
        Intent intent = new Intent(context, ReScanIdCardActivity.class);
        intent.putExtra("PARAM_WORK_ENTITY", entity);
        context.startActivity(intent);
    }
}
