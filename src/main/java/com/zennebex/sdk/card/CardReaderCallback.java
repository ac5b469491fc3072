/*
 * Receives one card read's outcome: the card's data or an error message.
 */
package com.zennebex.sdk.card;

import com.zennebex.sdk.idcard.model.IdCardEventData;

public interface CardReaderCallback {

    void onResult(IdCardEventData data);

    void onError(String message);
}
