/*
 * Handles the network calls for the download screen: fetching the user's last email address, and
 * asking the server to email the file at the download URL. Each call subscribes to an apiService
 * request. Only a return code of "0000" reaches the view's success callback, "9997" calls
 * showLoading, any other code shows the server's message through showError, and a transport
 * failure goes to showInfo.
 */
package com.dranevel.yuanwang.ui.patterntrans.download;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.dcs.LastConBean;

public class PatternTransDownloadPresenter extends BasePresenter<PatternTransDownloadView> {

    public PatternTransDownloadPresenter(PatternTransDownloadView view) {
        super(view);
    }

    /**
     * 获取最后的邮箱地址
     */
    public void getLastEmail(String userToken) {
        subscribe(apiService.getLastEmail(userToken), new MvpObserver<LastConBean>(view, true){
            @Override
            public void onSuccess(LastConBean data) {
                // Any code other than "0000" stops here and never reaches showLastEmail.
                if (!"0000".equals(data.getReturnNo())) {
                    if ("9997".equals(data.getReturnNo())) {
                        view.showLoading();
                    } else {
                        view.showError(data.getReturnInfo());
                    }
                    return;
                }
                // Passes only the content part of the reply on to the view.
                PatternTransDownloadPresenter.this.view.showLastEmail(data.getContent());
            }

            @Override
            public void onFailure(String message) {
                view.showInfo(message);
            }
        });
    }

    /**
     * 发送文件到邮箱
     * @param email 邮箱地址
     * @param filePath 附件地址
     */
    public void sendEmail(String userToken, String filePath, String email) {
        // The file is sent to the server as its URL; the server does the emailing.
        subscribe(apiService.sendEmail(userToken, filePath, email), new MvpObserver<BaseBean>(view, true){
            @Override
            public void onSuccess(BaseBean data) {
                if (!"0000".equals(data.getReturnNo())) {
                    if ("9997".equals(data.getReturnNo())) {
                        view.showLoading();
                    } else {
                        view.showError(data.getReturnInfo());
                    }
                    return;
                }
                // Only called on "0000". The activity then shows the reply message and finishes.
                PatternTransDownloadPresenter.this.view.onSendEmailSuccess(data);
            }

            @Override
            public void onFailure(String message) {
                view.showInfo(message);
            }
        });
    }


}
