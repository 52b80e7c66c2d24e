/*
 * Binds the hour-package order screen's views to fields of the given activity. Clicks on the
 * package-detail row and on the submit button both go to the activity's single onViewClicked
 * handler. The constructor needs the inflated root view, and each required lookup throws if an id
 * is absent or has the wrong type. unbind reverses the binding: it nulls the activity's fields and
 * detaches both listeners, and it may succeed only once.
 */
package com.dranevel.yuanwang.ui.device_rent.hourpackagepay;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.MyRecyclerView;

public class HourPackageOrderDetailActivity_ViewBinding implements Unbinder {
    private HourPackageOrderDetailActivity target;

    /**
     * The clickable views are kept here so that unbind can still remove their listeners after the
     * activity's own fields have been set to null.
     */
    private View linPackageDetailView;
    private View btnSubmitView;

    public HourPackageOrderDetailActivity_ViewBinding(HourPackageOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mrvDevList = Utils.findRequiredViewAsType(source, R.id.mrvDevList, "field 'mrvDevList'", MyRecyclerView.class);
        target.mrvPackageList = Utils.findRequiredViewAsType(source, R.id.mrvPackageList, "field 'mrvPackageList'", MyRecyclerView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
        target.tvDevNums = Utils.findRequiredViewAsType(source, R.id.tvDevNums, "field 'tvDevNums'", TextView.class);
        target.tvAccountMoney = Utils.findRequiredViewAsType(source, R.id.tvAccountMoney, "field 'tvAccountMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linPackageDetail, "field 'linPackageDetail' and method 'onViewClicked'");
        target.linPackageDetail = Utils.castView(view, R.id.linPackageDetail, "field 'linPackageDetail'", LinearLayout.class);
        linPackageDetailView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
        // handled and clicks are re-enabled, so a quick double tap reaches onViewClicked once.
        // Both listeners pass the tapped view, so the handler can tell the row and the button
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNoPackage = Utils.findRequiredViewAsType(source, R.id.tvNoPackage, "field 'tvNoPackage'", TextView.class);
    }

    @Override
    public void unbind() {
        HourPackageOrderDetailActivity target = this.target;
        // A second unbind stops here instead of calling setOnClickListener on view references that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mrvDevList = null;
        target.mrvPackageList = null;
        target.tvTotalPrice = null;
        target.tvDevNums = null;
        target.tvAccountMoney = null;
        target.linPackageDetail = null;
        target.btnSubmit = null;
        target.tvNoPackage = null;

        linPackageDetailView.setOnClickListener(null);
        linPackageDetailView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
