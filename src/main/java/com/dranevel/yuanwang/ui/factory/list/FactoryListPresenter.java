/*
 * Runs the two server calls for the factory list screen and routes each reply to a view callback.
 * Both calls use the same rule. A transport failure goes to showInfo. Return code "0000" delivers
 * the result. Code "9997" calls showLoading. Any other code goes to showError with the server's
 * return info.
 */
package com.dranevel.yuanwang.ui.factory.list;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.FactoryInfoListBean;

public class FactoryListPresenter extends BasePresenter<FactoryListView> {
    public FactoryListPresenter(FactoryListView view) {
        super(view);
    }

    public void mergeFactory(String userId, String originalCompanyCode, String targetCompanyCode) {
        // The new factory's code is sent before the target's code, and the six trailing arguments
        // are always null.
        subscribe(apiService.addFactory(userId, originalCompanyCode, targetCompanyCode, null, null, null, null, null, null), new MvpObserver<BaseBean>(view) {
            @Override
            public void onFailure(String failInfo) {
                view.showInfo(failInfo);
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // Only "0000" reaches showMessage, and that is what makes the activity leave this
                // screen.
                if ("0000".equals(baseBean.getReturnNo())) {
                    FactoryListPresenter.this.view.showMessage(baseBean.getReturnInfo());
                } else if ("9997".equals(baseBean.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(baseBean.getReturnInfo());
                }
            }
        });
    }

    public void loadFactoryList(String userId) {
        // The second argument is always the literal "scan".
        subscribe(apiService.getFactoryList(userId, "scan"), new MvpObserver<FactoryInfoListBean>(view) {
            @Override
            public void onFailure(String failInfo) {
                view.showInfo(failInfo);
            }

            @Override
            public void onSuccess(FactoryInfoListBean infoListBean) {
                // On "0000" the whole bean is passed on, and the activity turns a null content
                // field into an empty list.
                if ("0000".equals(infoListBean.getReturnNo())) {
                    FactoryListPresenter.this.view.showFactoryList(infoListBean);
                } else if ("9997".equals(infoListBean.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(infoListBean.getReturnInfo());
                }
            }
        });
    }
}
