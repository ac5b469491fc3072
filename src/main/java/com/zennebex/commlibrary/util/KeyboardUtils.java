/*
 * Hides the soft keyboard with the window token of the given EditText, through the input method
 * service of the context.
 */
package com.zennebex.commlibrary.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {
    public static void hideKeyboard(EditText edt, Context context) {
        // 隐藏键盘
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edt.getWindowToken(), 0);
    }
}
