/*
 * Callbacks through which DevTreePresenter delivers the device detail, an unbind result or a
 * network error message to the screen.
 */
package com.dranevel.yuanwang.ui.dcs.dev;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.dcs.AddUnBindBean;
import com.dranevel.yuanwang.bean.dcs.DetailBean;

public interface DevTreeView extends BaseView {
    void showDetail(DetailBean.ContentBean content);

    void onUnbindSuccess(AddUnBindBean.Content content);

    void onNetError(String message);
}
