/*
 * Function object that forwards fence items to the presenter's view, doing nothing while the view
 * is null.
 */
package com.zennebex.enterprise.ui.hatlocation.worker

import com.zennebex.enterprise.data.entity.FenceItemBean

class FenceItemsCallback(private val presenter: WorkerLocationPresenter) : (List<FenceItemBean>?) -> Unit{
    override fun invoke(list: List<FenceItemBean>?) {
        presenter.view?.showFenceItems(list)
    }
}
