/*
 * Sends the export screen's three server requests through apiService and reports the results to
 * ExportFileView. exportFile and sendExportEmail call the same getMgxFiles request: exportFile
 * passes null for the email, and sendExportEmail passes the entered address. In each callback,
 * return code "0000" hands the content or returnInfo to the view, "9997" calls showLoading, any
 * other code shows returnInfo through showError, and a transport failure goes to showInfo.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.export;

import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.bean.MgxBean;
import com.dranevel.yuanwang.bean.dcs.LastConBean;

public class ExportFilePresenter extends BasePresenter<ExportFileView> {
    public ExportFilePresenter(ExportFileView view) {
        super(view);
    }

    /**
     * 请求最近填写的邮箱
     */
    public void loadLastEmail(String token) {
        // The content goes to showLastEmail, which decides whether the last-email row is shown.
        subscribe(apiService.getLastCon(token), new MvpObserver<LastConBean>(view, true) {
            @Override
            public void onSuccess(LastConBean bean) {
                if ("0000".equals(bean.getReturnNo())) {
                    view.showLastEmail(bean.getContent());
                } else if ("9997".equals(bean.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(bean.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showInfo(errorMsg);
            }
        });
    }

    /**
     * type==1下载文件
     * type==2分享文件
     */
    public void exportFile(String token, String groupCode, String expTime, int type) {
        subscribe(apiService.getMgxFiles(token, groupCode, expTime, null), new MvpObserver<MgxBean>(view, true) {
            @Override
            public void onSuccess(MgxBean bean) {
                if ("0000".equals(bean.getReturnNo())) {
                    // With a type other than 1 or 2, a successful answer does nothing.
                    if (type == 1) {
                        view.showDownloadFile(bean.getContent());
                    } else if (type == 2) {
                        view.showShareFile(bean.getContent());
                    }
                } else if ("9997".equals(bean.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(bean.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showInfo(errorMsg);
            }
        });
    }

    /**
     * 邮件发送
     */
    public void sendExportEmail(String token, String groupCode, String expTime, String inputEmail) {
        subscribe(apiService.getMgxFiles(token, groupCode, expTime, inputEmail), new MvpObserver<MgxBean>(view, true) {
            @Override
            public void onSuccess(MgxBean bean) {
                if ("0000".equals(bean.getReturnNo())) {
                    // Only the returnInfo text is used; the activity shows it and closes.
                    view.onExportSuccess(bean.getReturnInfo());
                } else if ("9997".equals(bean.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(bean.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showInfo(errorMsg);
            }
        });
    }
}
