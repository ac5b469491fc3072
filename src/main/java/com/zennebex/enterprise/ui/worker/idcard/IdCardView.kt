/*
 * Callback contract: the presenter calls onUpdateSuccess after a successful upload.
 */
package com.zennebex.enterprise.ui.worker.idcard

import com.zennebex.commlibrary.base.presenter.PresenterView

interface IdCardView:PresenterView {
    fun onUpdateSuccess()
}
