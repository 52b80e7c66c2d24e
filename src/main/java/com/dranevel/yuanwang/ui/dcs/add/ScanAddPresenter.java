/*
 * Loads part lists and submits a part addition for the scan-add screen. Each call subscribes to an
 * apiService request with an MvpObserver, which maps the reply's returnNo onto ScanAddView calls.
 * A reply of "0000" hands its content to the view. loadSameLevelParts uses the one-argument
 * observer and does nothing on failure. loadTransParts and addPart pass true as a second argument,
 * treat "9997" as a call to showLoading, and show the failure text through showInfo.
 */
package com.dranevel.yuanwang.ui.dcs.add;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.dcs.AddUnBindBean;
import com.dranevel.yuanwang.bean.dcs.TransPartsBean;

public class ScanAddPresenter extends BasePresenter<ScanAddView> {

    public ScanAddPresenter(ScanAddView view) {
        super(view);
    }

    /**
     * The result goes to showMainParts, so the same-level list fills the main-part choice on the
     * screen.
     */
    public void loadSameLevelParts(String baseProperty, String inputCode) {
        subscribe(apiService.getRelatePartList(baseProperty, inputCode), new MvpObserver<TransPartsBean>(this.view) {
            @Override
            public void onSuccess(TransPartsBean bean) {
                // "0000" delivers the content, "9997" is dropped without any view call, and any
                // other code shows the server's returnInfo as an error.
                if ("0000".equals(bean.getReturnNo())) {
                    ScanAddPresenter.this.view.showMainParts(bean.getContent());
                } else if (!"9997".equals(bean.getReturnNo())) {
                    ScanAddPresenter.this.view.showError(bean.getReturnInfo());
                }
            }

            // A failed request leaves the view unchanged: no message, error or loading call is
            // made.
            @Override
            public void onFailure(String toastMsg) {
            }

        });
    }

    /**
     * mainPartNumber narrows the request to the children of one main part, and the list goes to
     * showChildParts.
     */
    public void loadTransParts(String baseProperty, String inputCode, String mainPartNumber) {
        subscribe(apiService.getTransParts(baseProperty, inputCode, mainPartNumber),
                new MvpObserver<TransPartsBean>(this.view, true) {
                    @Override
                    public void onSuccess(TransPartsBean bean) {
                        if ("0000".equals(bean.getReturnNo())) {
                            ScanAddPresenter.this.view.showChildParts(bean.getContent());
                        } else if ("9997".equals(bean.getReturnNo())) {
                            ScanAddPresenter.this.view.showLoading();
                        } else {
                            ScanAddPresenter.this.view.showError(bean.getReturnInfo());
                        }
                    }

                    @Override
                    public void onFailure(String toastMsg) {
                        ScanAddPresenter.this.view.showInfo(toastMsg);
                    }
                });
    }

    /**
     * The five arguments go to addParts unchanged and in the same order; on "0000" only the
     * reply's content reaches showAddResult.
     */
    public void addPart(String baseProperty, String inputCode, String inputCode1s, String inputValue, String remark) {
        subscribe(apiService.addParts(baseProperty, inputCode, inputCode1s, inputValue, remark),
                new MvpObserver<AddUnBindBean>(view, true) {
                    @Override
                    public void onSuccess(AddUnBindBean bean) {
                        if ("0000".equals(bean.getReturnNo())) {
                            ScanAddPresenter.this.view.showAddResult(bean.getContent());
                        } else if ("9997".equals(bean.getReturnNo())) {
                            ScanAddPresenter.this.view.showLoading();
                        } else {
                            ScanAddPresenter.this.view.showError(bean.getReturnInfo());
                        }
                    }

                    @Override
                    public void onFailure(String toastMsg) {
                        ScanAddPresenter.this.view.showInfo(toastMsg);
                    }
                });
    }
}
