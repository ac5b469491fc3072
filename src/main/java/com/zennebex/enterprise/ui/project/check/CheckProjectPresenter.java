/*
 * Forwards both actions to one interactor call that differs only by its type argument.
 */
package com.zennebex.enterprise.ui.project.check;

import com.zennebex.commlibrary.base.presenter.ActivityPresenter;
import com.zennebex.enterprise.ui.base.BaseActivity;

public class CheckProjectPresenter
        extends ActivityPresenter<CheckProjectView, BaseActivity> implements CheckProjectActions {

    private final CheckProjectInteractor interactor = new CheckProjectInteractorImpl(this);

    public CheckProjectPresenter( CheckProjectView view, BaseActivity activity ) {
        super(view, activity);
    }

    @Override
    public void checkIndexProject() {
        // A null type makes the interactor save into the checked index project slot.
        interactor.checkProject(null);
    }

    @Override
    public void checkProject() {
        // "2" makes it save into the checked project slot, built from the nested project only.
        interactor.checkProject("2");
    }
}
