package com.zennebex.sdk.card;

import android.content.Context;

/**
 * A card reader behind CardReaderFactory: initialize once, then startRead with the reader's
 * Bluetooth address; each read ends in one CardReaderCallback call on the main thread.
 */
public interface CardReader {

    CardReader initialize(Context context, CardReaderCallback callback);

    void startRead(String address);

    void onDestroy();
}
