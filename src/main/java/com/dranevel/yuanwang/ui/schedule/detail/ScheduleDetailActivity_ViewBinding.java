/*
 * Binds the activity's list, save button and empty-schedule tip from the inflated layout, and
 * routes save-button clicks to the activity's onClick through a debouncing listener. unbind clears
 * those fields and the click listener and works only once; a second call throws
 * IllegalStateException.
 */
package com.dranevel.yuanwang.ui.schedule.detail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.MyRecyclerView;

public class ScheduleDetailActivity_ViewBinding implements Unbinder {
  private ScheduleDetailActivity target;

  private View btnSaveView;

  public ScheduleDetailActivity_ViewBinding(final ScheduleDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or of another type, naming the field in the
    // message.
    target.mrvMain = Utils.findRequiredViewAsType(source, R.id.mrv_main, "field 'mrvMain'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    // Kept so unbind can remove the click listener.
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNoSchTips = Utils.findRequiredViewAsType(source, R.id.tv_no_sch_tips, "field 'tvNoSchTips'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrvMain = null;
    target.btnSave = null;
    target.tvNoSchTips = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
