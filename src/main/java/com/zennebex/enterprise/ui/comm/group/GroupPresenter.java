/*
 * Connects a GroupView to a GroupLoader that the presenter creates itself; loadGroups asks the
 * loader for groups only while the view is alive.
 */
package com.zennebex.enterprise.ui.comm.group;

import com.zennebex.commlibrary.base.presenter.ActivityPresenter;
import com.zennebex.enterprise.ui.base.BaseActivity;

public class GroupPresenter extends ActivityPresenter<GroupView, BaseActivity> implements GroupPresenterApi {

    private final GroupDataSource loader;

    public GroupPresenter(GroupView groupView, BaseActivity mViewDelegate) {
        super(groupView, mViewDelegate);
        loader = new GroupLoader(this);
    }

    @Override
    public void loadGroups(String projectUuid, String groupName) {
        if (!isViewAlive()) return;
        // Always requests the first page.
        loader.fetchGroups(projectUuid, 1, groupName);
    }
}
