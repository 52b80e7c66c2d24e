/*
 * Looks up each of the activity's views by id, assigns them to its fields, and wires the submit
 * and OK buttons to onViewClicked() through debouncing listeners. The constructor must run before
 * the activity reads any bound field. unbind() nulls every field, detaches both click listeners
 * and drops the target, so a second unbind() throws IllegalStateException.
 */
package com.dranevel.yuanwang.ui.authorize;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.MyRecyclerView;

public class AuthLoginActivity_ViewBinding implements Unbinder {
  private AuthLoginActivity target;

  /**
   * Kept so unbind() can detach the submit button's click listener.
   */
  private View btnSubmitLoginView;

  /**
   * Kept so unbind() can detach the OK button's click listener.
   */
  private View btnOkView;

  public AuthLoginActivity_ViewBinding(final AuthLoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or if the view has a
    // different type.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.ivAuthPds = Utils.findRequiredViewAsType(source, R.id.iv_auth_pds, "field 'ivAuthPds'", ImageView.class);
    target.ivAuthSucc = Utils.findRequiredViewAsType(source, R.id.iv_auth_succ, "field 'ivAuthSucc'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // The raw view is fetched first because it is needed both for the typed field and for
    // attaching the click listener.
    view = Utils.findRequiredView(source, R.id.btn_submit_login, "field 'btnSubmitLogin' and method 'onViewClicked'");
    target.btnSubmitLogin = Utils.castView(view, R.id.btn_submit_login, "field 'btnSubmitLogin'", Button.class);
    btnSubmitLoginView = view;
    // ButterKnife's debouncing listener drops further clicks until its re-enable post runs on the
    // main thread, and that flag is shared by all such listeners, so submit and OK cannot both
    // fire in one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.mrvTips = Utils.findRequiredViewAsType(source, R.id.mrv_tips, "field 'mrvTips'", MyRecyclerView.class);
    target.linPdsHelp = Utils.findRequiredViewAsType(source, R.id.lin_pds_help, "field 'linPdsHelp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AuthLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.ivAuthPds = null;
    target.ivAuthSucc = null;
    target.tvTips = null;
    target.btnSubmitLogin = null;
    target.btnOk = null;
    target.tvError = null;
    target.mrvTips = null;
    target.linPdsHelp = null;

    // Detaching the listeners stops a late click from calling onViewClicked() on an activity whose
    // fields are now null.
    btnSubmitLoginView.setOnClickListener(null);
    btnSubmitLoginView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
