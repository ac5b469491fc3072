package com.zennebex.commlibrary.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void show(Context context, String msg) {
        if (context == null || msg == null) return;
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a failure with its numeric error code, e.g. a map search result code.
     */
    public static void showErrorCode(Context context, int code) {
        show(context, "请求失败，错误码：" + code);
    }
}
