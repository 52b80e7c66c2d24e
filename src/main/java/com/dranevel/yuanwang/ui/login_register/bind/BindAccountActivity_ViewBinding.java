/*
 * Puts the bind screen's views into the activity's fields and sends taps on the area row, the code
 * button and the bind button to onViewClicked. Each of those three clickable views is also kept in
 * its own field so unbind can remove its click listener; unbind then sets every view field to
 * null. Every lookup is required, so a missing id or a view of the wrong type fails at
 * construction.
 */
package com.dranevel.yuanwang.ui.login_register.bind;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.MyEditText;

public class BindAccountActivity_ViewBinding implements Unbinder {
  private BindAccountActivity target;

  /**
   * These fields hold the clicked views themselves, not listener objects, so unbind can call
   * setOnClickListener(null) on them.
   */
  private View linAreaClickListener;
  private View btnIdentifyCodeClickListener;
  private View btnBindClickListener;

  public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
    this.target = target;

    View view;
    target.tvCtag = Utils.findRequiredViewAsType(source, R.id.tv_ctag, "field 'tvCtag'", TextView.class);
    // A clickable view is looked up with findRequiredView and then cast, because it needs both a
    // field and a click listener; the message names both, so a failure points to the field and to
    // the method.
    view = Utils.findRequiredView(source, R.id.lin_area, "field 'linArea' and method 'onViewClicked'");
    target.linArea = Utils.castView(view, R.id.lin_area, "field 'linArea'", LinearLayout.class);
    linAreaClickListener = view;
    // The listener hands the tapped view to onViewClicked, which switches on its id to tell the
    // three buttons apart.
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
    btnIdentifyCodeClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", MyEditText.class);
    target.etRepassword = Utils.findRequiredViewAsType(source, R.id.et_repassword, "field 'etRepassword'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onViewClicked'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", Button.class);
    btnBindClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindAccountActivity target = this.target;
    // target is cleared on the first call, so calling unbind twice throws.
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
    target.btnBind = null;

    // The listeners are removed through the stored views after the fields are nulled; these
    // references are still held at this point.
    linAreaClickListener.setOnClickListener(null);
    linAreaClickListener = null;
    btnIdentifyCodeClickListener.setOnClickListener(null);
    btnIdentifyCodeClickListener = null;
    btnBindClickListener.setOnClickListener(null);
    btnBindClickListener = null;
  }
}
