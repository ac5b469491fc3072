/*
 * Receives scope-project results: the server's reply text after saving, and the scope project
 * fetched by geofence id.
 */
package com.zennebex.enterprise.ui.sign.mvp;

import com.zennebex.commlibrary.base.presenter.PresenterView;
import com.zennebex.enterprise.data.entity.ScopeProjectEntity;

public interface ScopeProjectView extends PresenterView {

    void showSignResult(String result);

    void showScopeProject(ScopeProjectEntity projectEntity);
}
