/*
 * Fetches a part's operation data for OperateDataView and maps the reply's return code to a view
 * call. The request is handed to subscribe together with an MvpObserver, whose onSuccess and
 * onFailure choose which view method runs.
 */
package com.dranevel.yuanwang.ui.dcs.operatedata;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.OperateDataBean;

public class OperateDataPresenter extends BasePresenter<OperateDataView>{


    public OperateDataPresenter(OperateDataView view) {
        super(view);
    }

    public void loadOperateData(String token, String partNumber) {
        subscribe(apiService.getOperateData(token, partNumber), new MvpObserver<OperateDataBean>(view,true) {
            @Override
            public void onSuccess(OperateDataBean o) {
                // Only return code 0000 passes content on. Code 9997 calls showLoading, any other
                // code shows returnInfo as an error, and request failures reach showInfo.
                if ("0000".equals(o.getReturnNo())) {
                    OperateDataPresenter.this.view.showContent(o.getContent());
                }else if ("9997".equals(o.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(o.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }
        });
    }
}
