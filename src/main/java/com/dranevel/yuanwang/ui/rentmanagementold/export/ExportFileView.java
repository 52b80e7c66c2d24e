/*
 * Callbacks through which ExportFilePresenter delivers server results to the export screen;
 * ExportFileActivity implements them.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.export;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.MgxBean;
import com.dranevel.yuanwang.bean.dcs.LastConBean;

public interface ExportFileView extends BaseView {

    void showLastEmail(LastConBean.ContentBean content);

    void onExportSuccess(String returnInfo);

    void showDownloadFile(MgxBean.ContentBean content);

    void showShareFile(MgxBean.ContentBean content);
}
