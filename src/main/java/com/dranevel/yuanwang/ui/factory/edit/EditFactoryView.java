/*
 * Callbacks the presenter uses to hand the screen a loaded factory record and a successful save
 * result.
 */
package com.dranevel.yuanwang.ui.factory.edit;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.FactoryInfoBean;

public interface EditFactoryView extends BaseView {
    void showFactoryInfo(FactoryInfoBean.ContentBean content);

    void onSaveSuccess(BaseBean baseBean);
}
