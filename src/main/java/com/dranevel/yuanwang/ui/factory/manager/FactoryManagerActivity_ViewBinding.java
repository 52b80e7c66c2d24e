/*
 * Connects the activity's multiRecyclerView field to the view with id mrv, failing if that view is
 * missing, and clears the field again on unbind.
 */
package com.dranevel.yuanwang.ui.factory.manager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

public class FactoryManagerActivity_ViewBinding implements Unbinder {
  private FactoryManagerActivity activity;

  public FactoryManagerActivity_ViewBinding(FactoryManagerActivity activity, View view) {
    this.activity = activity;
    activity.multiRecyclerView = Utils.findRequiredViewAsType(view, R.id.mrv, "field 'mrv'", MultiRecycleView.class);
  }

  @Override
  public void unbind() {
    FactoryManagerActivity activity = this.activity;
    // A second unbind throws, because the first one clears the activity reference.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.multiRecyclerView = null;
  }
}
