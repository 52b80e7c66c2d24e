/*
 * Runs the two device-tree requests for DevTreeView and turns each response into exactly one view
 * callback. Both methods subscribe an apiService call with an MvpObserver. A failed call goes to
 * onNetError, return code "0000" to the success callback, "9997" to showLoading, and any other
 * code to showError with the server's message.
 */
package com.dranevel.yuanwang.ui.dcs.dev;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.dcs.AddUnBindBean;
import com.dranevel.yuanwang.bean.dcs.DetailBean;

public class DevTreePresenter extends BasePresenter<DevTreeView> {
    public DevTreePresenter(DevTreeView view) {
        super(view);
    }

    /**
     * partName is passed straight to getDevDetail; the activity's only call sends null.
     */
    public void loadDetail(String userId, String dataId, String dataType, String partName) {
        subscribe(apiService.getDevDetail(userId, dataId, dataType, partName), new MvpObserver<DetailBean>(view, true) {
            @Override
            public void onFailure(String msg) {
                DevTreePresenter.this.view.onNetError(msg);
            }

            @Override
            public void onSuccess(DetailBean resultVo) {
                if ("0000".equals(resultVo.getReturnNo())) {
                    DevTreePresenter.this.view.showDetail(resultVo.getContent());
                } else if ("9997".equals(resultVo.getReturnNo())) {
                    DevTreePresenter.this.view.showLoading();
                } else {
                    DevTreePresenter.this.view.showError(resultVo.getReturnInfo());
                }
            }
        });
    }


    public void unbindPart(String token, String part_number, String data_id, String data_type) {
        subscribe(apiService.unbindPart(token, part_number, data_id, data_type), new MvpObserver<AddUnBindBean>(view, true) {
            @Override
            public void onFailure(String msg) {
                DevTreePresenter.this.view.onNetError(msg);
            }

            @Override
            public void onSuccess(AddUnBindBean resultVo) {
                if ("0000".equals(resultVo.getReturnNo())) {
                    DevTreePresenter.this.view.onUnbindSuccess(resultVo.getContent());
                } else if ("9997".equals(resultVo.getReturnNo())) {
                    DevTreePresenter.this.view.showLoading();
                } else {
                    // The unbind error text puts a fixed prefix before the server message, while
                    // loadDetail shows the message as it comes.
                    DevTreePresenter.this.view.showError(String.format("解绑失败\n msg：%s", resultVo.getReturnInfo()));
                }
            }
        });

    }
}
