/*
 * Binds ScheduleListActivity's three views by resource id and sends clicks on btn_add to
 * onViewClicked; unbind undoes both.
 */
package com.dranevel.yuanwang.ui.schedule.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

public class ScheduleListActivity_ViewBinding implements Unbinder {
  private ScheduleListActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view after the target's fields
   * are cleared.
   */
  private View addButtonView;

  public ScheduleListActivity_ViewBinding(final ScheduleListActivity target, View source) {
    this.target = target;

    target.mrv = Utils.findRequiredViewAsType(source, R.id.mrv, "field 'mrv'", MultiRecycleView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
    addButtonView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the first is handled, so
    // a quick double tap opens the personnel screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.linNoUser = Utils.findRequiredViewAsType(source, R.id.lin_no_user, "field 'linNoUser'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScheduleListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrv = null;
    target.btnAdd = null;
    target.linNoUser = null;

    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
