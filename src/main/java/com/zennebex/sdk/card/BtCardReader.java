/*
 * Reads an identity card over Bluetooth through the card SDK's BtReadClient and converts the
 * result into an IdCardEventData for the caller. initialize must run first: it stores the context
 * and callback and creates the executors and client, and startRead does nothing until they exist.
 * Each read runs on the disk-IO executor: it closes any earlier Bluetooth and server sessions,
 * connects to the given address and then to the remote card server, and reads the card. Every
 * outcome is posted to the main thread, where the callback gets either the converted card or a
 * generic failure message; onDestroy disconnects and clears the callback.
 */
package com.zennebex.sdk.card;

import android.content.Context;
import android.graphics.Bitmap;

import com.zennebex.commlibrary.executor.AppExecutors;
import com.zennebex.commlibrary.util.DateUtils;
import com.zennebex.commlibrary.util.ImageUtils;
import com.zennebex.commlibrary.util.LogUtils;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.sdk.idcard.model.IdCardEventData;
import com.kaer.sdk.IDCardItem;
import com.kaer.sdk.bt.BtReadClient;

public class BtCardReader implements CardReader {

    /**
     * Cleared by onDestroy; each notifier checks it on the main thread, so results that arrive
     * after destroy are dropped.
     */
    private CardReaderCallback callback = null;
    private AppExecutors executor = null;
    private BtReadClient client = null;

    private Context context;

    @Override
    public CardReader initialize(Context context, CardReaderCallback callback) {
        this.context = context;
        this.callback = callback;
        initClient();
        return this;
    }

    @Override
    public void startRead(String address) {
        if (executor == null || callback == null || client == null)
            return;

        // Connecting and reading block, so they run on the disk-IO executor and report back
        // through the main-thread executor.
        executor.getDiskIO().execute(() -> readCard(address));
    }

    @Override
    public void onDestroy() {
        context = null;
        callback = null;
        if (client != null) {
            client.disconnectBt();
            client.disconnectServer();
        }
    }

    /**
     * Only a card with a photo bitmap and every text field non-blank counts as read; a null card
     * fails the first test.
     */
    private boolean isCardComplete(IDCardItem card) {
        return card != null && card.picBitmap != null && !StringUtils.isBlank(card.partyName)
                && !StringUtils.isBlank(card.gender) && !StringUtils.isBlank(card.nation)
                && !StringUtils.isBlank(card.bornDay) && !StringUtils.isBlank(card.certNumber)
                && !StringUtils.isBlank(card.certAddress) && !StringUtils.isBlank(card.bornDay)
                && !StringUtils.isBlank(card.certOrg) && !StringUtils.isBlank(card.effDate)
                && !StringUtils.isBlank(card.expDate);
    }

    /**
     * Each derived group sits in its own try block, so a bad birth or validity date leaves only
     * those fields unset; a bornDay of 19900215 gives year 1990, month 02, day 15.
     */
    private IdCardEventData toCardInfo(IDCardItem card) {
        IdCardEventData data = new IdCardEventData();
        data.setReadType(1);
        data.setName(card.partyName);
        data.setSex(card.gender);
        data.setNation(card.nation);
        data.setBirth(card.bornDay);
        data.setIdCardNumber(card.certNumber);
        data.setAddress(card.certAddress);

        try {
            long birthMillis = DateUtils.parseToMillisSafe(card.bornDay, "yyyyMMdd");
            String year = DateUtils.formatMillis(birthMillis, "yyyy");
            String month = DateUtils.formatMillis(birthMillis, "MM");
            String day = DateUtils.formatMillis(birthMillis, "dd");
            data.setYear(year);
            data.setMonth(month);
            data.setDay(day);
        } catch (Exception e) {
            e.printStackTrace();
        }
        data.setPolice(card.certOrg);

        // 时间
        try {
            String startDate = card.effDate;

            startDate = DateUtils.formatMillis(DateUtils.parseToMillisSafe(startDate, "yyyyMMdd"), "yyyy.MM.dd");
            data.setStart(startDate);
            String endDate = card.expDate;
            // An expiry containing 长期 (long-term) is kept as text; otherwise 20300101 becomes
            // 2030.01.01, giving a range such as 2020.01.01-2030.01.01.
            if (!endDate.contains("长期"))
                endDate = DateUtils.formatMillis(DateUtils.parseToMillisSafe(card.expDate, "yyyyMMdd"), "yyyy.MM.dd");
            data.setEnd(endDate);
            data.setIndate(startDate + "-" + endDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Bitmap bitmap = card.picBitmap;
        if (bitmap != null) {
            try {
                data.setHeadImg(ImageUtils.bitmapToBase64(bitmap));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    private void initClient() {
        executor = new AppExecutors();
        client = BtReadClient.getInstance();
    }

    private void readCard(String address) {
        try {
            // Earlier sessions are closed first so each read starts fresh; a failure here is only
            // logged.
            client.disconnectBt();
            client.disconnectServer();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (client.connectBt(address)) {
                int code = client.connectServer(context, "wss://sam.kaercloud.top", "demo", "demo");
                // Only code 0 goes on to the read; any other code is logged and reported as a
                // server error.
                if (code == 0) {
                    IDCardItem card = client.readCert(code);
                    if (isCardComplete(card)) {
                        executor.getMainThread().execute(() -> deliverCard(card));
                    } else {
                        executor.getMainThread().execute(() -> notifyInvalidCard());
                    }
                } else {
                    LogUtils.log("KAER读卡失败 code = " + code);
                    executor.getMainThread().execute(() -> notifyServerError());
                }
            } else {
                LogUtils.log("KAER读卡失败 code = 186");
                executor.getMainThread().execute(() -> notifyBtConnectError());
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.log("KAER读卡失败 Exception = " + e.getMessage());
            executor.getMainThread().execute(() -> notifyReadException());
        }
    }

    private void notifyServerError() {
        if (callback != null) callback.onError("读取失败");
    }

    /**
     * Conversion, including base64 encoding of the photo, runs here on the main thread.
     */
    private void deliverCard(IDCardItem card) {
        if (callback != null) callback.onResult(toCardInfo(card));
    }

    private void notifyInvalidCard() {
        if (callback != null) callback.onError("读取失败");
    }

    private void notifyBtConnectError() {
        if (callback != null) callback.onError("读取失败");
    }

    private void notifyReadException() {
        if (callback != null) callback.onError("读取失败");
    }
}
