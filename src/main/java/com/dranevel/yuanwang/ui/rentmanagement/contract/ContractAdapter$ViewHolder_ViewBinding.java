/*
 * Looks up eight child views of one contract row inside the given row view, stores them in the
 * matching fields of a ContractAdapter.ViewHolder, and clears them later. The constructor must run
 * first. unbind() then nulls the same fields and may be called only once.
 */
package com.dranevel.yuanwang.ui.rentmanagement.contract;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.RoundTextView;

public class ContractAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * 目标
     */
    private ContractAdapter.ViewHolder target;

    /**
     * Each lookup throws if source has no view with that id or the view is not of the stated
     * class. The quoted field name goes into that message.
     */
    public ContractAdapter$ViewHolder_ViewBinding(ContractAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvHtNum = Utils.findRequiredViewAsType(source, R.id.tv_ht_num, "field 'tvHtNum'", TextView.class);
        target.rtvHtStatus = Utils.findRequiredViewAsType(source, R.id.rtv_ht_status, "field 'rtvHtStatus'", RoundTextView.class);
        target.rtvDeviceNum = Utils.findRequiredViewAsType(source, R.id.rtv_device_num, "field 'rtvDeviceNum'", RoundTextView.class);
        target.rtvUnusualNum = Utils.findRequiredViewAsType(source, R.id.rtv_unusual_num, "field 'rtvUnusualNum'", RoundTextView.class);
        target.tvCustomName = Utils.findRequiredViewAsType(source, R.id.tv_custom_name, "field 'tvCustomName'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    }

    @Override
    public void unbind() {
        ContractAdapter.ViewHolder target = this.target;
        // A second unbind() finds target already null and throws here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding stops holding the
        // holder. The local copy is still used to null the fields below.
        this.target = null;

        target.tvHtNum = null;
        target.rtvHtStatus = null;
        target.rtvDeviceNum = null;
        target.rtvUnusualNum = null;
        target.tvCustomName = null;
        target.tvStartTime = null;
        target.tvPhoneNum = null;
        target.tvEndTime = null;
    }
}
