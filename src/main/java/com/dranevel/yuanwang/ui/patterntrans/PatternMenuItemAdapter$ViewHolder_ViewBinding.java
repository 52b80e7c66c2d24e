/*
 * Binding for the adapter's ViewHolder. It assigns tvTitle as a TextView and vLine as a plain View
 * found by id, with no cast, and fails if either is missing from the item layout. unbind sets both
 * fields to null and throws on a second call, because the target reference is cleared first.
 */
package com.dranevel.yuanwang.ui.patterntrans;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class PatternMenuItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PatternMenuItemAdapter.ViewHolder target;

  public PatternMenuItemAdapter$ViewHolder_ViewBinding(PatternMenuItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  public void unbind() {
    PatternMenuItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vLine = null;
  }
}
