/*
 * Binds PartFunsActivity's recyclerview field to the R.id.recyclerview view, checking its type,
 * and clears it on unbind. The binding holds the activity only until unbind, and a second unbind
 * throws IllegalStateException.
 */
package com.dranevel.yuanwang.ui.dcs.partfuns;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class PartFunsActivity_ViewBinding implements Unbinder {
  private PartFunsActivity target;

  public PartFunsActivity_ViewBinding(PartFunsActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PartFunsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
