package com.zennebex.enterprise.callback;

/**
 * A tab fragment that reloads its data when its tab is reselected.
 */
public interface Refreshable {

    void refresh();
}
