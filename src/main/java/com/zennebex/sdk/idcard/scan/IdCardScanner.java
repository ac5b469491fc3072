/*
 * Runs an ID-card capture by starting the OCR engine's CaptureActivity and turns its result into
 * an IdCardEventData for the callback. startScan authorizes the engine and launches the activity
 * with request code 0. The host activity must forward its onActivityResult here, where the result
 * code decides between handleCardResult and onCancel. Text fields come from the CardInfo extra and
 * images from static bitmaps on CaptureActivity. release clears the engine once scanning is over.
 */
package com.zennebex.sdk.idcard.scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.zennebex.commlibrary.util.DateUtils;
import com.zennebex.commlibrary.util.ImageUtils;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.sdk.idcard.model.IdCardEventData;
import com.idcard.CardInfo;
import com.idcard.TFieldID;
import com.idcard.TRECAPIImpl;
import com.idcard.TStatus;
import com.idcard.TengineID;
import com.turui.bank.ocr.CaptureActivity;

import java.text.ParseException;

public class IdCardScanner {
    private Activity activity;
    private IdCardCallback callback;
    private TRECAPIImpl engine;

    public IdCardScanner(Activity activity, IdCardCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.engine = new TRECAPIImpl();
    }

    /**
     * An exception outside the inner date blocks reports error -2 and skips onCardInfo. For
     * example, a missing "cardinfo" extra makes the getFieldString calls throw. Date-parsing
     * failures only leave the date fields unset, and the record is still delivered.
     */
    private void handleCardResult(Intent data) {
        IdCardEventData idCardEventData = new IdCardEventData(IdCardEventData.TYPE_SCAN);
        try {
            CardInfo cardinfo = (CardInfo) data.getSerializableExtra("cardinfo");
            // Both bitmaps are read from static fields, not from the Intent. Either may be null,
            // and the matching image field then stays null.
            Bitmap head = CaptureActivity.SmallBitmap;
            Bitmap card = CaptureActivity.TakeBitmap;
            if (card != null) {
                card = ImageUtils.scaleBitmap(card, 576, 324);
                idCardEventData.setIdCardImg(ImageUtils.bitmapToBase64(card));
            }
            if (head != null) {
                idCardEventData.setHeadImg(ImageUtils.bitmapToBase64(head));
            }
            String name = cardinfo.getFieldString(TFieldID.NAME);
            String sex, picname;
            sex = cardinfo.getFieldString(TFieldID.SEX);
            // The ADDRESS field is held in picname and stored through setAddress.
            picname = cardinfo.getFieldString(TFieldID.ADDRESS);
            String licensenum = cardinfo.getFieldString(TFieldID.NUM);
            String birth = cardinfo.getFieldString(TFieldID.BIRTHDAY);
            String valid = cardinfo.getFieldString(TFieldID.PERIOD);
            String nation = cardinfo.getFieldString(TFieldID.FOLK);
            String police = cardinfo.getFieldString(TFieldID.ISSUE);
            // These start as empty strings so the year, month and day fields are "" rather than
            // null when birth is absent or fails to parse.
            String year = "", month = "", day = "";
            if (!StringUtils.isEmpty(birth)) {
                try {
                    // For example, "1990年01月02日" yields birth "1990-01-02", year "1990", month
                    // "01" and day "02".
                    long l = DateUtils.parseToMillis(birth, "yyyy年MM月dd日");
                    idCardEventData.setBirth(DateUtils.formatMillis(l, "yyyy-MM-dd"));
                    year = DateUtils.formatMillis(l, "yyyy");
                    month = DateUtils.formatMillis(l, "MM");
                    day = DateUtils.formatMillis(l, "dd");
                } catch (ParseException ex) {
                    ex.printStackTrace();
                }
            }
            idCardEventData.setName(name);
            idCardEventData.setPolice(police);
            idCardEventData.setSex(sex);
            idCardEventData.setNation(nation);
            idCardEventData.setYear(year);
            idCardEventData.setMonth(month);
            idCardEventData.setDay(day);
            idCardEventData.setAddress(picname);
            idCardEventData.setIdCardNumber(licensenum);
            if (!StringUtils.isEmpty(valid)) {
                //先格式化一下戳
                try {
                    // For example, "2015.03.04-2035.03.04" gives start and end both reformatted as
                    // yyyy.MM.dd, and indate "2015.03.04-2035.03.04". With only one part, split[1]
                    // throws, the catch below absorbs it, and start, end and indate stay null.
                    String[] split = valid.split("-");
                    if (split == null || split.length == 0) {
                        throw new IllegalArgumentException(valid);
                    }
                    String start = DateUtils.formatMillis(DateUtils.parseToMillis(split[0], "yyyy.MM.dd"), "yyyy.MM.dd");
                    // An end part containing 长期 is kept verbatim instead of being parsed as a
                    // date.
                    String end = split[1];
                    if (!split[1].contains("长期")) {
                        end = DateUtils.formatMillis(DateUtils.parseToMillis(split[1], "yyyy.MM.dd"), "yyyy.MM.dd");
                    }
                    idCardEventData.setStart(start);
                    idCardEventData.setEnd(end);
                    idCardEventData.setIndate(start + "-" + end);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onError(-2, "身份证数据处理失败");
            return;
        }
        // This is reached only when no exception escaped above. Individual fields may still be
        // null or empty.
        callback.onCardInfo(idCardEventData);
    }

    /**
     * This calls TR_ClearUP on the engine created in the constructor. Call it once no more scans
     * will start.
     */
    public void release() {
        if (engine != null) engine.TR_ClearUP();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 matches the one used by startScan. Result codes other than the OK and
        // cancel codes produce no callback at all.
        if (callback == null || data == null || requestCode != 0) return;
        if (resultCode == CaptureActivity.RESULT_SCAN_IDCAD_OK) {
            handleCardResult(data);
        } else if (resultCode == CaptureActivity.RESULT_SCAN_CANCLE) {
            callback.onCancel();
        }
    }

    public void startScan() {
        if (engine == null) return;
        // Only the three statuses below are handled. Any other status returns without starting the
        // capture or calling the callback.
        TStatus authorizeState = engine.TR_StartUP(this.activity, engine.TR_GetEngineTimeKey());
        if (authorizeState == TStatus.TR_TIME_OUT) {
            callback.onError(-1, "图像识别引擎过期");
        } else if (authorizeState == TStatus.TR_FAIL) {
            callback.onError(-1, "图像识别引擎初始化失败");
        } else if (authorizeState == TStatus.TR_OK) {
            CaptureActivity.tengineID = TengineID.TIDCARD2;
            CaptureActivity.ShowCopyRightTxt = "";
            Intent i = new Intent(this.activity, CaptureActivity.class);
            // The engine goes into the Intent as an extra, so TRECAPIImpl has to be Serializable or
            // Parcelable.
            i.putExtra("engine", this.engine);
            this.activity.startActivityForResult(i, 0);
        }
    }

}
