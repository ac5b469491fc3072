/*
 * Declares the job-list request that ProjectJobFetcher carries out for ProjectJobPresenter.
 */
package com.zennebex.enterprise.ui.comm.projectjob;

public interface ProjectJobLoader {

    void requestJobs();
}
