/*
 * Validates the add form and forwards it, together with the cached checked project's uuid, to the
 * interactor.
 */
package com.zennebex.enterprise.ui.project.manage;

import com.zennebex.commlibrary.base.presenter.ActivityPresenter;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.ui.base.BaseActivity;

public class ProjectAddPresenter extends ActivityPresenter<ProjectAddView, BaseActivity>
        implements ProjectAddActions {

    private final ProjectAddInteractor interactor = new ProjectAddInteractorImpl(this);

    public ProjectAddPresenter( ProjectAddView view, BaseActivity activity ) {
        super(view, activity);
    }

    @Override
    public void submitProject( String constructorId, String constructorName,
                               String address, String startDate, String endDate,
                               String remark, String supervisorId, String supervisorName ) {
        // Nothing happens if the activity or the view is gone.
        if (!isActivityAlive() || !isViewAlive()) return;

        // Submission is refused only when constructorId is blank and at least one supervisor field
        // is blank; a filled constructorId is enough on its own.
        if (StringUtils.isBlank(constructorId) && (StringUtils.isBlank(supervisorId)
                || StringUtils.isBlank(supervisorName))) {
            getView().showMessage("\u8bf7\u9009\u62e9\u53c2\u5efa\u5355\u4f4d");
            return;
        }

        // The project uuid is read from the cached login user's checked project, the slot that
        // CheckProjectInteractorImpl fills when type is "2".
        interactor.addProject(LoginCache.getLoginUser().getCheckProject().getProjectUuid(),
                constructorId, constructorName,
                address, startDate, endDate, remark, supervisorId, supervisorName);
    }

}
