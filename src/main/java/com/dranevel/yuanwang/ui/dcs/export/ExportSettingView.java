/*
 * Callbacks the presenter calls on the export screen: file URLs for USB copy or sharing,
 * confirmation of an email send, and the last used email.
 */
package com.dranevel.yuanwang.ui.dcs.export;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.dcs.DownloadConfigBean;
import com.dranevel.yuanwang.bean.dcs.LastConBean;

public interface ExportSettingView extends BaseView {

    void onDownloadConfigReceived(DownloadConfigBean.ContentBean content);

    void onShareConfigReceived(DownloadConfigBean.ContentBean content);

    void onConfigSent(DownloadConfigBean.ContentBean content);

    void showLastEmail(LastConBean.ContentBean content);
}
