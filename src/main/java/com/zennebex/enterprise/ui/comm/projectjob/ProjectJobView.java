/*
 * Declares the callback through which the fetched job list reaches the screen, on top of
 * PresenterView's base contract.
 */
package com.zennebex.enterprise.ui.comm.projectjob;

import com.zennebex.enterprise.data.entity.ProjectJobEntity;

import java.util.List;

import com.zennebex.commlibrary.base.presenter.PresenterView;

public interface ProjectJobView extends PresenterView {

    void showJobs(List<ProjectJobEntity> list);
}
