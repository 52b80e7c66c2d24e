/*
 * Issues the export screen's three network calls through apiService and maps each reply's return
 * code onto the view. sendConfigRequest passes null for the email and sendConfigByEmail passes the
 * address; otherwise they differ only in which view callback gets a "0000" reply. Each call uses
 * subscribe with an MvpObserver built from the view, and the message of a transport failure goes
 * to showInfo.
 */
package com.dranevel.yuanwang.ui.dcs.export;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.dcs.DownloadConfigBean;
import com.dranevel.yuanwang.bean.dcs.LastConBean;

public class ExportSettingPresenter extends BasePresenter<ExportSettingView> {

    public ExportSettingPresenter(ExportSettingView view) {
        super(view);
    }

    /**
     * 发送配置请求
     *
     * @param type 1、接收到url时下载文件到U盘，2、接收到url时直接下载文件，分享给其他app处理
     */
    public void sendConfigRequest(String requestKey, String customCode, String equCode, int type) {
        // Same endpoint as sendConfigByEmail, but with a null email. Reply "0000" goes to the
        // callback chosen by type, and any type other than 1 or 2 gets none. "9997" goes to
        // showLoading, and any other code shows returnInfo.
        subscribe(apiService.downloadConfig(requestKey, customCode, null, equCode), new MvpObserver<DownloadConfigBean>(view, true) {
            @Override
            public void onSuccess(DownloadConfigBean result) {
                if ("0000".equals(result.getReturnNo())) {
                    if (type == 1) {
                        ExportSettingPresenter.this.view.onDownloadConfigReceived(result.getContent());
                    } else if (type == 2) {
                        ExportSettingPresenter.this.view.onShareConfigReceived(result.getContent());
                    }
                } else if ("9997".equals(result.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(result.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String info) {
                view.showInfo(info);
            }
        });
    }

    /**
     * 发送配置文件到邮箱
     */
    public void sendConfigByEmail(String requestKey, String customCode, String email, String equCode) {
        // A "0000" reply calls onConfigSent, which closes the screen. "9997" goes to showLoading
        // and any other code shows returnInfo through showError.
        subscribe(apiService.downloadConfig(requestKey, customCode, email, equCode), new MvpObserver<DownloadConfigBean>(view, true) {
            @Override
            public void onSuccess(DownloadConfigBean result) {
                if ("0000".equals(result.getReturnNo())) {
                    ExportSettingPresenter.this.view.onConfigSent(result.getContent());
                } else if ("9997".equals(result.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(result.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String info) {
                view.showInfo(info);
            }
        });
    }

    /**
     * 加载上次填写的邮箱
     */
    public void loadLastEmail(String requestKey) {
        // Only a "0000" reply reaches showLastEmail. Every other outcome leaves the last-email
        // row's visibility untouched.
        subscribe(apiService.getLastEmail(requestKey), new MvpObserver<LastConBean>(view, true) {
            @Override
            public void onSuccess(LastConBean result) {
                if ("0000".equals(result.getReturnNo())) {
                    ExportSettingPresenter.this.view.showLastEmail(result.getContent());
                } else if ("9997".equals(result.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(result.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String info) {
                view.showInfo(info);
            }
        });
    }
}
