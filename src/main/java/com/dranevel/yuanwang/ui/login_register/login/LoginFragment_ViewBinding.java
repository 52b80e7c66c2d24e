/*
 * Connects LoginFragment's fields to views in the inflated layout and sends clicks on six of them
 * to onViewClicked; unbind undoes both. The constructor looks up each id under the source view,
 * casts it, assigns it to the fragment, and keeps each clickable view in a field so unbind can
 * later remove its listener. unbind may run only once, because it clears target and throws on a
 * second call.
 */
package com.dranevel.yuanwang.ui.login_register.login;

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

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks these bindings as already cleared.
   */
  private LoginFragment target;

  /**
   * This field and the five below keep the clickable views (login button, find-password text, QQ,
   * WeChat, terms text, checkbox) so their listeners can be removed in unbind.
   */
  private View view2131296416;

  private View view2131297470;

  private View view2131296923;

  private View view2131296963;

  private View view2131297710;

  private View view2131296479;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source or the view is not of the given type; the quoted
    // text is used in that exception's message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MyEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131296416 = view;
    // Every clickable view gets a debouncing listener that forwards the clicked view to
    // onViewClicked, which then switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find, "field 'tvFind' and method 'onViewClicked'");
    target.tvFind = Utils.castView(view, R.id.tv_find, "field 'tvFind'", TextView.class);
    view2131297470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_qq_login, "field 'linQqLogin' and method 'onViewClicked'");
    target.linQqLogin = Utils.castView(view, R.id.lin_qq_login, "field 'linQqLogin'", LinearLayout.class);
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_weixin_login, "field 'linWeixinLogin' and method 'onViewClicked'");
    target.linWeixinLogin = Utils.castView(view, R.id.lin_weixin_login, "field 'linWeixinLogin'", LinearLayout.class);
    view2131296963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privcy, "field 'tvPrivcy' and method 'onViewClicked'");
    target.tvPrivcy = Utils.castView(view, R.id.tv_privcy, "field 'tvPrivcy'", TextView.class);
    view2131297710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_isRead, "field 'ckIsRead' and method 'onViewClicked'");
    target.ckIsRead = Utils.castView(view, R.id.ck_isRead, "field 'ckIsRead'", CheckBox.class);
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view references so it no longer holds views after unbinding.
    target.etPhone = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.tvFind = null;
    target.linQqLogin = null;
    target.linWeixinLogin = null;
    target.tvPrivcy = null;
    target.ckIsRead = null;

    // Detaches each listener so the views stop referring back to the fragment through it.
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131297470.setOnClickListener(null);
    view2131297470 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
    view2131297710.setOnClickListener(null);
    view2131297710 = null;
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
  }
}
