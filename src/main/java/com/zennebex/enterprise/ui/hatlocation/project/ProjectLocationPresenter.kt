/*
 * Supplies the project list to the view, either from ProjectCache when allowed and non-empty or by
 * fetching it from the report service and refreshing the cache.
 */
package com.zennebex.enterprise.ui.hatlocation.project

import com.zennebex.commlibrary.base.presenter.ActivityPresenter
import com.zennebex.commlibrary.rxutil.RxTransformers
import com.zennebex.enterprise.api.ApiFactory
import com.zennebex.enterprise.data.entity.LocationProjectEntity
import com.zennebex.enterprise.data.http.observer.CallBack
import com.zennebex.enterprise.ui.base.BaseActivity

class ProjectLocationPresenter(view: ProjectLocationView, activity: BaseActivity) :
    ActivityPresenter<ProjectLocationView, BaseActivity>(view, activity), ProjectLocationActions {
    override fun loadProjects(useCache: Boolean) {
        // The cache is used only when the caller asks for it and it holds at least one project; an
        // empty cache always falls through to the network.
        if (useCache && ProjectCache.getProjects().isNotEmpty()) {
            view.showProjects(ProjectCache.getProjects())
            return
        }

        RxTransformers.applySchedulersWithLifecycle(
            ApiFactory.getReportService().getMapProjects(),
            activity
        ).subscribe(object : CallBack<List<LocationProjectEntity>>(view){
            override fun onSuccess(data: List<LocationProjectEntity>?) {
                super.onSuccess(data)
                // A null result leaves the cache unchanged, because setProjects ignores null, yet
                // the view still receives that null.
                ProjectCache.setProjects(data?.toMutableList())
                view.showProjects(data)
            }
        })

    }
}
