/*
 * Implemented by CheckProjectPresenter, which forwards each call to its interactor.
 */
package com.zennebex.enterprise.ui.project.check;

public interface CheckProjectActions {

    void checkProject();

    void checkIndexProject();

}
