/*
 * Binds the equipment code, delay days, new stop time, lock code and divider views of a pay result
 * row to PayResultAdapter.ViewHolder, and nulls them on unbind so the holder no longer references
 * the row's views.
 */
package com.dranevel.yuanwang.ui.device_rent.rentpayresult;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PayResultAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PayResultAdapter.ViewHolder target;

    public PayResultAdapter$ViewHolder_ViewBinding(PayResultAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.tvEquCode = (TextView) Utils.findRequiredViewAsType(view, 0x7f09052c, "field 'tvEquCode'", TextView.class);
        // tvDelayDays must exist in the row layout even though the adapter hides it for repayment
        // rows.
        viewHolder.tvDelayDays = (TextView) Utils.findRequiredViewAsType(view, 0x7f09050d, "field 'tvDelayDays'", TextView.class);
        viewHolder.tvNewStopTime = (TextView) Utils.findRequiredViewAsType(view, 0x7f090576, "field 'tvNewStopTime'", TextView.class);
        viewHolder.tvLockCode = (TextView) Utils.findRequiredViewAsType(view, 0x7f09055e, "field 'tvLockCode'", TextView.class);
        viewHolder.vLine = Utils.findRequiredView(view, 0x7f090635, "field 'vLine'");
    }

    @Override
    public void unbind() {
        PayResultAdapter.ViewHolder viewHolder = this.target;
        // Unbinding twice throws, because the first call leaves target null.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.tvEquCode = null;
            viewHolder.tvDelayDays = null;
            viewHolder.tvNewStopTime = null;
            viewHolder.tvLockCode = null;
            viewHolder.vLine = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
