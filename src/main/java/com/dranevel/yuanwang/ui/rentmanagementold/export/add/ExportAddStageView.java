/*
 * Callbacks the presenter uses to hand server replies for the export screen back to the activity.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.export.add;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.MgxBean;
import com.dranevel.yuanwang.bean.dcs.LastConBean;

public interface ExportAddStageView extends BaseView {

    void showLastEmail(LastConBean.ContentBean entity);

    void onEmailSent(String info);

    void downloadToUsb(MgxBean.ContentBean download);

    void shareFile(MgxBean.ContentBean download);
}
