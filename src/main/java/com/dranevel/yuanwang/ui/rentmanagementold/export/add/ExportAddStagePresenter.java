/*
 * Makes the network calls for the export screen and sends each reply to the matching
 * ExportAddStageView callback. All three requests use the same returnNo routing: "0000" goes to
 * the screen-specific callback, "9997" calls showLoading, and any other value shows returnInfo
 * through showError. Transport failures go to showInfo. The download and email requests call the
 * same exportMgx endpoint and differ only in the email argument.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.export.add;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.MgxBean;
import com.dranevel.yuanwang.bean.dcs.LastConBean;

public class ExportAddStagePresenter extends BasePresenter<ExportAddStageView> {

    public ExportAddStagePresenter(ExportAddStageView mView) {
        super(mView);

    }

    /**
     * On "0000" the reply's content is passed to showLastEmail; the view then decides whether to
     * show the row.
     */
    public void requestLastEmail(String token) {
        subscribe(apiService.getLastCon(token),
                new MvpObserver<LastConBean>(view, true) {
                    @Override
                    public void onFailure(String e) {
                        view.showInfo(e);
                    }

                    @Override
                    public void onSuccess(LastConBean lastConBean) {
                        if ("0000".equals(lastConBean.getReturnNo())) {
                            view.showLastEmail(lastConBean.getContent());
                        } else if ("9997".equals(lastConBean.getReturnNo())) {
                            view.showLoading();
                        } else {
                            view.showError(lastConBean.getReturnInfo());
                        }
                    }
                });
    }

    /**
     * type is captured by the observer: 1 routes the content to downloadToUsb and 2 to shareFile.
     * Any other value with "0000" does nothing.
     */
    public void requestDownloadUrl(String
                                           token, String timeData, String bindJt, String groupCode, final int type) {

        // Passes null for the email argument, whereas sendEmail passes the entered address, to the
        // same exportMgx endpoint.
        subscribe(apiService.exportMgx(token, timeData, bindJt, groupCode, null),
                new MvpObserver<MgxBean>(view, true) {
                    @Override
                    public void onFailure(String e) {
                        view.showInfo(e);
                    }

                    @Override
                    public void onSuccess(MgxBean entity) {
                        if ("0000".equals(entity.getReturnNo())) {
                            if (type == 1) {
                                view.downloadToUsb(entity.getContent());
                            } else if (type == 2) {
                                view.shareFile(entity.getContent());
                            }
                        } else if ("9997".equals(entity.getReturnNo())) {
                            view.showLoading();
                        } else {
                            view.showError(entity.getReturnInfo());
                        }
                    }
                });
    }

    public void sendEmail(String token, String timeData, String bindJt, String
            groupCode, final String email) {
        subscribe(apiService.exportMgx(token, timeData, bindJt, groupCode, email),
                new MvpObserver<MgxBean>(view, true) {
                    @Override
                    public void onSuccess(MgxBean entity) {
                        if ("0000".equals(entity.getReturnNo())) {
                            // The view shows returnInfo and then closes the screen, so the
                            // server's message is the only confirmation the user sees.
                            view.onEmailSent(entity.getReturnInfo());
                        } else if ("9997".equals(entity.getReturnNo())) {
                            view.showLoading();
                        } else {
                            view.showError(entity.getReturnInfo());
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        view.showInfo(e);
                    }
                });
    }
}
