/*
 * Lets the user delete their account. A button opens a confirmation dialog, and its listener asks
 * the presenter to send the removal request. When the presenter reports success through
 * showRemoveResult, the stored login is wiped and a non-cancelable RemoveAccountDialog appears.
 * Agreeing to it closes MainActivity and this screen, and opens LoginActivity.
 */
package com.zennebex.enterprise.ui.my.account

import android.content.Context
import android.content.Intent
import android.widget.Button
import com.zennebex.commlibrary.util.DialogUtils
import com.zennebex.enterprise.R
import com.zennebex.enterprise.cache.LoginCache
import com.zennebex.enterprise.ui.base.BaseToolbarActivity
import com.zennebex.enterprise.ui.main.MainActivity
import com.zennebex.enterprise.ui.start.LoginActivity

class RemoveAccountActivity : BaseToolbarActivity(), RemoveAccountView {
    override fun getLayoutId(): Int = R.layout.activity_remove_account

    override fun getTitleText(): String = "注销账号"

    private var presenter: RemoveAccountPresenter? = null


    override fun initView() {
        super.initView()

        setStatusBarColor(resources.getColor(R.color.white))
        // The presenter is built here, before the button listener is attached, so it exists by the
        // time a tap can reach it.
        presenter = RemoveAccountPresenterImpl(this, this)

        findViewById<Button>(R.id.btnSure).setOnClickListener {
            DialogUtils.showSingleListenerDialog(this, "提示",
                "确定要注销账号吗？", "取消", "确定") { _, _ ->
                presenter?.requestRemove()
            }
        }
    }

    override fun showRemoveResult() {
        // Runs only after the server accepted the removal. The token is blanked and the cache
        // cleared before the dialog shows, so the user is signed out even if they never tap agree.
        LoginCache.setToken("")
        LoginCache.clear()
        val removeAccountDialog = RemoveAccountDialog()
        removeAccountDialog.show(supportFragmentManager, "remove")
        // Not cancelable, so back presses and outside touches cannot skip the agree button that
        // leads to login.
        removeAccountDialog.isCancelable = false
        removeAccountDialog.setOnAgreeListener(object : RemoveAccountDialog.OnAgreeListener {
            override fun onAgree() {
                activityManager.finishActivity(MainActivity::class.java)
                LoginActivity.start(context)
                finish()
            }
        })
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, RemoveAccountActivity::class.java)
            context.startActivity(intent)
        }
    }
}
