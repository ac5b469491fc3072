/*
 * Callbacks the storey presenter uses to deliver building lists and storey worker lists, and
 * either may receive null.
 */
package com.zennebex.enterprise.ui.hatlocation.storey

import com.zennebex.commlibrary.base.presenter.PresenterView
import com.zennebex.enterprise.data.entity.StoreyBean
import com.zennebex.enterprise.data.entity.StoreyWorkerBean

interface StoreyView : PresenterView {
    fun showStoreys(result: List<StoreyBean>?)
    fun showStoreyWorkers(result: List<StoreyWorkerBean>?)
}
