/*
 * Declares the single request a screen's presenter exposes for loading the job list.
 */
package com.zennebex.enterprise.ui.comm.projectjob;

public interface ProjectJobActions {

    void requestJobs();
}
