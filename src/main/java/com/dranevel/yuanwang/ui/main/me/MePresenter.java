/*
 * Loads user-center data through the base presenter's apiService and reports it to a MeView.
 * Automatic calls are throttled against lastLoadTime, while manual calls always go through and
 * restart the window.
 */
package com.dranevel.yuanwang.ui.main.me;

import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.bean.UserCenterDataBean;

public class MePresenter extends BasePresenter<MeView> {  //自动请求间隔不少于10秒

    /**
     * Milliseconds of the last manual request or successful load; 0 lets the first automatic call
     * through.
     */
    private long lastLoadTime = 0L;

    public MePresenter(MeView view) {
        super(view);
    }

    /**
     * Returns false only when an automatic call is skipped, otherwise true once subscribed, before
     * any result. Example: manual at 0 s, auto at 4 s returns false, auto at 12 s requests.
     */
    public boolean getUserCenterData(String token, String userId, boolean isAuto) {
        //  isAuto true 代表自动请求 false代表 手动请求
        if (isAuto) {
            if (System.currentTimeMillis() - lastLoadTime < 10 * 1000L) {
                return false;
            }
        } else {
            lastLoadTime = System.currentTimeMillis();
        }
        subscribe(apiService.getUserCenterData(token, userId), new MvpObserver<UserCenterDataBean>(view, true) {

            @Override
            public void onFailure(String msg) {
                MePresenter.this.view.showInfo(msg);
            }

            @Override
            public void onSuccess(UserCenterDataBean userCenterDataBean) {
                String returnNo = userCenterDataBean.getReturnNo();
                if ("0000".equals(returnNo)) {
                    MePresenter.this.view.showUserCenterContent(userCenterDataBean.getContent());
                    // Only a "0000" reply restarts the window; failures leave it, so the next
                    // automatic call can retry at once.
                    lastLoadTime = System.currentTimeMillis();
                } else if ("9997".equals(returnNo)) {
                    MePresenter.this.view.showLoading();
                } else {
                    MePresenter.this.view.showError(userCenterDataBean.getReturnInfo());
                }
            }
        });
        return true;
    }

}
