/*
 * Connects AuthUserListActivity's mrvMain field to the rvMain view of the inflated layout, and
 * clears it again on unbind.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.auth.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class AuthUserListActivity_ViewBinding implements Unbinder {
  private AuthUserListActivity target;

  public AuthUserListActivity_ViewBinding(AuthUserListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the layout has no rvMain view of type
    // RecyclerView.
    target.mrvMain = Utils.findRequiredViewAsType(source, R.id.rvMain, "field 'mrvMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AuthUserListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrvMain = null;
  }
}
