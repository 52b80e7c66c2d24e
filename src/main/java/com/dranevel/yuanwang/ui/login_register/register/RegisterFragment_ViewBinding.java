/*
 * Connects the sign-up form to its layout: the constructor finds each required view by id, stores
 * it in the matching RegisterFragment field and routes clicks on six views to the single
 * onViewClicked handler. unbind clears the fields and listeners once, then refuses a second call.
 */
package com.dranevel.yuanwang.ui.login_register.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.MyEditText;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  /**
   * Each clickable view is also kept here, so unbind can still remove its listener after the
   * target field is cleared.
   */
  private View viewArea;

  private View viewIdentifyCode;

  private View viewNormal;

  private View viewRegist;

  private View viewPrivcy;

  private View viewIsRead;

  /**
   * Each lookup throws if the id is missing from source or has another type; the quoted text names
   * the field in that error.
   */
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.tvCtag = Utils.findRequiredViewAsType(source, R.id.tv_ctag, "field 'tvCtag'", TextView.class);
    // The area row is clickable, so a tap anywhere on it reaches the country-code request in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.lin_area, "field 'linArea' and method 'onViewClicked'");
    target.linArea = Utils.castView(view, R.id.lin_area, "field 'linArea'", LinearLayout.class);
    viewArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTcode = Utils.findRequiredViewAsType(source, R.id.tv_tcode, "field 'tvTcode'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MyEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_identify_code, "field 'btnIdentifyCode' and method 'onViewClicked'");
    target.btnIdentifyCode = Utils.castView(view, R.id.btn_identify_code, "field 'btnIdentifyCode'", Button.class);
    viewIdentifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", MyEditText.class);
    target.etRepassword = Utils.findRequiredViewAsType(source, R.id.et_repassword, "field 'etRepassword'", MyEditText.class);
    // Clicks on both checkboxes also reach onViewClicked, where ck_normal is forced back to
    // checked and ck_isRead does nothing.
    view = Utils.findRequiredView(source, R.id.ck_normal, "field 'ckNormal' and method 'onViewClicked'");
    target.ckNormal = Utils.castView(view, R.id.ck_normal, "field 'ckNormal'", CheckBox.class);
    viewNormal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btnRegist' and method 'onViewClicked'");
    target.btnRegist = Utils.castView(view, R.id.btn_regist, "field 'btnRegist'", Button.class);
    viewRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The privacy text gets the same handler, which opens the terms page.
    view = Utils.findRequiredView(source, R.id.tv_privcy, "field 'tvPrivcy' and method 'onViewClicked'");
    target.tvPrivcy = Utils.castView(view, R.id.tv_privcy, "field 'tvPrivcy'", TextView.class);
    viewPrivcy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_isRead, "field 'ckIsRead' and method 'onViewClicked'");
    target.ckIsRead = Utils.castView(view, R.id.ck_isRead, "field 'ckIsRead'", CheckBox.class);
    viewIsRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // A second unbind fails here, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCtag = null;
    target.linArea = null;
    target.tvTcode = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnIdentifyCode = null;
    target.etPassword = null;
    target.etRepassword = null;
    target.ckNormal = null;
    target.btnRegist = null;
    target.tvPrivcy = null;
    target.ckIsRead = null;

    // Removing the six listeners stops the views from keeping the destroyed fragment reachable
    // through the handlers.
    viewArea.setOnClickListener(null);
    viewArea = null;
    viewIdentifyCode.setOnClickListener(null);
    viewIdentifyCode = null;
    viewNormal.setOnClickListener(null);
    viewNormal = null;
    viewRegist.setOnClickListener(null);
    viewRegist = null;
    viewPrivcy.setOnClickListener(null);
    viewPrivcy = null;
    viewIsRead.setOnClickListener(null);
    viewIsRead = null;
  }
}
