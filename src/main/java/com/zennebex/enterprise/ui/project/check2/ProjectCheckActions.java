/*
 * Declares the three project checks a caller can start: index, regular and cloud.
 */
package com.zennebex.enterprise.ui.project.check2;

public interface ProjectCheckActions {

    void checkIndexProject();

    void checkProject();

    void checkCloudProject();

}
