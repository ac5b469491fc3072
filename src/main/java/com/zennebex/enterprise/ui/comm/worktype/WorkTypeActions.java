/*
 * Declares the two argument-free work-type loads for the logged-in user's checked project.
 */
package com.zennebex.enterprise.ui.comm.worktype;

public interface WorkTypeActions {

    void loadCheckProjectWorkTypes();

    void reloadCheckProjectWorkTypes();

}
