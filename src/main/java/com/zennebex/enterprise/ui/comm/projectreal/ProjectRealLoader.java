/*
 * Declares the uuid-keyed load that ProjectRealFetcher performs for ProjectRealPresenter.
 */
package com.zennebex.enterprise.ui.comm.projectreal;

public interface ProjectRealLoader {

    void requestProjectReal(String uuid);
}
