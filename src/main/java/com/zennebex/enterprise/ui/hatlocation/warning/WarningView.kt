/*
 * Callbacks WarningPresenter drives for alarm pages, removal confirmation and alarm type lists.
 */
package com.zennebex.enterprise.ui.hatlocation.warning

import com.zennebex.commlibrary.base.presenter.PresenterView
import com.zennebex.enterprise.data.entity.WarningEntity
import com.zennebex.enterprise.data.entity.WarningTypeEntity

interface WarningView: PresenterView {
    /**
     * endRow is 0 when the response carries none.
     */
    fun showWarnings(list: List<WarningEntity>?, endRow: Long)
    fun onRemoveSuccess()
    fun showWarningTypes(types: List<WarningTypeEntity>?)
}
