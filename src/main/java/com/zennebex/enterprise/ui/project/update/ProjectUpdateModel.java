/*
 * Contract for sending a project uuid and a reason to the server.
 */
package com.zennebex.enterprise.ui.project.update;

public interface ProjectUpdateModel {

    void updateProjectRemote(String projectUuid, String reason);

}
