/*
 * Sends the delete request for one id through deleteGroup.
 */
package com.zennebex.enterprise.ui.project.manage;

public interface ProjectRemoveInteractor {

    void removeProject( String projectId );

}
