/*
 * Callback the presenter uses when the server accepts account removal.
 */
package com.zennebex.enterprise.ui.my.account

import com.zennebex.commlibrary.base.presenter.PresenterView

interface RemoveAccountView : PresenterView {
    fun showRemoveResult()
}
