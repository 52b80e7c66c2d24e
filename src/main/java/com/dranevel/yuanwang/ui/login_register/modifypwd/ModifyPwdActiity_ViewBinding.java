/*
 * Connects the password-change screen to its layout: the constructor finds each required view by
 * id, stores it in the matching field of ModifyPwdActiity and routes clicks on the code and commit
 * buttons to onViewClicked. unbind undoes all of this once and then refuses a second call.
 */
package com.dranevel.yuanwang.ui.login_register.modifypwd;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.MyEditText;

public class ModifyPwdActiity_ViewBinding implements Unbinder {
  private ModifyPwdActiity target;

  private View viewIdentifyCode;

  private View viewCommit;

  /**
   * Each lookup throws if the id is missing from source or has another type; the quoted text names
   * the field in that error.
   */
  public ModifyPwdActiity_ViewBinding(final ModifyPwdActiity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", MyEditText.class);
    // The button is kept in viewIdentifyCode as well, so unbind can remove its listener after the
    // target field is cleared.
    view = Utils.findRequiredView(source, R.id.btn_identify_code, "field 'btnIdentifyCode' and method 'onViewClicked'");
    target.btnIdentifyCode = Utils.castView(view, R.id.btn_identify_code, "field 'btnIdentifyCode'", Button.class);
    viewIdentifyCode = view;
    // Both buttons share one handler; onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", MyEditText.class);
    target.etRepassword = Utils.findRequiredViewAsType(source, R.id.et_repassword, "field 'etRepassword'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwdActiity target = this.target;
    // A second unbind fails here, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etCode = null;
    target.btnIdentifyCode = null;
    target.etPassword = null;
    target.etRepassword = null;
    target.btnCommit = null;

    // Removing the listeners stops the views from keeping the destroyed screen reachable through
    // the handlers.
    viewIdentifyCode.setOnClickListener(null);
    viewIdentifyCode = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
