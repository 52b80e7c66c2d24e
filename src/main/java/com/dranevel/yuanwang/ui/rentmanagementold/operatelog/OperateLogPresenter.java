/*
 * Requests one page of operation logs for the token and paging values and routes the reply to the
 * view. Return code "0000" passes the content list to showLogs, "9997" only calls showLoading, any
 * other code sends the server's return info to showError, and a request failure sends its message
 * to showError.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.operatelog;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.oldrent.OperateLogBean;

public class OperateLogPresenter extends BasePresenter<OperateLogView> {
    public OperateLogPresenter(OperateLogView view) {
        super(view);
    }

    public void fetchLogs(String token, Integer page, Integer pageSize) {

        subscribe(apiService.getOperateLogList(token, page, pageSize), new MvpObserver<OperateLogBean>(view, true) {
            @Override
            public void onSuccess(OperateLogBean operateLogBean) {
                if ("0000".equals(operateLogBean.getReturnNo())) {
                    view.showLogs(operateLogBean.getContent());
                } else if("9997".equals(operateLogBean.getReturnNo())) {
                    view.showLoading();
                }else{
                    view.showError(operateLogBean.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);

            }
        });


    }
}
