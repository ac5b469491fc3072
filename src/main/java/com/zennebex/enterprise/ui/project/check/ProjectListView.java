/*
 * Receives the requested page's projects, or null when the response body is null.
 */
package com.zennebex.enterprise.ui.project.check;

import com.zennebex.commlibrary.base.presenter.PresenterView;
import com.zennebex.enterprise.data.entity.MyProjectListEntity;

import java.util.List;

public interface ProjectListView extends PresenterView {

    void showProjectList( List<MyProjectListEntity> list );

}
