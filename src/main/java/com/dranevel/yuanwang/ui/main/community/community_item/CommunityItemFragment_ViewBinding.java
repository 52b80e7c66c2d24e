/*
 * Butter Knife binding that fills CommunityItemFragment's recycler and state view from the
 * inflated root, with no click handlers; unbind clears both fields and throws if called twice.
 */
package com.dranevel.yuanwang.ui.main.community.community_item;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import me.xdj.view.SimpleMultiStateView;

public class CommunityItemFragment_ViewBinding implements Unbinder {
  private CommunityItemFragment target;

  public CommunityItemFragment_ViewBinding(CommunityItemFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws an error that names the quoted field.
    target.mrv = Utils.findRequiredViewAsType(source, R.id.mrv, "field 'mrv'", MultiRecycleView.class);
    target.smsv = Utils.findRequiredViewAsType(source, R.id.smsv, "field 'smsv'", SimpleMultiStateView.class);
  }

  @Override
  public void unbind() {
    CommunityItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrv = null;
    target.smsv = null;
  }
}
