/*
 * Reads an identity card through a ConnectionManager at a given address and converts it into an
 * IdCardEventData, using invswlt to turn the card's wlt photo data into bitmap bytes. initialize
 * creates the executor and reader, and it has to come before startRead and onDestroy because both
 * use the executor. Each read runs on the disk-IO executor: disconnect, connect, read, check
 * completeness, then post the outcome to the main thread. There the callback receives the
 * converted card or a failure message. onDestroy queues a disconnect and clears the context and
 * callback.
 */
package com.zennebex.sdk.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zennebex.commlibrary.executor.AppExecutors;
import com.zennebex.commlibrary.util.DateUtils;
import com.zennebex.commlibrary.util.ImageUtils;
import com.zennebex.commlibrary.util.LogUtils;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.sdk.idcard.model.IdCardEventData;
import com.telvetor.ConnectionManager;
import com.telvetor.IdCardInfo;
import com.telvetor.invswlt;

public class WltCardReader implements CardReader{

    private Context context;

    private CardReaderCallback callback = null;
    private AppExecutors executor = null;
    private ConnectionManager reader;

    @Override
    public CardReader initialize(Context context, CardReaderCallback callback) {
        this.context = context;
        this.callback = callback;
        initReader();
        return this;
    }

    @Override
    public void startRead(String address) {
        // A blank address, or a reader whose context and callback were cleared by onDestroy, makes
        // the call a silent no-op.
        if (context == null || callback == null ||
                StringUtils.isBlank(address)) {
            return;
        }
        executor.getDiskIO().execute(() -> readCard(address));

    }

    @Override
    public void onDestroy() {
        // The disconnect is queued on the IO executor; clearing the callback at once means a read
        // still in flight delivers nothing.
        executor.getDiskIO().execute(() -> closeReader());
        context = null;
        callback = null;
    }

    /**
     * A read counts as successful only with non-empty wlt photo data and every text field
     * non-blank.
     */
    private boolean isCardComplete(IdCardInfo card) {
        return card != null && card.wlt != null && card.wlt.length > 0
                && !StringUtils.isBlank(card.birth) && !StringUtils.isBlank(card.name)
                && !StringUtils.isBlank(card.sex) && !StringUtils.isBlank(card.address)
                && !StringUtils.isBlank(card.idNo) && !StringUtils.isBlank(card.nation)
                && !StringUtils.isBlank(card.police) && !StringUtils.isBlank(card.start)
                && !StringUtils.isBlank(card.end);
    }

    private IdCardEventData toCardInfo(IdCardInfo card) {
        IdCardEventData data = new IdCardEventData(1);
        // Stays 0 when the birth text is empty, and 0 fails the check below, so no birth fields
        // are set.
        long birthMillis = 0L;

        if (!StringUtils.isEmpty(card.birth)) {
            birthMillis = DateUtils.parseToMillisSafe(card.birth, "yyyyMMdd");
        }

        data.setName(card.name);
        data.setSex(card.sex);
        data.setAddress(card.address);
        data.setIdCardNumber(card.idNo);
        data.setNation(card.nation);
        data.setPolice(card.police);

        String startDate = card.start;
        String endDate = card.end;

        // Validity dates go from yyyyMMdd to yyyy.MM.dd, for example 20200101 to 2020.01.01; an
        // expiry containing 长期 (long-term) is kept as text.
        startDate = DateUtils.formatMillis(DateUtils.parseToMillisSafe(startDate, "yyyyMMdd"), "yyyy.MM.dd");
        if (!endDate.contains("长期"))
            endDate = DateUtils.formatMillis(DateUtils.parseToMillisSafe(endDate, "yyyyMMdd"), "yyyy.MM.dd");
        data.setStart(startDate);
        data.setEnd(endDate);
        data.setIndate(startDate + "-" + endDate);

        // Birth fields are filled only when the parsed value is positive, or negative and
        // formatting back to the card's birth text; otherwise they stay unset.
        if (birthMillis > 0 || (birthMillis < 0
                && card.birth.trim().equals(DateUtils.formatMillis(birthMillis, "yyyyMMdd")))) {
            // A birth of 19900215 yields 1990-02-15, plus year 1990, month 02 and day 15.
            String year = DateUtils.formatMillis(birthMillis, "yyyy");
            String month = DateUtils.formatMillis(birthMillis, "MM");
            String day = DateUtils.formatMillis(birthMillis, "dd");
            data.setBirth(DateUtils.formatMillis(birthMillis, "yyyy-MM-dd"));
            data.setYear(year);
            data.setMonth(month);
            data.setDay(day);
        }

        // 头像
        try {
            byte[] bmp = invswlt.Wlt2Bmp(card.wlt);
            // Bitmap bytes of any other length are ignored and the head image stays unset; decode
            // errors leave it unset too, after being logged.
            if (bmp != null && bmp.length == 38862) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(bmp, 0, bmp.length);

                if (bitmap != null)
                    data.setHeadImg(ImageUtils.bitmapToBase64(bitmap));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    private void initReader() {
        executor = new AppExecutors();
        // ConnectionManager is built with the context that initialize has just stored.
        reader = new ConnectionManager(context);
    }

    private void closeReader() {
        try {
            if (reader != null) {
                reader.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void readCard(String address) {
        try {
            // Any earlier connection is dropped so each read connects fresh; an exception here
            // goes to the read-error callback.
            reader.disconnect();
            if (reader.connect(address)) {
                IdCardInfo card = reader.readIdCard();
                if (isCardComplete(card)) {
                    LogUtils.log("读卡成功" + card.name);
                    executor.getMainThread().execute(() -> deliverCard(card));
                } else {
                    LogUtils.log("读卡失败， 卡信息为空");
                    executor.getMainThread().execute(() -> notifyReadFailed());
                }

            } else {
                // A failed connect reports a connection message, distinct from the read-failure
                // text.
                executor.getMainThread().execute(() -> notifyDeviceError());
            }
        } catch (Exception e) {
            e.printStackTrace();
            executor.getMainThread().execute(() -> notifyReadError());
        }
    }

    /**
     * Conversion, including photo decoding and base64 encoding, runs here on the main thread.
     */
    private void deliverCard(IdCardInfo card) {
        if (callback != null)
            callback.onResult(toCardInfo(card));
    }

    private void notifyReadFailed() {
        if (callback != null)
            callback.onError("读卡失败");
    }

    private void notifyDeviceError() {
        if (callback != null)
            callback.onError("读卡器连接失败");
    }

    private void notifyReadError() {
        if (callback != null)
            callback.onError("读卡失败");
    }
}
