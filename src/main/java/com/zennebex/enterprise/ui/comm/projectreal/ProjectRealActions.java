/*
 * Declares the uuid-keyed request a presenter exposes for loading a ProjectRealEntity.
 */
package com.zennebex.enterprise.ui.comm.projectreal;

public interface ProjectRealActions {

    void requestProjectReal(String uuid);
}
