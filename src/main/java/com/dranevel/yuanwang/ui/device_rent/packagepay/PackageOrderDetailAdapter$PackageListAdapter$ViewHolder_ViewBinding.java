/*
 * Binds the check icon, package name, days, description, money text and divider of a
 * PackageListAdapter row to its ViewHolder fields, and clears those fields on unbind. The string
 * passed with each id describes the field and appears in the error when a required view is missing
 * or is not of the expected class.
 */
package com.dranevel.yuanwang.ui.device_rent.packagepay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PackageOrderDetailAdapter$PackageListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PackageOrderDetailAdapter.PackageListAdapter.ViewHolder target;

    public PackageOrderDetailAdapter$PackageListAdapter$ViewHolder_ViewBinding(PackageOrderDetailAdapter.PackageListAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.ivCheck = (ImageView) Utils.findRequiredViewAsType(view, 0x7f0901d9, "field 'ivCheck'", ImageView.class);
        viewHolder.tvTcanName = (TextView) Utils.findRequiredViewAsType(view, 0x7f0905e6, "field 'tvTcanName'", TextView.class);
        viewHolder.tvDays = (TextView) Utils.findRequiredViewAsType(view, 0x7f09050b, "field 'tvDays'", TextView.class);
        viewHolder.tvDescription = (TextView) Utils.findRequiredViewAsType(view, 0x7f090510, "field 'tvDescription'", TextView.class);
        viewHolder.tvPackageMoney = (TextView) Utils.findRequiredViewAsType(view, 0x7f090599, "field 'tvPackageMoney'", TextView.class);
        // vLine is bound with findRequiredView and no cast, because the holder keeps it as a plain
        // View.
        viewHolder.vLine = Utils.findRequiredView(view, 0x7f090635, "field 'vLine'");
    }

    @Override
    public void unbind() {
        PackageOrderDetailAdapter.PackageListAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            // target is cleared before the fields, so a repeat call reaches the
            // IllegalStateException below rather than clearing the fields twice.
            this.target = null;
            viewHolder.ivCheck = null;
            viewHolder.tvTcanName = null;
            viewHolder.tvDays = null;
            viewHolder.tvDescription = null;
            viewHolder.tvPackageMoney = null;
            viewHolder.vLine = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
