/*
 * Sends part queries to apiService.queryPart and maps the reply code onto the view. "0000" passes
 * the full result to showPartDetail, "9997" calls showLoading, and any other code shows the
 * returned text through showError. Request failures reach onFailure as a message, which goes to
 * showInfo.
 */
package com.dranevel.yuanwang.ui.dcs.scansearch;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.dcs.CodeBean;

public class ScanSearchPresenter extends BasePresenter<ScanSearchView> {

    public ScanSearchPresenter(ScanSearchView view) {
        super(view);
    }

    public void searchPart(String requestId, String partId) {
        subscribe(apiService.queryPart(requestId, partId), new MvpObserver<CodeBean>(view, true) {
            @Override
            public void onSuccess(CodeBean result) {
                if ("0000".equals(result.getReturnNo())) {
                    ScanSearchPresenter.this.view.showPartDetail(result);
                } else if ("9997".equals(result.getReturnNo())) {
                    ScanSearchPresenter.this.view.showLoading();
                } else {
                    ScanSearchPresenter.this.view.showError(result.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                ScanSearchPresenter.this.view.showInfo(msg);
            }
        });
    }
}
