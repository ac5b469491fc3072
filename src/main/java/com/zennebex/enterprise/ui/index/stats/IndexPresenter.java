/*
 * Declares the two loads the index statistics screen asks for.
 */
package com.zennebex.enterprise.ui.index.stats;

public interface IndexPresenter {

    void loadStat(String projectId);

    void loadNumber(String projectId, String teamId);
}
