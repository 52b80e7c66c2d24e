/*
 * Connects the member row holder's name, role badge, phone number, edit and delete views to the
 * inflated row. It releases them on unbind, so a detached holder no longer points at views.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.auth.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.RoundTextView;

public class AuthUserListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AuthUserListItemAdapter.ViewHolder target;

  public AuthUserListItemAdapter$ViewHolder_ViewBinding(AuthUserListItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // tvAuth must be a RoundTextView because the item adapter calls setBgColor on it; a view of
    // another type fails the type check here.
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tvAuth, "field 'tvAuth'", RoundTextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tvDel, "field 'tvDel'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthUserListItemAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAuth = null;
    target.tvNumber = null;
    target.tvEdit = null;
    target.tvDel = null;
  }
}
