/*
 * Receives the list of sign records returned for a query.
 */
package com.zennebex.enterprise.ui.sign.mvp;

import com.zennebex.commlibrary.base.presenter.PresenterView;
import com.zennebex.enterprise.data.entity.SignRecordEntity;

import java.util.List;

public interface SignRecordView extends PresenterView {

    void showSignRecords(List<SignRecordEntity> records);
}
