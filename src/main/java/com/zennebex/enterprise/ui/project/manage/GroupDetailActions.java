/*
 * Loads one group's detail by id through GroupDetailPresenter.
 */
package com.zennebex.enterprise.ui.project.manage;

public interface GroupDetailActions {

    void loadGroupDetail( String groupId );

}
