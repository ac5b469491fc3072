// Stand-in for the TR (Turui) ID-card OCR SDK (not served by the registry): only the members the app calls.
package com.idcard;

import android.content.Context;

import java.io.Serializable;

/**
 * The recognition engine is native vendor code with a time-limited licence that cannot be had
 * here: the stand-in has no licence key, so TR_StartUP always reports the engine as expired.
 */
public class TRECAPIImpl implements Serializable {

    public String TR_GetEngineTimeKey() {
        return "";
    }

    public TStatus TR_StartUP(Context context, String timeKey) {
        return TStatus.TR_TIME_OUT;
    }

    public void TR_ClearUP() {
    }
}
