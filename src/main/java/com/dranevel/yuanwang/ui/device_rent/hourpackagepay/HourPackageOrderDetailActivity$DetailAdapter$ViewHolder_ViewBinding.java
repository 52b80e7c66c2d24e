/*
 * Connects the ten text fields and the divider of DetailAdapter.ViewHolder in
 * HourPackageOrderDetailActivity to views in one item layout, and clears them again on unbind.
 */
package com.dranevel.yuanwang.ui.device_rent.hourpackagepay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class HourPackageOrderDetailActivity$DetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HourPackageOrderDetailActivity.DetailAdapter.ViewHolder target;

  public HourPackageOrderDetailActivity$DetailAdapter$ViewHolder_ViewBinding(HourPackageOrderDetailActivity.DetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call fails with a message naming the field when the id is absent
    // from the row or the view is not a TextView. Layout and fields must therefore change
    // together.
    target.tvNowMsg = Utils.findRequiredViewAsType(source, R.id.tv_now_msg, "field 'tvNowMsg'", TextView.class);
    target.tvEndMsg = Utils.findRequiredViewAsType(source, R.id.tv_end_msg, "field 'tvEndMsg'", TextView.class);
    target.tvEquCode = Utils.findRequiredViewAsType(source, R.id.tv_equcode, "field 'tvEquCode'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvUseMsg = Utils.findRequiredViewAsType(source, R.id.tv_use_msg, "field 'tvUseMsg'", TextView.class);
    target.tvUseMoney = Utils.findRequiredViewAsType(source, R.id.tv_use_money, "field 'tvUseMoney'", TextView.class);
    target.tvPlaceMsg = Utils.findRequiredViewAsType(source, R.id.tv_place_msg, "field 'tvPlaceMsg'", TextView.class);
    target.tvPlaceMoney = Utils.findRequiredViewAsType(source, R.id.tv_place_money, "field 'tvPlaceMoney'", TextView.class);
    target.tvCurrentStopTime = Utils.findRequiredViewAsType(source, R.id.tv_current_stop_time, "field 'tvCurrentStopTime'", TextView.class);
    target.tvNewStopTime = Utils.findRequiredViewAsType(source, R.id.tv_new_stop_time, "field 'tvNewStopTime'", TextView.class);
    // vLine is declared as a plain View, so it is looked up without a type check.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
  }

  @Override
  public void unbind() {
    // The target is copied and the field set to null first, so a second unbind throws instead of
    // clearing an already cleared holder. The field resets then drop the holder's references to
    // the row's views.
    HourPackageOrderDetailActivity.DetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNowMsg = null;
    target.tvEndMsg = null;
    target.tvEquCode = null;
    target.tvTotalMoney = null;
    target.tvUseMsg = null;
    target.tvUseMoney = null;
    target.tvPlaceMsg = null;
    target.tvPlaceMoney = null;
    target.tvCurrentStopTime = null;
    target.tvNewStopTime = null;
    target.vLine = null;
  }
}
