/*
 * Calls the project-list screen makes, with the same shape as ProjectListPresenterApi.
 */
package com.zennebex.enterprise.ui.sign.mvp;

public interface ProjectListProxyApi {
    void removeProject(String projectId);

    void loadProjects(String geofenceId);
}
