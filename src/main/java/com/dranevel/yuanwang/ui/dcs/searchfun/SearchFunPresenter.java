/*
 * Sends part search and part unbind requests through apiService and turns each reply into a
 * SearchFunView call. Both replies branch on returnNo: "0000" passes the content to the view,
 * "9997" calls showLoading, and any other value shows an error built from returnInfo. A failed
 * search request is dropped without telling the view, while a failed unbind shows the failure
 * message through showInfo.
 */
package com.dranevel.yuanwang.ui.dcs.searchfun;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.PartSearchDataBean;
import com.dranevel.yuanwang.bean.dcs.AddUnBindBean;

public class SearchFunPresenter extends BasePresenter<SearchFunView> {
    public SearchFunPresenter(SearchFunView view) {
        super(view);
    }

    public void searchParts(String deviceType, String partcode, String partName) {
        subscribe(apiService.searchParts(deviceType, partcode, partName), new MvpObserver<PartSearchDataBean>(view, true) {
            @Override
            public void onSuccess(PartSearchDataBean data) {
                String returnNo = data.getReturnNo();
                // Comparing with the constant first sends a null returnNo to the error branch
                // instead of throwing.
                if ("0000".equals(returnNo)) {
                    SearchFunPresenter.this.view.showSearchResult(data.getContent());
                } else if ("9997".equals(returnNo)) {
                    view.showLoading();
                } else {
                    view.showError(data.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    public void unbindDevice(String deviceId, String partNum, String partName,String partXhao) {
        subscribe(apiService.unbindPart(deviceId, partNum, partName,partXhao), new MvpObserver<AddUnBindBean>(view, true) {
            @Override
            public void onFailure(String message) {
                view.showInfo(message);
            }

            @Override
            public void onSuccess(AddUnBindBean data) {
                String returnNo = data.getReturnNo();
                if ("0000".equals(returnNo)) {
                    SearchFunPresenter.this.view.onUnbindSuccess(data.getContent());
                } else if ("9997".equals(returnNo)) {
                    view.showLoading();
                } else {
                    // The message puts "解绑失败" (unbind failed) and a line break in front of the
                    // server's returnInfo.
                    view.showError(String.format("解绑失败\n msg：%s", data.getReturnInfo()));
                }
            }
        });
    }
}
