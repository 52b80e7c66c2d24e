/*
 * Runs the screen's two network calls through apiService and subscribe and reports the outcome to
 * the view passed to the constructor. loadPartDetail fetches a part by number, and submitChange
 * sends the old and new numbers with the data id and type. Each reply is branched on its returnNo
 * in the same way: "0000" goes to the call's own success callback. onFailure hands its message to
 * showInfo as a toast.
 */
package com.dranevel.yuanwang.ui.dcs.change;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.dcs.PartDetailBean;

public class ScanChangePresenter extends BasePresenter<ScanChangeView>{

    public ScanChangePresenter(ScanChangeView view){
        super(view);
    }

    public void loadPartDetail(String token,String partNumber){
        // On "0000" the reply's content object, not the whole bean, is what the screen displays.
        subscribe(apiService.getPartDetail(token,partNumber), new MvpObserver<PartDetailBean>(view,true){
            @Override
            public void onSuccess(PartDetailBean partDetailBean) {
                // "0000" is success, and "9997" calls showLoading instead of reporting an error.
                // Any other code passes the server's returnInfo to showError.
                if("0000".equals(partDetailBean.getReturnNo())){
                    ScanChangePresenter.this.view.showPartDetail(partDetailBean.getContent());
                }else if("9997".equals(partDetailBean.getReturnNo())){
                    ScanChangePresenter.this.view.showLoading();
                }else{
                    ScanChangePresenter.this.view.showError(partDetailBean.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                ScanChangePresenter.this.view.showInfo(msg);
            }
        });
    }

    public void submitChange(String token,String oldPartNumber,String newPartNumber,String dataId,String dataType){
        // Uses BaseBean because only returnNo and returnInfo are read from this reply.
        subscribe(apiService.changePart(token,oldPartNumber,newPartNumber,dataId,dataType), new MvpObserver<BaseBean>(view,true){
            @Override
            public void onSuccess(BaseBean bean) {
                // Only "0000" reaches onChangeSuccess, so the result intent is set only after the
                // server confirms the change.
                if("0000".equals(bean.getReturnNo())){
                    ScanChangePresenter.this.view.onChangeSuccess();
                }else if("9997".equals(bean.getReturnNo())){
                    ScanChangePresenter.this.view.showLoading();
                }else{
                    ScanChangePresenter.this.view.showError(bean.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failures that produce no parsed reply surface as a toast through showInfo,
                // unlike server error codes, which go to showError.
                ScanChangePresenter.this.view.showInfo(msg);
            }
        });
    }
}
