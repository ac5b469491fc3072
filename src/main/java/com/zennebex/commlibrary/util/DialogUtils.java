package com.zennebex.commlibrary.util;

import android.content.Context;
import android.content.DialogInterface;

import com.zennebex.commlibrary.R;

/**
 * 弹框工具类
 */
public class DialogUtils {

    /**
     * 确认按钮
     */
    public static void showConfirmDialog(Context context, String content, String title, final DialogInterface.OnClickListener onClickListener) {
        // One action only, labelled with the confirm string resource.
        com.qmuiteam.qmui.widget.dialog.b_2.a builder = new com.qmuiteam.qmui.widget.dialog.b_2.a(context);
        builder.o(content)
                .q(title)
                .c(context.getResources().getString(R.string.confirm), new com.qmuiteam.qmui.widget.dialog.c_2.b_2() {
                    // Runs the optional listener first and then always dismisses, so the dialog
                    // closes whether or not a listener was given.
                    @Override
                    public void a(com.qmuiteam.qmui.widget.dialog.b_2 dialog, int index) {
                        if (onClickListener != null) {
                            onClickListener.onClick(dialog, index);
                        }
                        dialog.dismiss();
                    }
                })
                .d()
                .show();
    }

    /**
     * 取消确认Dialog
     */
    public static void showConfirmCancelDialog(Context context, String content, String title, String cancelTitle, final DialogInterface.OnClickListener onClickListener) {
        com.qmuiteam.qmui.widget.dialog.b_2.a builder = new com.qmuiteam.qmui.widget.dialog.b_2.a(context);
        builder.o(content)
                .q(title)
                .c(context.getResources().getString(R.string.cancel), new com.qmuiteam.qmui.widget.dialog.c_2.b_2() {
                    @Override
                    public void a(com.qmuiteam.qmui.widget.dialog.b_2 dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .c(cancelTitle, new com.qmuiteam.qmui.widget.dialog.c_2.b_2() {
                    @Override
                    public void a(com.qmuiteam.qmui.widget.dialog.b_2 dialog, int index) {
                        if (onClickListener != null) {
                            onClickListener.onClick(dialog, index);
                        }
                        dialog.dismiss();
                    }
                })
                .d()
                .show();
    }

    public static void showCancelableDialog(
            Context context,
            String title,
            String content,
            String lButton,
            final DialogInterface.OnClickListener leftClickListener,
            String rButton,
            final DialogInterface.OnClickListener rightClickListener) {

        // Here title goes to o and content to q, the reverse of the other methods in this class.
        // n(true) is set only here.
        new com.qmuiteam.qmui.widget.dialog.b_2.a(context)
                .o(title)
                .q(content)
                .n(true)
                .c(lButton, new com.qmuiteam.qmui.widget.dialog.c_2.b_2() {
                    @Override
                    public void a(com.qmuiteam.qmui.widget.dialog.b_2 dialog, int index) {
                        if (leftClickListener != null) {
                            leftClickListener.onClick(dialog, index);
                        }
                        dialog.dismiss();
                    }
                })
                .c(rButton, new com.qmuiteam.qmui.widget.dialog.c_2.b_2() {
                    @Override
                    public void a(com.qmuiteam.qmui.widget.dialog.b_2 dialog, int index) {
                        if (rightClickListener != null) {
                            rightClickListener.onClick(dialog, index);
                        }
                        dialog.dismiss();
                    }
                })
                .d()
                .show();
    }

    /**
     * 单个回调按钮dialog
     */
    public static void showSingleListenerDialog(Context context, String content, String title, String secondCmTitle, String rightCmTitle, final DialogInterface.OnClickListener onClickListener) {
        com.qmuiteam.qmui.widget.dialog.b_2.a builder = new com.qmuiteam.qmui.widget.dialog.b_2.a(context);
        builder.o(content)
                .q(title)
                .c(secondCmTitle, new com.qmuiteam.qmui.widget.dialog.c_2.b_2() {
                    @Override
                    public void a(com.qmuiteam.qmui.widget.dialog.b_2 dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .c(rightCmTitle, new com.qmuiteam.qmui.widget.dialog.c_2.b_2() {
                    @Override
                    public void a(com.qmuiteam.qmui.widget.dialog.b_2 dialog, int index) {
                        if (onClickListener != null) {
                            onClickListener.onClick(dialog, index);
                        }
                        dialog.dismiss();
                    }
                })
                .d()
                .show();
    }

}
