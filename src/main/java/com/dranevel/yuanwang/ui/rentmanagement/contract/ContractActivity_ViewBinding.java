/*
 * Connects ContractActivity's eight @BindView fields to views found by id in the source view, and
 * unbind clears them again. The lookup throws an error naming the field when an id is missing or
 * the view has a different type.
 */
package com.dranevel.yuanwang.ui.rentmanagement.contract;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.MyEditText;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import me.xdj.view.SimpleMultiStateView;

public class ContractActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. A null value marks a binding that is
     * already cleared.
     */
    private ContractActivity target;

    /**
     * Every listed id must exist in the searched view tree, or construction stops at the first one
     * that is missing.
     */
    public ContractActivity_ViewBinding(ContractActivity target, View source) {
        this.target = target;

        target.metSearch =
                Utils.findRequiredViewAsType(source, R.id.met_search, "field 'metSearch'", MyEditText.class);
        target.btnSearch =
                Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
        target.tvContractStatus =
                Utils.findRequiredViewAsType(
                        source, R.id.tv_contract_status, "field 'tvContractStatus'", TextView.class);
        target.linContractStatus =
                Utils.findRequiredViewAsType(
                        source, R.id.lin_contract_status, "field 'linContractStatus'", LinearLayout.class);
        target.tvCustom =
                Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvCustom'", TextView.class);
        target.linCustom =
                Utils.findRequiredViewAsType(source, R.id.lin_custom, "field 'linCustom'", LinearLayout.class);
        target.mrv =
                Utils.findRequiredViewAsType(source, R.id.mrv, "field 'mrv'", MultiRecycleView.class);
        target.smsv =
                Utils.findRequiredViewAsType(
                        source, R.id.smsv, "field 'smsv'", SimpleMultiStateView.class);
    }

    @Override
    public void unbind() {
        // Clearing target before nulling the fields makes a second unbind throw
        // IllegalStateException.
        ContractActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity holds no references to these views, and any of these fields read
        // later is null.
        target.metSearch = null;
        target.btnSearch = null;
        target.tvContractStatus = null;
        target.linContractStatus = null;
        target.tvCustom = null;
        target.linCustom = null;
        target.mrv = null;
        target.smsv = null;
    }
}
