/*
 * Fills the company row holder's name label, add button and nested member list from the row view.
 * On unbind it nulls them, so the holder no longer refers to those views.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.auth.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.RoundTextView;

public class AuthUserListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AuthUserListAdapter.ViewHolder target;

  public AuthUserListAdapter$ViewHolder_ViewBinding(AuthUserListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a row layout missing tvFactoryName, tvAddUser or rvItem fails
    // here. tvAddUser must also be a RoundTextView.
    target.tvFactoryName = Utils.findRequiredViewAsType(source, R.id.tvFactoryName, "field 'tvFactoryName'", TextView.class);
    target.tvAddUser = Utils.findRequiredViewAsType(source, R.id.tvAddUser, "field 'tvAddUser'", RoundTextView.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rvItem, "field 'rvItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AuthUserListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFactoryName = null;
    target.tvAddUser = null;
    target.rvItem = null;
  }
}
