/*
 * Finds the list view and the multi-state view inside the activity's root view, stores them in
 * CustomerActivity's mrv and smsv fields, and nulls both on unbind. Each lookup throws if its id
 * is missing or the view has another type. A second unbind throws because target is already null.
 */
package com.dranevel.yuanwang.ui.rentmanagement.customer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import me.xdj.view.SimpleMultiStateView;

public class CustomerActivity_ViewBinding implements Unbinder {

    /**
     * 目标
     */
    private CustomerActivity target;

    public CustomerActivity_ViewBinding(CustomerActivity target, View source) {
        this.target = target;

        target.mrv = Utils.findRequiredViewAsType(source, R.id.mrv, "field 'mrv'", MultiRecycleView.class);
        target.smsv = Utils.findRequiredViewAsType(source, R.id.smsv, "field 'smsv'", SimpleMultiStateView.class);
    }

    @Override
    public void unbind() {
        CustomerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mrv = null;
        target.smsv = null;
    }
}
