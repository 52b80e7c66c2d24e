/*
 * Finds the seven views PayResultActivity uses and stores them in the activity's fields: the
 * device list, the package and account detail blocks, the pay and account money texts, and both
 * titles. unbind sets them all back to null. The lookups run in the constructor, so every required
 * view must exist in the inflated layout when the binding is made, or the lookup fails and names
 * the field.
 */
package com.dranevel.yuanwang.ui.device_rent.rentpayresult;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.widget.MyRecyclerView;

public class PayResultActivity_ViewBinding implements Unbinder {
    private PayResultActivity target;

    public PayResultActivity_ViewBinding(PayResultActivity payResultActivity, View view) {
        this.target = payResultActivity;
        // The list is bound as MyRecyclerView so initData can set its layout manager and adapter
        // directly.
        payResultActivity.mrvDevList = (MyRecyclerView) Utils.findRequiredViewAsType(view, 0x7f090316, "field 'mrvDevList'", MyRecyclerView.class);
        payResultActivity.linPackageDetail = (LinearLayout) Utils.findRequiredViewAsType(view, 0x7f090290, "field 'linPackageDetail'", LinearLayout.class);
        payResultActivity.tvPayMoney = (TextView) Utils.findRequiredViewAsType(view, 0x7f0905a1, "field 'tvPayMoney'", TextView.class);
        payResultActivity.tvAccountMoney = (TextView) Utils.findRequiredViewAsType(view, 0x7f0904c6, "field 'tvAccountMoney'", TextView.class);
        payResultActivity.linAccountDetail = (LinearLayout) Utils.findRequiredViewAsType(view, 0x7f090235, "field 'linAccountDetail'", LinearLayout.class);
        payResultActivity.tvTitle = (TextView) Utils.findRequiredViewAsType(view, 0x7f0905eb, "field 'tvTitle'", TextView.class);
        payResultActivity.tvDetailTitle = (TextView) Utils.findRequiredViewAsType(view, 0x7f090512, "field 'tvDetailTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        PayResultActivity payResultActivity = this.target;
        // Clearing target first makes a second unbind throw instead of passing silently.
        if (payResultActivity != null) {
            this.target = null;
            payResultActivity.mrvDevList = null;
            payResultActivity.linPackageDetail = null;
            payResultActivity.tvPayMoney = null;
            payResultActivity.tvAccountMoney = null;
            payResultActivity.linAccountDetail = null;
            payResultActivity.tvTitle = null;
            payResultActivity.tvDetailTitle = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
