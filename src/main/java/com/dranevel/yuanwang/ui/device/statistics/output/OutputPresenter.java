/*
 * Requests one page of output statistics and passes the reply to the output view, picking the view
 * call by the reply's return code.
 */
package com.dranevel.yuanwang.ui.device.statistics.output;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.OutputBean;

public class OutputPresenter extends BasePresenter<OutputView> {

    public OutputPresenter(OutputView view) {
        super(view);
    }

    /**
     * viewType goes out as "ltp"; flowerName and devId narrow the chart to one flower or device.
     * "0000" shows the content, "9997" the login popup, any other code its returnInfo.
     */
    public void loadStatistics(String token, String devIds, String timeType, String startTime, String endTime,
                               String viewType, String flowerName, String devId, Integer page, Integer pageSize) {
        // All ten arguments are passed on unchanged and in order; the presenter neither checks nor
        // defaults any of them, including page and pageSize.
        subscribe(apiService.getOutputList(token, devIds, timeType, startTime, endTime, viewType, flowerName, devId,
                page, pageSize), new MvpObserver<OutputBean>(view) {
            @Override
            public void onSuccess(OutputBean result) {
                if ("0000".equals(result.getReturnNo())) {
                    OutputPresenter.this.view.showContent(result.getContent());
                } else if ("9997".equals(result.getReturnNo())) {
                    OutputPresenter.this.view.showLoading();
                } else {
                    OutputPresenter.this.view.showInfo(result.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                // Request failures arrive here as a message and are shown the same way as an
                // unknown return code.
                OutputPresenter.this.view.showInfo(msg);
            }
        });
    }
}
