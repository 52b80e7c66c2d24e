package com.dranevel.yuanwang.ui.device.pattern.transmit.sendtodevice;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.PatternTransmitDetailBean;
import com.dranevel.yuanwang.bean.PatternTransmitListBean;

/**
 * Success callbacks for this screen. Error, info and loading calls come from BaseView and are
 * implemented by PatternSendFragment.
 */
public interface PatternSendView extends BaseView {

    void showList(PatternTransmitListBean listBean);
    void showDetail(PatternTransmitDetailBean detailBean);
    void onDeleteSuccess();

}
