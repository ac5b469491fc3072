/*
 * Fetches a project's groups from the project service and hands the list to the presenter's view
 * through onGroupsLoaded. Nothing is fetched once the loader is detached.
 */
package com.zennebex.enterprise.ui.comm.group;

import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.commlibrary.rxutil.RxTransformers;
import com.zennebex.enterprise.data.entity.GroupEntity;
import com.zennebex.enterprise.data.http.observer.CallBack;
import com.zennebex.enterprise.api.ApiFactory;

import java.util.List;
import com.trello.rxlifecycle2.LifecycleProvider;

public class GroupLoader extends BasePresenter<GroupPresenter> implements GroupDataSource {

    public GroupLoader(GroupPresenter presenter) {
        super(presenter);
    }

    @Override
    public void fetchGroups(String projectUuid, int pageNum, String groupName) {
        if (isDetached()) return;

        CallBack<List<GroupEntity>> callback = new CallBack<List<GroupEntity>>(view.getView()) {

            @Override
            protected void onSuccess(List<GroupEntity> data) {
                super.onSuccess(data);

                // Called after the base callback's own success handling.
                view.getView().onGroupsLoaded(data);
            }
        };

        // The activity, cast to LifecycleProvider, ties the request to that activity's lifecycle;
        // the cast fails if the activity does not implement that interface.
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getProjectService().getGroupListByProjectUuid(projectUuid, pageNum, groupName), (LifecycleProvider) view.getActivity()).subscribe(callback);
    }

}
