/*
 * Screen contract that receives a group's detail, passed on without null checks.
 */
package com.zennebex.enterprise.ui.project.manage;

import com.zennebex.commlibrary.base.presenter.PresenterView;
import com.zennebex.enterprise.data.entity.GroupDetailEntity;

public interface GroupDetailView extends PresenterView {

    void showGroupDetail( GroupDetailEntity detailEntity );

}
