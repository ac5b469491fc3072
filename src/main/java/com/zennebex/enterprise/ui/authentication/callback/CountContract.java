/*
 * Single entry point for loading the count that CountPresenter fetches for the current project.
 */
package com.zennebex.enterprise.ui.authentication.callback;

public interface CountContract {
    void loadCount();
}
