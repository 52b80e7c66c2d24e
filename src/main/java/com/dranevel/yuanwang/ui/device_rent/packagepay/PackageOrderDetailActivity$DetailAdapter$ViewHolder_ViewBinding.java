/*
 * Binds one row of the renewal detail popup list. The constructor looks up each view in the row's
 * root and stores it on the holder's fields, and unbind clears those fields again, so the holder
 * must be bound before the adapter writes to it.
 */
package com.dranevel.yuanwang.ui.device_rent.packagepay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class PackageOrderDetailActivity$DetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PackageOrderDetailActivity.DetailAdapter.ViewHolder target;

  public PackageOrderDetailActivity$DetailAdapter$ViewHolder_ViewBinding(
      PackageOrderDetailActivity.DetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time when the id is missing or has the wrong type, and the quoted
    // field name appears in the error, so a layout that drops a view breaks here rather than later
    // with a null field.
    target.tvEquCode = Utils.findRequiredViewAsType(source, R.id.tv_equ_code, "field 'tvEquCode'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvUseMsg = Utils.findRequiredViewAsType(source, R.id.tv_use_msg, "field 'tvUseMsg'", TextView.class);
    target.tvUseMoney = Utils.findRequiredViewAsType(source, R.id.tv_use_money, "field 'tvUseMoney'", TextView.class);
    target.tvPlaceMsg = Utils.findRequiredViewAsType(source, R.id.tv_place_msg, "field 'tvPlaceMsg'", TextView.class);
    target.tvPlaceMoney = Utils.findRequiredViewAsType(source, R.id.tv_place_money, "field 'tvPlaceMoney'", TextView.class);
    target.tvCurrentStopTime = Utils.findRequiredViewAsType(source, R.id.tv_current_stop_time, "field 'tvCurrentStopTime'", TextView.class);
    target.tvNewStopTime = Utils.findRequiredViewAsType(source, R.id.tv_new_stop_time, "field 'tvNewStopTime'", TextView.class);
    // vLine is found as a plain View because the adapter only changes its visibility.
    target.vLine = Utils.findRequiredView(source, R.id.view_line, "field 'vLine'");
  }

  @Override
  public void unbind() {
    PackageOrderDetailActivity.DetailAdapter.ViewHolder target = this.target;
    // A binding can be cleared once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
