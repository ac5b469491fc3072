/*
 * Fetches group detail for GroupDetailPresenter through the project service.
 */
package com.zennebex.enterprise.ui.project.manage;

public interface GroupDetailInteractor {

    void loadGroupDetail( String groupId );

}
