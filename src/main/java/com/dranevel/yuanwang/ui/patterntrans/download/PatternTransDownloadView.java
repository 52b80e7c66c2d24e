/*
 * Defines the callbacks the presenter uses to hand the download screen its email results.
 */
package com.dranevel.yuanwang.ui.patterntrans.download;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.dcs.LastConBean;

public interface PatternTransDownloadView extends BaseView {
    void onSendEmailSuccess(BaseBean bean);

    void showLastEmail(LastConBean.ContentBean contentBean);
}
