/*
 * Callbacks the presenter makes on the fragment: list results and a confirmed task deletion.
 */
package com.dranevel.yuanwang.ui.device.pattern.transmit.download;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.PatternTransmitListBean;

public interface PatternDownloadView extends BaseView {

    void showList(PatternTransmitListBean bean);
    void showDeleteSuccess();
}
