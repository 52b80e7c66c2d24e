/*
 * Callbacks the bind presenter uses after an accepted request, one for each call: the bind passes
 * only its content part, and the code and country calls pass the whole reply.
 */
package com.dranevel.yuanwang.ui.login_register.bind;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.CountryCodeBean;
import com.dranevel.yuanwang.bean.RegisterDataBean;
import com.dranevel.yuanwang.bean.VerificationCodeBean;

public interface BindAccountView extends BaseView {
  void onRegisterSuccess(RegisterDataBean.ContentBean data);
  void onVerificationCodeSuccess(VerificationCodeBean data);
  void showCountryCodes(CountryCodeBean data);

}
