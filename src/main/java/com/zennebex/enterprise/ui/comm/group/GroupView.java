/*
 * Callback through which GroupLoader delivers the loaded group list to the screen.
 */
package com.zennebex.enterprise.ui.comm.group;

import com.zennebex.commlibrary.base.presenter.PresenterView;
import com.zennebex.enterprise.data.entity.GroupEntity;

import java.util.List;

public interface GroupView extends PresenterView {

    void onGroupsLoaded(List<GroupEntity> groups);
}
