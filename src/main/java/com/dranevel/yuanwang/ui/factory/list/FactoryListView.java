/*
 * Screen callbacks the presenter uses to deliver the loaded factory list and the merge success
 * message.
 */
package com.dranevel.yuanwang.ui.factory.list;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.FactoryInfoListBean;

public interface FactoryListView extends BaseView {

    void showFactoryList(FactoryInfoListBean infoListBean);
    
    void showMessage(String message);

}
