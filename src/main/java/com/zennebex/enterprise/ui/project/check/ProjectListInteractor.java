/*
 * Performs the paged list request for ProjectListPresenter; ProjectListInteractorImpl implements
 * it.
 */
package com.zennebex.enterprise.ui.project.check;

public interface ProjectListInteractor {

    void loadList( int page, int pageSize );

}
