/*
 * Connects RentManageActivity's sixteen @BindView fields to views in a layout and disconnects them
 * again. The constructor looks up each view by id in the source view and assigns it to the
 * matching field, and unbind sets all of them back to null. findRequiredViewAsType throws if an id
 * is absent or the view has a different type, and the quoted field name labels that error. Each
 * binding can be unbound only once.
 */
package com.dranevel.yuanwang.ui.rentmanagement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.VerticalRefreshLayout;
import com.dranevel.yuanwang.widget.textbanner.TextBannerView;

public class RentManageActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this binding fills. unbind sets it to null, which is how a second
     * unbind is detected.
     */
    private RentManageActivity target;

    /**
     * Every listed id must exist in the searched view tree. Removing a view from the layout while
     * keeping its field stops construction at that lookup.
     */
    public RentManageActivity_ViewBinding(RentManageActivity target, View source) {
        this.target = target;

        target.linDevices =
                Utils.findRequiredViewAsType(
                        source, R.id.lin_devices, "field 'linDevices'", LinearLayout.class);
        target.tbvScan =
                Utils.findRequiredViewAsType(
                        source, R.id.tbv_scan, "field 'tbvScan'", TextBannerView.class);
        target.tvRentCustomerNum =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.tv_rent_customer_num,
                        "field 'tvRentCustomerNum'",
                        TextView.class);
        target.tvAllDeviceNum =
                Utils.findRequiredViewAsType(
                        source, R.id.tv_all_device_num, "field 'tvAllDeviceNum'", TextView.class);
        target.tvOverdueNum =
                Utils.findRequiredViewAsType(
                        source, R.id.tv_overdue_num, "field 'tvOverdueNum'", TextView.class);
        target.tvFreeNum =
                Utils.findRequiredViewAsType(source, R.id.tv_free_num, "field 'tvFreeNum'", TextView.class);
        target.tvUnusualNum =
                Utils.findRequiredViewAsType(source, R.id.tv_unusual_num, "field 'tvUnusualNum'", TextView.class);
        target.linContract =
                Utils.findRequiredViewAsType(
                        source, R.id.lin_contract, "field 'linContract'", LinearLayout.class);
        target.vrl =
                Utils.findRequiredViewAsType(source, R.id.vrl, "field 'vrl'", VerticalRefreshLayout.class);
        target.linRentCustomer =
                Utils.findRequiredViewAsType(
                        source, R.id.lin_rent_customer, "field 'linRentCustomer'", LinearLayout.class);
        target.linAllDevice =
                Utils.findRequiredViewAsType(
                        source, R.id.lin_all_device, "field 'linAllDevice'", LinearLayout.class);
        target.linOverdue =
                Utils.findRequiredViewAsType(
                        source, R.id.lin_overdue, "field 'linOverdue'", LinearLayout.class);
        target.linFree =
                Utils.findRequiredViewAsType(source, R.id.lin_free, "field 'linFree'", LinearLayout.class);
        target.linUnusual =
                Utils.findRequiredViewAsType(source, R.id.lin_unusual, "field 'linUnusual'", LinearLayout.class);
        target.linScan =
                Utils.findRequiredViewAsType(source, R.id.lin_scan, "field 'linScan'", LinearLayout.class);
        target.tvNoWarn =
                Utils.findRequiredViewAsType(source, R.id.tv_no_warn, "field 'tvNoWarn'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is copied to a local and the field is cleared before the views are nulled, so a
        // repeated call throws IllegalStateException instead of running again.
        RentManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to every bound view; any of these fields read after
        // unbind is null.
        target.linDevices = null;
        target.tbvScan = null;
        target.tvRentCustomerNum = null;
        target.tvAllDeviceNum = null;
        target.tvOverdueNum = null;
        target.tvFreeNum = null;
        target.tvUnusualNum = null;
        target.linContract = null;
        target.vrl = null;
        target.linRentCustomer = null;
        target.linAllDevice = null;
        target.linOverdue = null;
        target.linFree = null;
        target.linUnusual = null;
        target.linScan = null;
        target.tvNoWarn = null;
    }
}
