/*
 * Single action: submit an update reason.
 */
package com.zennebex.enterprise.ui.project.update;

public interface ProjectUpdateListener {

    void updateReason(String reason);

}
