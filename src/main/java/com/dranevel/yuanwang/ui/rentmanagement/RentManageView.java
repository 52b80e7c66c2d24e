/*
 * The callback through which RentManagePresenter hands the summary content to the screen.
 */
package com.dranevel.yuanwang.ui.rentmanagement;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.CtrCenterBean;

public interface RentManageView extends BaseView {
    void showOverview(CtrCenterBean.Content overview);
}
