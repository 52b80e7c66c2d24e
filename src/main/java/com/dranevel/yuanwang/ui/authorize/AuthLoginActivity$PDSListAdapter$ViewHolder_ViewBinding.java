/*
 * Binds the tv_tips view of a help-list row into the holder's tvTips field when constructed.
 * unbind() nulls that field and drops the target, so a second unbind() throws
 * IllegalStateException.
 */
package com.dranevel.yuanwang.ui.authorize;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class AuthLoginActivity$PDSListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AuthLoginActivity.PDSListAdapter.ViewHolder target;

  public AuthLoginActivity$PDSListAdapter$ViewHolder_ViewBinding(
      AuthLoginActivity.PDSListAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife throws if the row layout lacks tv_tips or if that view is not a TextView.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthLoginActivity.PDSListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
  }
}
