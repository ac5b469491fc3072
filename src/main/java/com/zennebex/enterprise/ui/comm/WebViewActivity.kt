/*
 * Shows a web page in a WebViewFragment, with an optional toolbar title, both passed as extras by
 * start. initExtras copies the extras into fields. initView then sets the title only when it is
 * non-empty and adds the fragment to flContainer only when the url is non-empty.
 */
package com.zennebex.enterprise.ui.comm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.zennebex.commlibrary.util.StringUtils
import com.zennebex.enterprise.R
import com.zennebex.enterprise.ui.base.BaseToolbarActivity

class WebViewActivity : BaseToolbarActivity() {

    /**
     * 标题文字
     */
    private var title = ""

    /**
     * 链接
     */
    private var url = ""

    override fun initExtras(bundle: Bundle?) {
        super.initExtras(bundle)
        // Extras are read only when bundle is non-null; otherwise title and url stay "", no
        // fragment is added, and the title comes from getTitleText.
        bundle?.run {
            title = intent.getStringExtra("PARAM_TITLE")
            url = intent.getStringExtra("PARAM_URL")
        }
    }

    override fun initView() {
        super.initView()

        if (title.isNotEmpty()) {
            setTopBarTitle(title)
        }

        if (!StringUtils.isEmpty(url)) {
            supportFragmentManager.beginTransaction().add(R.id.flContainer, WebViewFragment.newInstance(url)).commit()
        }
    }

    /**
     * The real title is set in initView from the extra.
     */
    override fun getTitleText(): String = ""

    override fun getStatusBarColor(): Int = ContextCompat.getColor(this, R.color.statusbar_color_green)

    override fun getLayoutId(): Int = R.layout.activity_webview

    override fun getBackIconRes(): Int = R.drawable.ic_navi_back_red

    companion object {
        @JvmStatic
        fun start(context: Context, title: String, url: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("PARAM_TITLE", title)
            intent.putExtra("PARAM_URL", url)
            context.startActivity(intent)
        }
    }
}
