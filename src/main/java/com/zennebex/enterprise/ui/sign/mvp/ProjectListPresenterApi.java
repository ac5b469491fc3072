/*
 * Operations the project-list proxy forwards to its presenter: remove one project, or load the
 * projects for a geofence.
 */
package com.zennebex.enterprise.ui.sign.mvp;

public interface ProjectListPresenterApi {

    void removeProject(String projectId);

    void loadProjects(String geofenceId);
}
