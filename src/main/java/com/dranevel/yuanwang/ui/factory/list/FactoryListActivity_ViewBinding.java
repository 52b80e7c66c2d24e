/*
 * Binds the activity's mrv field to the view with id R.id.mrv inside source, failing when it is
 * missing or of another type; unbind clears the field again.
 */
package com.dranevel.yuanwang.ui.factory.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

public class FactoryListActivity_ViewBinding implements Unbinder {
  private FactoryListActivity target;

  public FactoryListActivity_ViewBinding(FactoryListActivity target, View source) {
    this.target = target;

    target.mrv = Utils.findRequiredViewAsType(source, R.id.mrv, "field 'mrv'", MultiRecycleView.class);
  }

  @Override
  public void unbind() {
    FactoryListActivity target = this.target;
    // The target is nulled on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrv = null;
  }
}
