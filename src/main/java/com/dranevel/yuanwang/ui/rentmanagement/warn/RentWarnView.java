/*
 * Callbacks a rent-warning presenter uses to update its screen: the warning list, a success tip
 * for a phone, one warning's details and completion data.
 */
package com.dranevel.yuanwang.ui.rentmanagement.warn;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.RentWarnListBean;
import com.dranevel.yuanwang.bean.WarnCompleteBean;

import java.util.List;

public interface RentWarnView extends BaseView {

    void showWarnList(List<RentWarnListBean.Content> contentList);

    void showSuccessTip(String phone, String unlockBean);

    void showWarnDetail(String title, String phone, String time);

    void showWarnComplete(WarnCompleteBean.ContentBean bean);

}
