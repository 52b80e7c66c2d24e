/*
 * Binds WarnActivity's list view and state view by resource id from the inflated layout, and
 * releases them in unbind. A second unbind throws IllegalStateException.
 */
package com.dranevel.yuanwang.ui.rentmanagement.warn;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import me.xdj.view.SimpleMultiStateView;

public class WarnActivity_ViewBinding implements Unbinder {
  private WarnActivity target;

  public WarnActivity_ViewBinding(WarnActivity target, View source) {
    this.target = target;

    target.mrv = Utils.findRequiredViewAsType(source, R.id.mrv, "field 'mrv'", MultiRecycleView.class);
    target.smsv = Utils.findRequiredViewAsType(source, R.id.smsv, "field 'smsv'", SimpleMultiStateView.class);
  }

  @Override
  public void unbind() {
    WarnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds views once its layout is gone.
    target.mrv = null;
    target.smsv = null;
  }
}
