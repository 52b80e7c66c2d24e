/*
 * Lists the per-request success callbacks that FactoryManagerPresenter calls on a "0000" reply.
 * showLoading, showInfo and showError come in through BaseView.
 */
package com.dranevel.yuanwang.ui.factory.manager;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.FactoryInfoListBean;
import com.dranevel.yuanwang.bean.FactoryMemberBean;

public interface FactoryManagerView extends BaseView {
    void showSubmitResult(BaseBean result);

    void onInfoSubmitted(BaseBean result);

    void showFactoryMembers(FactoryMemberBean result);

    void showFactoryList(FactoryInfoListBean resullt);

    void onRoleChanged();

    void onQuitted();
}
