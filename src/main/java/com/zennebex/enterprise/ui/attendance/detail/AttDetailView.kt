/*
 * Receives the attendance detail record and its item list from AttDetailPresenter.
 */
package com.zennebex.enterprise.ui.attendance.detail

import com.zennebex.commlibrary.base.presenter.PresenterView
import com.zennebex.enterprise.data.entity.AttDetail
import com.zennebex.enterprise.data.entity.AttDetailItem

interface AttDetailView : PresenterView {
    fun showAttDetail(detail: AttDetail?)

    fun showAttDetailItems(items: List<AttDetailItem>)
}
