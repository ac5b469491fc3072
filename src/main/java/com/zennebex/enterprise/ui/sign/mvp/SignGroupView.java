/*
 * Receives the scope group list loaded for a project and scope.
 */
package com.zennebex.enterprise.ui.sign.mvp;

import com.zennebex.commlibrary.base.presenter.PresenterView;
import com.zennebex.enterprise.data.entity.ScopeGroupEntity;

import java.util.List;

public interface SignGroupView extends PresenterView {

    void showGroups(List<ScopeGroupEntity> groupEntities);
}
