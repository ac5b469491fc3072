/*
 * Contract for requesting one page of a project's groups by page number and group name.
 */
package com.zennebex.enterprise.ui.comm.group;

public interface GroupDataSource {

    void fetchGroups(String projectUuid, int pageNum, String groupName);

}
