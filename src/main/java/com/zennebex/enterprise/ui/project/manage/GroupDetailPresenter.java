/*
 * Presenter that forwards group-detail loads to its interactor.
 */
package com.zennebex.enterprise.ui.project.manage;

import com.zennebex.commlibrary.base.presenter.ActivityPresenter;
import com.zennebex.enterprise.ui.base.BaseActivity;

public class GroupDetailPresenter extends ActivityPresenter<GroupDetailView, BaseActivity>
        implements GroupDetailActions {

    /**
     * Built with this presenter so its callback reaches this view.
     */
    private final GroupDetailInteractor interactor = new GroupDetailInteractorImpl(this);

    public GroupDetailPresenter( GroupDetailView view, BaseActivity activity ) {
        super(view, activity);
    }

    @Override
    public void loadGroupDetail( String groupId ) {
        // A closed activity or a dead view drops the request before the interactor runs.
        if (!isActivityAlive() || !isViewAlive()) return;

        interactor.loadGroupDetail(groupId);
    }
}
