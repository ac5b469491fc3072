/*
 * The screen side of project loading; the list it is shown may be null.
 */
package com.zennebex.enterprise.ui.hatlocation.project

import com.zennebex.commlibrary.base.presenter.PresenterView
import com.zennebex.enterprise.data.entity.LocationProjectEntity

interface ProjectLocationView : PresenterView {
    fun showProjects(projects: List<LocationProjectEntity>?)
}
