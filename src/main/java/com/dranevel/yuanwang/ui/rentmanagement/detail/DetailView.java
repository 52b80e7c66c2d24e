/*
 * Callback the presenter uses to hand a loaded contract's content to the screen.
 */
package com.dranevel.yuanwang.ui.rentmanagement.detail;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.RentContractDetailBean;

public interface DetailView extends BaseView {
    void showContractDetail(RentContractDetailBean.Content bean);
}
