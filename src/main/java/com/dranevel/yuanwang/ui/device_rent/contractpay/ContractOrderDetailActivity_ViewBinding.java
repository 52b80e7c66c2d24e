/*
 * Connects ContractOrderDetailActivity's annotated fields to views under a given root and routes
 * taps on the submit button to onViewClicked. The constructor fills every field from the source
 * view. unbind reverses this, clearing those fields and the listener, and may be called only once
 * per instance.
 */
package com.dranevel.yuanwang.ui.device_rent.contractpay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.MyRecyclerView;

public class ContractOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind treats null here as a sign of a second
     * call.
     */
    private ContractOrderDetailActivity target;

    /**
     * Kept apart from target.btnSubmit so unbind can still detach the listener after that field
     * has been cleared.
     */
    private View btnSubmitView;

    public ContractOrderDetailActivity_ViewBinding(final ContractOrderDetailActivity target, View
            source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field when the id is missing from the layout
        // or the view has another type. A layout change therefore shows up at bind time instead of
        // as a later NullPointerException.
        target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
        target.tvEquNums = Utils.findRequiredViewAsType(source, R.id.tv_equ_nums, "field 'tvEquNums'", TextView.class);
        target.tvAllQishu = Utils.findRequiredViewAsType(source, R.id.tv_all_qishu, "field 'tvAllQishu'", TextView.class);
        target.tvAllFenqiMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_fenqi_money, "field 'tvAllFenqiMoney'", TextView.class);
        target.tvOverFenqiMoney = Utils.findRequiredViewAsType(source, R.id.tv_over_fenqi_money, "field 'tvOverFenqiMoney'", TextView.class);
        target.tvRest = Utils.findRequiredViewAsType(source, R.id.tv_rest, "field 'tvRest'", TextView.class);
        target.ivRest = Utils.findRequiredViewAsType(source, R.id.iv_rest, "field 'ivRest'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.mrvList = Utils.findRequiredViewAsType(source, R.id.mrv_list, "field 'mrvList'", MyRecyclerView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvDevNums = Utils.findRequiredViewAsType(source, R.id.tv_dev_nums, "field 'tvDevNums'", TextView.class);
        target.tvAccountMoney = Utils.findRequiredViewAsType(source, R.id.tv_account_money, "field 'tvAccountMoney'", TextView.class);
        target.linSubmitButton = Utils.findRequiredViewAsType(source, R.id.lin_submit_button, "field 'linSubmitButton'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        // The debouncing listener drops taps that arrive before the previous one has been
        // processed, so a quick double tap does not open the confirmation popup twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ContractOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNeedPay = null;
        target.tvEquNums = null;
        target.tvAllQishu = null;
        target.tvAllFenqiMoney = null;
        target.tvOverFenqiMoney = null;
        target.tvRest = null;
        target.ivRest = null;
        target.tvNoData = null;
        target.mrvList = null;
        target.tvTotalPrice = null;
        target.tvDevNums = null;
        target.tvAccountMoney = null;
        target.linSubmitButton = null;
        target.btnSubmit = null;

        // Removing the listener stops the button's anonymous listener from keeping the activity
        // reachable.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
