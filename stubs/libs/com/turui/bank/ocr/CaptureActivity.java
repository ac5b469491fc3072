// Stand-in for the TR (Turui) ID-card OCR SDK (not served by the registry): only the members the app calls.
package com.turui.bank.ocr;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.idcard.TengineID;

/**
 * The SDK's camera scan screen. The stand-in engine never starts, so there is nothing to scan:
 * if launched anyway it returns at once as cancelled.
 */
public class CaptureActivity extends Activity {
    public static final int RESULT_SCAN_IDCAD_OK = 2;
    public static final int RESULT_SCAN_CANCLE = 3;

    public static TengineID tengineID;
    public static String ShowCopyRightTxt;
    /** The whole scanned card and the head photo cut from it, set by a successful scan. */
    public static Bitmap TakeBitmap;
    public static Bitmap SmallBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_SCAN_CANCLE);
        finish();
    }
}
