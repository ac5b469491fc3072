/*
 * Paged project-list request that ProjectListPresenter implements and forwards.
 */
package com.zennebex.enterprise.ui.project.check;

public interface ProjectListActions {

    void loadList( int page, int pageSize );
}
