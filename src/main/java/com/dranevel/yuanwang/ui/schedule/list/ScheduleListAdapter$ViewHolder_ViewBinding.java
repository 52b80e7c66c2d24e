/*
 * Finds the ten views of a ScheduleListAdapter row and stores them in its ViewHolder: the avatar,
 * name and phone, a title, empty label and grid for each of today and tomorrow, and the More link.
 * unbind sets them all to null again.
 */
package com.dranevel.yuanwang.ui.schedule.list;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.AutoGridView;

public class ScheduleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScheduleListAdapter.ViewHolder target;

  public ScheduleListAdapter$ViewHolder_ViewBinding(ScheduleListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTodayTitle = Utils.findRequiredViewAsType(source, R.id.tv_today_title, "field 'tvTodayTitle'", TextView.class);
    target.tvTodayNoSch = Utils.findRequiredViewAsType(source, R.id.tv_today_no_sch, "field 'tvTodayNoSch'", TextView.class);
    // gv_today must be an AutoGridView, while gv_tomorrow is bound as a plain GridView; a view of
    // another type at either id fails the type check at bind time.
    target.gvToday = Utils.findRequiredViewAsType(source, R.id.gv_today, "field 'gvToday'", AutoGridView.class);
    target.tvTomorrowTitle = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow_title, "field 'tvTomorrowTitle'", TextView.class);
    target.tvTomorrowNoSch = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow_no_sch, "field 'tvTomorrowNoSch'", TextView.class);
    target.gvTomorrow = Utils.findRequiredViewAsType(source, R.id.gv_tomorrow, "field 'gvTomorrow'", GridView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleListAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a repeat unbind throw instead of nulling them twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views even while the holder
    // object itself is still reachable.
    target.ivHeadImg = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvTodayTitle = null;
    target.tvTodayNoSch = null;
    target.gvToday = null;
    target.tvTomorrowTitle = null;
    target.tvTomorrowNoSch = null;
    target.gvTomorrow = null;
    target.tvMore = null;
  }
}
