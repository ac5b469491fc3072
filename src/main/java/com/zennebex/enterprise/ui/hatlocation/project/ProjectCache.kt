/*
 * Process-wide holder for the project list, shared by presenters; readers get a copy, never the
 * held list itself.
 */
package com.zennebex.enterprise.ui.hatlocation.project

import com.zennebex.enterprise.data.entity.LocationProjectEntity

object ProjectCache {

    private val projects: MutableList<LocationProjectEntity> = mutableListOf()
    fun getProjects(): MutableList<LocationProjectEntity> {
        val temp: MutableList<LocationProjectEntity> = mutableListOf()
        temp.addAll(projects)
        return temp
    }

    fun setProjects(list: MutableList<LocationProjectEntity>?) {
        // A null list is ignored, so the previous contents stay in place.
        if(list != null){
            projects.clear()
            projects.addAll(list)
        }
    }
}
