/*
 * View contract for the operation data screen: it receives the loaded part content.
 */
package com.dranevel.yuanwang.ui.dcs.operatedata;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.OperateDataBean;

public interface OperateDataView extends BaseView {

    void showContent(OperateDataBean.ContentBean content);
}
