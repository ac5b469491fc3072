/*
 * Receives the results of the personal-info loads: the profile entity and the unread message
 * count.
 */
package com.zennebex.enterprise.ui.my.info;

import com.zennebex.commlibrary.base.presenter.PresenterView;
import com.zennebex.enterprise.data.entity.MyInfoEntity;

public interface MyInfoView extends PresenterView {

    void showMyInfo(MyInfoEntity myInfo);

    void showMessageCount(Integer integer);
}
