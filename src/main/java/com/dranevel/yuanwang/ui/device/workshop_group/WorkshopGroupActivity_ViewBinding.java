/*
 * Binds the activity's mrv field to the view with id mrv, failing if that view is absent or has
 * another type. unbind clears the field, and a second unbind throws IllegalStateException.
 */
package com.dranevel.yuanwang.ui.device.workshop_group;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

public class WorkshopGroupActivity_ViewBinding implements Unbinder {
  private WorkshopGroupActivity target;

  public WorkshopGroupActivity_ViewBinding(WorkshopGroupActivity target, View source) {
    this.target = target;

    target.mrv = Utils.findRequiredViewAsType(source, R.id.mrv, "field 'mrv'", MultiRecycleView.class);
  }

  @Override
  public void unbind() {
    WorkshopGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrv = null;
  }
}
