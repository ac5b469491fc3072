/*
 * Small helpers for adapters and views: emptying a quick adapter, forcing haptic feedback, loading
 * an image URL and toggling visibility.
 */
package com.zennebex.enterprise.util

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zennebex.commlibrary.image.ImageLoader


fun <D, V : BaseViewHolder> BaseQuickAdapter<D, V>.clearData() {
    data.clear()
    notifyDataSetChanged()
}

/**
 * 单击振动
 */
fun View.hapticFeedback() {
    // With FLAG_IGNORE_GLOBAL_SETTING, the feedback fires even when touch feedback is turned off
    // system-wide.
    performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
}

/**
 * 加载图片
 */
fun ImageView.loadImage(url: String) {
    ImageLoader.load(context, url, this)
}

/**
 * 设置可见性
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
