package com.zennebex.enterprise.ui.hatlocation.project

/**
 * Requests for the project location map; the result reaches ProjectLocationView.showProjects.
 */
interface ProjectLocationActions {

    /**
     * With useCache, a non-empty ProjectCache is shown instead of asking the server.
     */
    fun loadProjects(useCache: Boolean)
}
