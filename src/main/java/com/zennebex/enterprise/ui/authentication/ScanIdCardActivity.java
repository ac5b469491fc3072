/*
 * Reads the front and back of an ID card through an IdCardScanner and fills the form views. The
 * Front and Back buttons start a scan and set isFrontSide, which onCardInfo uses to route the
 * result to handleFrontInfo or handleBackInfo. Both handlers merge into the single cardInfo
 * object, and whichever side completes the pair opens AuthenticationInfoActivity in mode 0. The
 * manual button opens that screen in mode 2 with no data. The scanner is created in initData,
 * receives every activity result, and is released in onDestroy.
 */
package com.zennebex.enterprise.ui.authentication;

import android.content.Intent;
import android.graphics.Bitmap;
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
import com.zennebex.enterprise.ui.base.BaseToolbarActivity;
import com.zennebex.sdk.idcard.model.IdCardEventData;
import com.zennebex.sdk.idcard.scan.IdCardCallback;
import com.zennebex.sdk.idcard.scan.IdCardScanner;

/**
 * 功能描述：扫描公安系统身份证/手动添加
 */

public class ScanIdCardActivity extends BaseToolbarActivity implements IdCardCallback {

    @BindView(R.id.imgHead)
    ImageView imgHead;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtSex)
    TextView txtSex;
    @BindView(R.id.txtNation)
    TextView txtNation;
    @BindView(R.id.txtBranch)
    TextView txtBranch;
    @BindView(R.id.tvInData)
    TextView tvInData;
    @BindView(R.id.txtYear)
    TextView txtYear;
    @BindView(R.id.txtMonth)
    TextView txtMonth;
    @BindView(R.id.txtDay)
    TextView txtDay;
    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @BindView(R.id.txtIdacard)
    TextView txtIdacard;


    private IdCardScanner idCardReader;
    /**
     * Read only when a scan result arrives, so it reflects the last scan button pressed.
     */
    private boolean isFrontSide = false;

    /**
     * Starts null and is never reset; the first accepted result of either side becomes this
     * object, and later results are copied into it.
     */
    private IdCardEventData cardInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_id_card_scan;
    }

    private boolean frontScanned = false;

    @Override
    public void onCardInfo(IdCardEventData data) {
        if (isFrontSide) {
            handleFrontInfo(data);
        } else {
            handleBackInfo(data);
        }
        if (data != null) {
            String eventId = data.getIdCardImg();
            if (!StringUtils.isEmpty(eventId)) {
                saveIdCardImage(eventId);
            }
        }
    }

    /**
     * The name uses the yyyyMMddHHmmss pattern, a 14-digit timestamp to the second plus ".jpeg",
     * so two saves within the same second get the same file name. Any decode or write exception is
     * printed and swallowed, so a failed save never interrupts the scan flow.
     */
    private void saveIdCardImage(String imageBase64) {
        try {
            Bitmap bitmap = ImageUtils.decodeBase64ToBitmap(imageBase64);
            if (bitmap == null) return;
            String imageName = DateUtils.formatNow("yyyyMMddHHmmss") + ".jpeg";
            FileUtils.saveBitmap(AppDirectories.idCardDir, imageName, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back data needs both indate and police; otherwise a toast is shown and neither the views nor
     * cardInfo change.
     */
    private void handleBackInfo(IdCardEventData data) {
        String indate = data.getIndate();
        String police = data.getPolice();
        if (StringUtils.isEmpty(indate) || StringUtils.isEmpty(police)) {
            ToastUtils.show(this, "\u8eab\u4efd\u8bc1\u80cc\u9762\u6570\u636e\u7f3a\u5931\uff0c\u8bf7\u91cd\u65b0\u626b\u63cf");
            return;
        }
        txtBranch.setText(police);
        tvInData.setText(indate);
        // When the back side arrives first, the back data object itself becomes cardInfo and the
        // front fields stay as that object carries them; no screen is opened on this path.
        if (cardInfo == null) {
            cardInfo = data;
            if (StringUtils.isEmpty(cardInfo.getReverseImg())) {
                cardInfo.setReverseImg(data.getIdCardImg());
            }
        } else {
            cardInfo.setPolice(police);
            cardInfo.setIndate(indate);

            // Only the first accepted back image is kept; rescanning the back updates indate and
            // police but not the reverse image.
            if (StringUtils.isEmpty(cardInfo.getReverseImg())) {
                cardInfo.setReverseImg(data.getIdCardImg());
            }

            String name = cardInfo.getName();
            String nation = cardInfo.getNation();
            String sex = cardInfo.getSex();
            String address = cardInfo.getAddress();
            String idcard = cardInfo.getIdCardNumber();
            String birth = cardInfo.getBirth();
            // All six front fields must be non-empty for the pair to count as complete; otherwise
            // the activity waits for a front scan.
            if (StringUtils.isEmpty(name) || StringUtils.isEmpty(nation) || StringUtils.isEmpty(sex) || StringUtils.isEmpty(address) || StringUtils.isEmpty(idcard) || StringUtils.isEmpty(birth)) {

            } else {
                LogUtils.debug("frontImg = " + StringUtils.isEmpty(cardInfo.getFrontImg()) + "  reverseImg = " + StringUtils.isEmpty(cardInfo.getReverseImg()));
                // Because cardInfo persists, every later accepted scan of either side after
                // completion opens this screen again.
                AuthenticationInfoActivity.start(this, 0, cardInfo);
            }
        }
    }

    /**
     * 解析身份证正面数据
     */
    private void handleFrontInfo(IdCardEventData data) {
        // For this side the head image field holds base64 data, which is decoded below rather than
        // read as a file.
        String filePath = data.getHeadImg();
        String name = data.getName();
        String nation = data.getNation();
        String sex = data.getSex();
        String address = data.getAddress();
        String idcard = data.getIdCardNumber();
        String birth = data.getBirth();
        // All six fields are required; year, month and day are shown afterwards but are not
        // checked.
        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(nation) || StringUtils.isEmpty(sex) || StringUtils.isEmpty(address) || StringUtils.isEmpty(idcard) || StringUtils.isEmpty(birth)) {
            ToastUtils.show(this, "\u8eab\u4efd\u8bc1\u6b63\u9762\u6570\u636e\u7f3a\u5931\uff0c\u8bf7\u91cd\u65b0\u626b\u63cf");
            return;
        }
        if (!StringUtils.isEmpty(filePath)) {
            // A bad head image only leaves imgHead unchanged; the text fields are still filled and
            // the data is still merged.
            try {
                Bitmap bitmap = ImageUtils.decodeBase64ToBitmap(filePath);
                imgHead.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        txtName.setText(name);
        txtNation.setText(nation);
        txtSex.setText(sex);
        txtYear.setText(data.getYear());
        txtMonth.setText(data.getMonth());
        txtDay.setText(data.getDay());
        txtAddress.setText(address);
        txtIdacard.setText(idcard);
        if (cardInfo == null) {
            cardInfo = data;
            if (StringUtils.isEmpty(cardInfo.getFrontImg())) {
                cardInfo.setFrontImg(data.getIdCardImg());
            }
        } else {
            // Every front field, including readType and headImg, is overwritten by the newest
            // front scan, while frontImg keeps the first card image set.
            cardInfo.setReadType(data.getReadType());
            cardInfo.setName(name);
            cardInfo.setNation(nation);
            cardInfo.setSex(sex);
            cardInfo.setBirth(birth);
            cardInfo.setYear(data.getYear());
            cardInfo.setMonth(data.getMonth());
            cardInfo.setDay(data.getDay());
            cardInfo.setAddress(address);
            cardInfo.setIdCardNumber(idcard);
            cardInfo.setHeadImg(data.getHeadImg());
            if (StringUtils.isEmpty(cardInfo.getFrontImg())) {
                cardInfo.setFrontImg(data.getIdCardImg());
            }
            String indate = cardInfo.getIndate();
            String police = cardInfo.getPolice();
            // The pair is complete only once a back scan has supplied both indate and police.
            if (StringUtils.isEmpty(indate) || StringUtils.isEmpty(police)) {

            } else {
                AuthenticationInfoActivity.start(this, 0, cardInfo);
            }
        }
        frontScanned = true;

    }

    /**
     * The scanner's own message is shown as is, and the code is not used.
     */
    @Override
    public void onError(int code, String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void onCancel() {
        ToastUtils.show(this, "\u53d6\u6d88\u4e86\u626b\u63cf");
    }

    @Override
    protected void initData() {
        super.initData();
        // The activity serves as both the context and the IdCardCallback, so results arrive in
        // onCardInfo, onError and onCancel.
        idCardReader = new IdCardScanner(this, this);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also passed to the scanner, whatever its request code.
        idCardReader.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.btnFront, R.id.btnBack, R.id.btnManual})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnFront:
                // If the scanner does not exist yet, the scan buttons do nothing.
                if (idCardReader != null) {
                    idCardReader.startScan();
                    isFrontSide = true;

                }
                break;
            case R.id.btnBack:
                if (idCardReader != null) {
                    idCardReader.startScan();
                    isFrontSide = false;
                }
                break;
            case R.id.btnManual:
                // Mode 2 with null data opens the form for manual entry without any scanned
                // values.
                AuthenticationInfoActivity.start(this, 2, null);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The scanner is released before super.onDestroy.
        if (idCardReader != null) {
            idCardReader.release();
        }
        super.onDestroy();
    }

    @Override
    protected String getTitleText() {
        return "\u516c\u5b89\u7cfb\u7edf\u8eab\u4efd\u771f\u4f2a\u67e5\u8be2";
    }

}
