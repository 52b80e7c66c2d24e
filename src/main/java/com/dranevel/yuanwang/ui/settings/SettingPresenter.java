/*
 * Runs the settings screen's three server calls (version check, logout and account closure)
 * through subscribe and reports each outcome to the SettingView. Each call treats a return code of
 * "0000" as success. A transport failure arrives as a message passed to showInfo.
 */
package com.dranevel.yuanwang.ui.settings;

import com.blankj.utilcode.util.AppUtils;
import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.VersionBean;

import util.VersionUtils;

public class SettingPresenter extends BasePresenter<SettingView> {
  public SettingPresenter(SettingView view) {
    super(view);
  }

  /**
   * 检测版本升级
   */
  public void checkUpdate() {
    subscribe(apiService.getAppVersion("1"), new MvpObserver<VersionBean>(view, true) {
      @Override
      public void onFailure(String msg) {
        SettingPresenter.this.view.showInfo(msg);
      }

      @Override
      public void onSuccess(VersionBean data) {
        // Only a "0000" reply reaches the view; a reply with any other code gets no callback from
        // this method.
        if ("0000".equals(data.getReturnNo())) {
          // Shows the update only when VersionUtils.compare, given the server version first and
          // the installed version name second, returns exactly 1; any other result leads to
          // showNoUpdate.
          if (VersionUtils.compare(data.getContent().getApp_version(), AppUtils.getAppVersionName()) ==1) {
            SettingPresenter.this.view.showUpdate(data.getContent());
          }else {
            SettingPresenter.this.view.showNoUpdate();
          }
        }
      }
    });
  }

  public void exitLogin(String token){
    subscribe(apiService.exitLogin(token), new MvpObserver<BaseBean>(view,true) {
      @Override
      public void onFailure(String msg) {
          SettingPresenter.this.view.showInfo(msg);
      }

      @Override
      public void onSuccess(BaseBean data) {
        if ("0000".equals(data.getReturnNo())) {
          // The reply's content string is passed through unchanged to onExitLogin.
          SettingPresenter.this.view.onExitLogin(data.getContent());
        }else {
          SettingPresenter.this.view.showError(data.getReturnInfo());
        }
      }
    });
  }

  public void closeAccount(String token){
    subscribe(apiService.closeAccount(token), new MvpObserver<BaseBean>(view,true) {
      @Override
      public void onFailure(String msg) {
        SettingPresenter.this.view.showInfo(msg);
      }

      @Override
      public void onSuccess(BaseBean data) {
        if ("0000".equals(data.getReturnNo())) {
          SettingPresenter.this.view.onCloseAccountSuccess();
        }else {
          // A non-"0000" reply shows the server's returnInfo text as an error.
          SettingPresenter.this.view.showError(data.getReturnInfo());
        }
      }
    });
  }

}
