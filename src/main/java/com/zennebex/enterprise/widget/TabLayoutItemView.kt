/*
 * A tab item view that inflates an icon and a title into itself and switches their selected state
 * together. setTabContent supplies the icon as a background together with the title text.
 * setTabSelect flips the selection on both, so selector resources can restyle them at once.
 */
package com.zennebex.enterprise.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.zennebex.enterprise.R

/**
 * @Description: tab项布局
 */
class TabLayoutItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var mView: View
    private lateinit var imgIcon: ImageView
    private lateinit var txtTitle: TextView

    init {
        initView()
    }

    /**
     * 初始化
     */
    private fun initView() {

        // Inflating with this view as the root attaches the layout and returns this view, so mView
        // is the item itself. The params set below then make the item fill its parent.
        mView = LayoutInflater.from(context).inflate(R.layout.view_tab_tiem, this)
        imgIcon = mView.findViewById(R.id.img_tab_icon)
        txtTitle = mView.findViewById(R.id.txt_tab_name)

        mView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }

    /**
     * 设置title name和图标资源
     */
    fun setTabContent(title: String, @DrawableRes iconRes: Int) {
        imgIcon.setBackgroundResource(iconRes)
        txtTitle.text = title
    }

    /**
     * 改变选择状态 不同的UI
     */
    fun setTabSelect(select: Boolean) {
        imgIcon.isSelected = select
        txtTitle.isSelected = select
    }
}
