/*
 * Builds and shows QMUI message dialogs with one or two text actions. Each action that has a
 * listener calls it with the dialog and the index QMUI passes, then dismisses the dialog; a null
 * listener just dismisses. In showConfirmDialog, showConfirmCancelDialog and
 * showSingleListenerDialog the content argument is shown as the title and the title argument as
 * the message.
 */
package com.zennebex.commlibrary.util;

import android.content.Context;
import android.content.DialogInterface;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.zennebex.commlibrary.R;

/**
 * 弹框工具类
 */
public class DialogUtils {

    /**
     * 确认按钮
     */
    public static void showConfirmDialog(Context context, String content, String title, final DialogInterface.OnClickListener onClickListener) {
        // The only action's label comes from the R.string.confirm resource, so the caller supplies
        // no button text here.
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
        builder.setTitle(content)
                .setMessage(title)
                .addAction(context.getResources().getString(R.string.confirm), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        if (onClickListener != null) {
                            // The listener runs before dismiss, so the dialog is still showing
                            // when it is called.
                            onClickListener.onClick(dialog, index);
                        }
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * 取消确认Dialog
     */
    public static void showConfirmCancelDialog(Context context, String content, String title, String cancelTitle, final DialogInterface.OnClickListener onClickListener) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
        // Two actions: the first, labelled from R.string.cancel, only dismisses; the second uses
        // cancelTitle as its label and is the one that runs onClickListener.
        builder.setTitle(content)
                .setMessage(title)
                .addAction(context.getResources().getString(R.string.cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Dismisses without any callback, so the caller is not told when this
                        // button is pressed.
                        dialog.dismiss();
                    }
                })
                .addAction(cancelTitle, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        if (onClickListener != null) {
                            onClickListener.onClick(dialog, index);
                        }
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Buttons are added left first, then right, each with its own optional listener.
     */
    public static void showCancelableDialog(
            Context context,
            String title,
            String content,
            String lButton,
            final DialogInterface.OnClickListener leftClickListener,
            String rButton,
            final DialogInterface.OnClickListener rightClickListener) {

        // Here title goes to setTitle and content to setMessage, the reverse of the other methods in this class.
        // setCancelable(true) is set only here.
        new QMUIDialog.MessageDialogBuilder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(true)
                .addAction(lButton, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The left and right listeners are independent; either may be null, and
                        // each button still closes the dialog.
                        if (leftClickListener != null) {
                            leftClickListener.onClick(dialog, index);
                        }
                        dialog.dismiss();
                    }
                })
                .addAction(rButton, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        if (rightClickListener != null) {
                            rightClickListener.onClick(dialog, index);
                        }
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * 单个回调按钮dialog
     */
    public static void showSingleListenerDialog(Context context, String content, String title, String secondCmTitle, String rightCmTitle, final DialogInterface.OnClickListener onClickListener) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
        // Same layout as showConfirmCancelDialog, but both labels come from the caller:
        // secondCmTitle only dismisses and rightCmTitle runs the listener.
        builder.setTitle(content)
                .setMessage(title)
                .addAction(secondCmTitle, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(rightCmTitle, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        if (onClickListener != null) {
                            onClickListener.onClick(dialog, index);
                        }
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

}
