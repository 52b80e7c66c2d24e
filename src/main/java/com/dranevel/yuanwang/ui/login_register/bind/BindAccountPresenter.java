/*
 * Sends the bind screen's three requests (country code list, verification code and the bind
 * itself) through apiService and reports each result to the view. Each call is subscribed with an
 * observer that sends failures to showInfo and sorts replies by return number. A reply whose
 * return number is "0000" goes to the matching success callback; any other reply shows its
 * returnInfo through showError.
 */
package com.dranevel.yuanwang.ui.login_register.bind;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.CountryCodeBean;
import com.dranevel.yuanwang.bean.RegisterDataBean;
import com.dranevel.yuanwang.bean.VerificationCodeBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BindAccountPresenter extends BasePresenter<BindAccountView> {


  public BindAccountPresenter(BindAccountView view) {
    super(view);
  }


  /**
   * All parts go to registerBind unchanged and in the same order; fileBody and jpushIdParam may be
   * null, as BindAccountActivity passes them.
   */
  public void register(RequestBody phoneParam, RequestBody passwordParam, RequestBody repasswordParam,
                       RequestBody codeParam, RequestBody openIdParam, RequestBody sourceParam,
                       MultipartBody.Part fileBody, RequestBody jpushIdParam, RequestBody countryCodeParam) {
    subscribe(apiService.registerBind(phoneParam, passwordParam, repasswordParam, codeParam, openIdParam, sourceParam,
        fileBody,jpushIdParam,countryCodeParam), new MvpObserver<RegisterDataBean>(
          view) {

      @Override
      public void onFailure(String message) {
        BindAccountPresenter.this.view.showInfo(message);
      }

      @Override
      public void onSuccess(RegisterDataBean data) {
        // Written as "0000".equals(...), so a null return number takes the error branch instead of
        // throwing; on success only the content part reaches the view.
        if ("0000".equals(data.getReturnNo())) {
          BindAccountPresenter.this.view.onRegisterSuccess(data.getContent());
        } else {
          BindAccountPresenter.this.view.showError(data.getReturnInfo());
        }
      }
    });
  }


  /**
   * On success the whole reply reaches the view, which reads its content list to fill the country
   * picker.
   */
  public void getCountryCodes() {
    subscribe(apiService.getCountryCodes(), new MvpObserver<CountryCodeBean>(
      view) {

      @Override
      public void onFailure(String message) {
        BindAccountPresenter.this.view.showInfo(message);
      }

      @Override
      public void onSuccess(CountryCodeBean data) {
        if ("0000".equals(data.getReturnNo())) {
          BindAccountPresenter.this.view.showCountryCodes(data);
        } else {
          BindAccountPresenter.this.view.showError(data.getReturnInfo());
        }
      }
    });
  }

  /**
   * A successful reply starts the view's countdown; a rejected one leaves the code button
   * clickable.
   */
  public void sendVerificationCode(String phone, String countryCode) {
    subscribe(apiService.getVerificationCode(phone, countryCode), new MvpObserver<VerificationCodeBean>(
      view) {

      @Override
      public void onFailure(String message) {
        BindAccountPresenter.this.view.showInfo(message);
      }

      @Override
      public void onSuccess(VerificationCodeBean data) {
        if ("0000".equals(data.getReturnNo())) {
          BindAccountPresenter.this.view.onVerificationCodeSuccess(data);
        } else {
          BindAccountPresenter.this.view.showError(data.getReturnInfo());
        }
      }
    });
  }

}
