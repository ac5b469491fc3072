/*
 * Screen contract the presenter writes results into: showStat for count data and showNumber for
 * number data.
 */
package com.zennebex.enterprise.ui.index.stats;

import com.zennebex.commlibrary.base.presenter.PresenterView;
import com.zennebex.enterprise.data.entity.IndexNumberEntity;
import com.zennebex.enterprise.data.entity.IndexStatEntity;

public interface IndexView extends PresenterView {

    void showStat(IndexStatEntity entity);

    void showNumber(IndexNumberEntity entity);
}
