/*
 * Looks up the fragment's required recycler view and state view in the inflated layout when it is
 * constructed, and sets both fields back to null on unbind.
 */
package com.dranevel.yuanwang.ui.device_rent.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import me.xdj.view.SimpleMultiStateView;

public class RentOrdeFragment_ViewBinding implements Unbinder {
  private RentOrdeFragment target;

  public RentOrdeFragment_ViewBinding(RentOrdeFragment target, View source) {
    this.target = target;

    target.mrv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mrv'", MultiRecycleView.class);
    target.smsv = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'smsv'", SimpleMultiStateView.class);
  }

  @Override
  public void unbind() {
    RentOrdeFragment target = this.target;
    // Unbinding a second time throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrv = null;
    target.smsv = null;
  }
}
