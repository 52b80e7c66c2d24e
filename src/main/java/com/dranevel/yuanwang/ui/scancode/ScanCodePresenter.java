/*
 * Sends the scanner's server requests and turns each reply into a call on ScanCodeView.
 * requestScanCode reads the raw body and parses it with Gson into a bind or manage bean chosen by
 * the request code; the rent and login requests receive typed beans directly. In all three
 * requests, return code 0000 opens the next screen and 9997 only shows loading. Other codes either
 * show an error and resume scanning or end the screen, and network failures show the message and
 * resume.
 */
package com.dranevel.yuanwang.ui.scancode;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.ScanRentCodeBean;
import com.dranevel.yuanwang.bean.ScanServerCodeBean;

import java.io.IOException;

import okhttp3.ResponseBody;

public class ScanCodePresenter extends BasePresenter<ScanCodeView> {
    public ScanCodePresenter(ScanCodeView view) {
        super(view);
    }

    /**
     * companyCode and companyHashCode are sent as given, one of them null, along with the fixed
     * value "scan". requestCode only selects how the reply is parsed.
     */
    public void requestScanCode(String userToken, String secretKey, String companyCode, String companyHashCode, int requestCode) {
        subscribe(apiService.scanServerCode(userToken, secretKey, companyCode, companyHashCode, "scan"), new MvpObserver<ResponseBody>(view) {
            @Override
            public void onFailure(String errorMsg) {
                ScanCodePresenter.this.view.showInfo(errorMsg);
                ScanCodePresenter.this.view.resumeScan();
            }

            @Override
            public void onSuccess(ResponseBody result) {
                String resultString;
                try {
                    // string() reads the whole body. An IOException here resumes scanning without
                    // any message.
                    resultString = result.string();
                    Gson gson = new Gson();
                    // 16: bind a factory by hash code, 32: manage a factory by company code
                    switch (requestCode) {
                        case 16:
                            ScanServerCodeBean.BindBean bindBean = gson.fromJson(resultString, new TypeToken<ScanServerCodeBean.BindBean>() {
                            }.getType());
                            // 0030 opens the error page, which finishes the activity; 9997 shows
                            // loading and does not resume scanning.
                            if ("0000".equals(bindBean.getReturnNo())) {
                                ScanCodePresenter.this.view.openFactoryBinding(bindBean, requestCode);
                            } else if ("0030".equals(bindBean.getReturnNo())) {
                                ScanCodePresenter.this.view.startErrorPage("出错了", bindBean.getReturnInfo());
                            } else if ("9997".equals(bindBean.getReturnNo())) {
                                ScanCodePresenter.this.view.showLoading();
                            } else {
                                ScanCodePresenter.this.view.showError(bindBean.getReturnInfo());
                                ScanCodePresenter.this.view.resumeScan();
                            }
                            break;
                        case 32:
                            ScanServerCodeBean.ManageBean manageBean = gson.fromJson(resultString, new TypeToken<ScanServerCodeBean.ManageBean>() {
                            }.getType());
                            if ("0000".equals(manageBean.getReturnNo())) {
                                ScanCodePresenter.this.view.openFactoryManager(manageBean, requestCode);
                            } else if ("0030".equals(manageBean.getReturnNo())) {
                                ScanCodePresenter.this.view.startErrorPage("出错了", manageBean.getReturnInfo());
                            } else if ("9997".equals(manageBean.getReturnNo())) {
                                ScanCodePresenter.this.view.showLoading();
                            } else {
                                ScanCodePresenter.this.view.showError(manageBean.getReturnInfo());
                                ScanCodePresenter.this.view.resumeScan();
                            }
                            break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ScanCodePresenter.this.view.resumeScan();
                } catch (JsonSyntaxException e) {
                    ScanCodePresenter.this.view.showError("数据解析失败");
                    ScanCodePresenter.this.view.resumeScan();
                }
            }
        });
    }

    public void requestRentCode(String userToken, String qrcode) {
        subscribe(apiService.scanRentCode(userToken, qrcode), new MvpObserver<ScanRentCodeBean>(view, true) {
            @Override
            public void onFailure(String errorMsg) {
                ScanCodePresenter.this.view.showInfo(errorMsg);
                ScanCodePresenter.this.view.resumeScan();
            }

            @Override
            public void onSuccess(ScanRentCodeBean bean) {
                // Codes other than 0000 and 9997 reach showRentError, which hides loading and
                // resumes scanning.
                if ("0000".equals(bean.getReturnNo())) {
                    ScanCodePresenter.this.view.openRentOrderDetail(bean.getContent());
                } else if ("9997".equals(bean.getReturnNo())) {
                    ScanCodePresenter.this.view.showLoading();
                } else {
                    ScanCodePresenter.this.view.showRentError(bean.getReturnInfo());
                }
            }
        });
    }

    /**
     * type is not sent to the server; it is only handed back to openAuthorize with the scanned
     * code.
     */
    public void requestAuthorize(String userToken, String qrcode, String type) {
        subscribe(apiService.scanLoginCode(userToken, qrcode), new MvpObserver<BaseBean>(view, true) {
            @Override
            public void onFailure(String errorMsg) {
                ScanCodePresenter.this.view.showInfo(errorMsg);
                ScanCodePresenter.this.view.resumeScan();
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if ("0000".equals(baseBean.getReturnNo())) {
                    ScanCodePresenter.this.view.openAuthorize(qrcode, type);
                } else if ("9997".equals(baseBean.getReturnNo())) {
                    ScanCodePresenter.this.view.showLoading();
                } else {
                    // Rejected login codes end the scan screen instead of resuming.
                    ScanCodePresenter.this.view.showMessageAndFinish(baseBean.getReturnInfo());
                }
            }
        });
    }
}
