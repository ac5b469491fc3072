/*
 * Entry point a screen calls to load a project's groups by name.
 */
package com.zennebex.enterprise.ui.comm.group;

public interface GroupPresenterApi {
    void loadGroups(String projectUuid, String groupName);
}
