/*
 * Sends the warning screen's requests and routes each reply to one RentWarnView method.
 * loadWarnList feeds the list. checkWarn and saveWarnResult both call completeWarn, first with
 * "check" and no message, then with "save" and the user's remark. In WarnActivity the save step is
 * reached only from the popup that a check opens.
 */
package com.dranevel.yuanwang.ui.rentmanagement.warn;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.RentWarnListBean;
import com.dranevel.yuanwang.bean.WarnCompleteBean;

/**
 * Requests behind WarnActivity. For codes other than those handled, all three calls pass
 * returnInfo to showError; "9997" calls the no-argument showLoading.
 */
public class WarnPresenter extends BasePresenter<RentWarnView>{

    public WarnPresenter(RentWarnView view) {
        super(view);
    }

    /**
     * Content goes to showWarnList unchanged, possibly null; WarnActivity turns null into an empty
     * list.
     */
    public void loadWarnList(String userId, Integer pageNo, Integer pageSize) {
        subscribe(apiService.getWarnList(userId, pageNo, pageSize), new MvpObserver<RentWarnListBean>(view, true) {
            @Override
            public void onSuccess(RentWarnListBean data) {
                if ("0000".equals(data.getReturnNo())) {
                    view.showWarnList(data.getContent());
                }else
                if ("9997".equals(data.getReturnNo())) {
                    view.showLoading();
                }else{
                    view.showError(data.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    /**
     * A "0000" reply opens the remark popup at once. A "0012" reply first shows the server's
     * returnInfo in a confirm dialog that leads to the same popup. warnId and equCode are carried
     * along, so the later save targets the same warning.
     */
    public void checkWarn(String userId, String warnId, String equCode) {
        subscribe(apiService.completeWarn(userId, warnId, equCode,"check",null), new MvpObserver<WarnCompleteBean>(view) {
            @Override
            public void onSuccess(WarnCompleteBean data) {
                if ("0000".equals(data.getReturnNo())) {
                    view.showSuccessTip(warnId,equCode);
                }else
                if ("0012".equals(data.getReturnNo())) {
                    view.showWarnDetail(data.getReturnInfo(),warnId,equCode);
                }else
                if ("9997".equals(data.getReturnNo())) {
                    view.showLoading();
                }else{
                    view.showError(data.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                // Request failures in check and save go to showInfo, which toasts and stops the
                // list spinners.
                view.showInfo(msg);
            }
        });
    }

    /**
     * message is the remark typed in the popup. On "0000" the returned content, holding the
     * handler, time and remark, goes to showWarnComplete.
     */
    public void saveWarnResult(String userId, String warnId, String equCode,String message) {
        subscribe(apiService.completeWarn(userId, warnId, equCode,"save",message), new MvpObserver<WarnCompleteBean>(view) {
            @Override
            public void onSuccess(WarnCompleteBean data) {
                if ("0000".equals(data.getReturnNo())) {
                    view.showWarnComplete(data.getContent());
                }else
                if ("9997".equals(data.getReturnNo())) {
                    view.showLoading();
                }else{
                    view.showError(data.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }
        });
    }

}
