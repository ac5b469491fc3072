/*
 * Fetches the current project's work groups once and shows them in a picker dialog, with an "all
 * groups" entry placed first and checked. The first loadGroups call creates a GroupPresenter. Its
 * view callback builds the dialog and the cached list when data arrives. Later calls only reshow
 * the existing dialog until clearGroups drops the cache, which forces a new fetch. Selections go
 * to the listener given to the constructor.
 */
package com.zennebex.enterprise.ui.attendance;

import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.data.entity.GroupEntity;
import com.zennebex.enterprise.ui.base.BaseActivity;
import com.zennebex.enterprise.ui.comm.group.GroupPresenter;
import com.zennebex.enterprise.ui.comm.group.GroupPresenterApi;
import com.zennebex.enterprise.ui.comm.group.GroupView;
import com.zennebex.enterprise.widget.AttGroupItem;
import com.zennebex.enterprise.widget.GroupPickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选班组的presenter
 */
public class GroupFilterPresenter {

    private BaseActivity activity;
    private GroupPickerDialog dialog;
    private GroupPickerDialog.OnGroupSelectListener listener;
    /**
     * Cached picker entries; null means "not loaded", and loadGroups takes that as the signal to
     * fetch from the server.
     */
    private List<AttGroupItem> groups;
    /**
     * Created lazily on the first loadGroups call and reused by every later call.
     */
    private GroupPresenterApi presenter;

    public GroupFilterPresenter(BaseActivity activity,
                                GroupPickerDialog.OnGroupSelectListener listener) {
        this.listener = listener;
        this.activity = activity;
        this.groups = null;
    }

    /**
     * Called each time data arrives, so a reload after clearGroups replaces the previous dialog
     * rather than updating it.
     */
    private void showGroupDialog() {
        dialog = new GroupPickerDialog(activity);
        dialog.init()
              .setTitle("选择班组")
              .setOnGroupSelectListener(listener);
    }

    /**
     * Empties and drops the cache so the next loadGroups fetches again instead of reshowing the
     * old dialog.
     */
    public void clearGroups() {
        if (groups != null) groups.clear();
        groups = null;
    }

    public void loadGroups() {

        if (presenter == null) {
            presenter = new GroupPresenter(new GroupView() {
                @Override
                public void onGroupsLoaded(List<GroupEntity> groupEntityList) {
                    // The dialog has to exist before setData and show are called below.
                    showGroupDialog();
                    groups = new ArrayList<>();
                    // Placeholder entry with an empty uuid, added first and checked, so "all
                    // groups" is the default choice; a null or empty server list still yields this
                    // single entry.
                    GroupEntity temp = new GroupEntity();
                    temp.setName("全部班组");
                    temp.setGroupUuid("");
                    temp.setCheck(true);

                    groups.add(temp);
                    if (groupEntityList != null && groupEntityList.size() > 0) {
                        groups.addAll(groupEntityList);
                    }

                    dialog.setData(groups);
                    dialog.show();
                }

                // Loading and message callbacks from GroupPresenter are forwarded to the hosting
                // activity.
                @Override
                public void showLoading() {
                    activity.showLoading();
                }

                @Override
                public void hideLoading() {
                    activity.hideLoading();
                }

                @Override
                public void showMessage(String message) {
                    activity.showMessage(message);
                }
            }, activity);

        }

        // groups and dialog are only assigned together in onGroupsLoaded, so a non-null cache
        // means there is a dialog to reshow.
        if (groups == null) {
            presenter.loadGroups(LoginCache.getLoginUser()
                                           .getCheckProject()
                                           .getProjectUuid(),
                                 null);
        } else {
            dialog.show();
        }
    }
}
