/*
 * Runs the two requests of the configuration screen: loading a part's function list and saving the
 * chosen functions. Each result is reported to PartFunsView. Both requests map return codes the
 * same way: 0000 calls the success method, 9997 calls showLoading, any other code passes
 * returnInfo to showError, and request failures go to showInfo.
 */
package com.dranevel.yuanwang.ui.dcs.partfuns;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.dcs.PartFunsBean;

public class PartFunsPresenter extends BasePresenter<PartFunsView> {
    public PartFunsPresenter(PartFunsView view) {
        super(view);
    }

    /*
     * 加载详情的方法
     */
    public void loadPartFuns(String token, String partNumber){
        subscribe(apiService.getPartFuns(token,partNumber), new MvpObserver<PartFunsBean>(view,true) {
            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }

            @Override
            public void onSuccess(PartFunsBean o) {
                if ("0000".equals(o.getReturnNo())) {
                    PartFunsPresenter.this.view.showPartFuns(o.getContent());
                }else if ("9997".equals(o.getReturnNo())) {
                    view.showLoading();
                }else{
                    view.showError(o.getReturnInfo());
                }
            }
        });
    }

    /*
     * 保存配置的方法
     */
    public void saveFuns(String token, String partNumber,String funIdStr){
        // funIdStr holds the comma-separated typeId_partIdx_funId entries, some with a dping
        // suffix, built by the activity's menu handler; an empty string is sent as it is.
        subscribe(apiService.savePartFuns(token,partNumber,funIdStr), new MvpObserver<BaseBean>(view,true) {
            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }

            @Override
            public void onSuccess(BaseBean o) {
                if ("0000".equals(o.getReturnNo())) {
                    PartFunsPresenter.this.view.showSaveSuccess();
                }else if ("9997".equals(o.getReturnNo())) {
                    view.showLoading();
                }else{
                    view.showError(o.getReturnInfo());
                }
            }
        });
    }
}
