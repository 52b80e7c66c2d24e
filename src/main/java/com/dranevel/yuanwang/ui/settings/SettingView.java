/*
 * Callbacks that SettingPresenter uses to report version-check, logout and account-closure results
 * to the settings screen.
 */
package com.dranevel.yuanwang.ui.settings;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.VersionBean;

public interface SettingView extends BaseView {
  /**
   * 显示新版本信息
   */
  void showUpdate(VersionBean.ContentBean data);

  void showNoUpdate();

  void onExitLogin(String token);

  void onCloseAccountSuccess();
}
