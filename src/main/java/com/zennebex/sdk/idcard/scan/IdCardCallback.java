/*
 * Reports how a scan ended: parsed card data, user cancellation, or an error code with a message.
 */
package com.zennebex.sdk.idcard.scan;

import com.zennebex.sdk.idcard.model.IdCardEventData;

public interface IdCardCallback {
    void onCardInfo(IdCardEventData data);

    void onCancel();

    void onError(int code, String message);
}
