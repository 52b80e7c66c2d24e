/*
 * Fills a ContractOrderDetailAdapter row holder's status, date and money fields from its item
 * view, and clears them again on unbind.
 */
package com.dranevel.yuanwang.ui.device_rent.contractpay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class ContractOrderDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ContractOrderDetailAdapter.ViewHolder target;

    public ContractOrderDetailAdapter$ViewHolder_ViewBinding(ContractOrderDetailAdapter.ViewHolder target, View
            source) {
        this.target = target;

        // A missing id or a wrong view type in the row layout throws here, naming the field.
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        ContractOrderDetailAdapter.ViewHolder target = this.target;
        // A second unbind throws, because target is cleared here before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStatus = null;
        target.tvDate = null;
        target.tvMoney = null;
    }
}
