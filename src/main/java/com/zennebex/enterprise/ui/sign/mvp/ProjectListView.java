/*
 * Receives project-list results: a removal notice with no data, and the list of scope projects
 * loaded for a geofence.
 */
package com.zennebex.enterprise.ui.sign.mvp;

import com.zennebex.commlibrary.base.presenter.PresenterView;
import com.zennebex.enterprise.data.entity.ScopeProjectEntity;

import java.util.List;

public interface ProjectListView extends PresenterView {

    void onProjectRemoved();

    void showProjects(List<ScopeProjectEntity> projectEntities);
}
