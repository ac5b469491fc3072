package com.zennebex.enterprise.ui.comm.worktype;

import com.zennebex.enterprise.data.entity.WorkTypeEntity;

import java.util.List;

import com.zennebex.commlibrary.base.presenter.PresenterView;

/**
 * The list arrives from either loader endpoint, and the view cannot tell which one produced it.
 */
public interface WorkTypeView extends PresenterView {

    void showWorkTypes(List<WorkTypeEntity> list);
}
