/*
 * Callback for an entrance submit; onEntranceResult gets a single id string.
 */
package com.zennebex.enterprise.ui.authentication.callback;

import com.zennebex.commlibrary.base.presenter.PresenterView;

public interface EntranceResultView extends PresenterView {
    void onEntranceResult(String entranceId);
}
