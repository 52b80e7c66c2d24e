/*
 * Finds a customer row's name text and its three count badges inside the row view, assigns them to
 * CustomerAdapter.ViewHolder, and nulls the same four fields on unbind.
 */
package com.dranevel.yuanwang.ui.rentmanagement.customer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.RoundTextView;

public class CustomerAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * 目标
     */
    private CustomerAdapter.ViewHolder target;

    /**
     * Any id missing from source, or a view of another class, makes its lookup throw before the
     * holder is usable.
     */
    public CustomerAdapter$ViewHolder_ViewBinding(CustomerAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rtvDeviceNum = Utils.findRequiredViewAsType(source, R.id.rtv_device_num, "field 'rtvDeviceNum'", RoundTextView.class);
        target.rtvUnusualNum = Utils.findRequiredViewAsType(source, R.id.rtv_unusual_num, "field 'rtvUnusualNum'", RoundTextView.class);
        target.rtvExp = Utils.findRequiredViewAsType(source, R.id.rtv_exp, "field 'rtvExp'", RoundTextView.class);
    }

    @Override
    public void unbind() {
        CustomerAdapter.ViewHolder target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.rtvDeviceNum = null;
        target.rtvUnusualNum = null;
        target.rtvExp = null;
    }
}
