/*
 * Remove action, forwarded by ProjectRemovePresenter to its interactor.
 */
package com.zennebex.enterprise.ui.project.manage;

public interface ProjectRemoveActions {

    /**
     * 删除项目
     */
    void removeProject( String projectId );

}
