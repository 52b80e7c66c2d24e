/*
 * Fills one package row's holder with its check icon, its name, days, description and price texts,
 * and its divider, all taken from the row's root view. Binding fails at once if any id is missing
 * or has the wrong type. unbind nulls these fields so the holder no longer references the row's
 * views, and it refuses a second call.
 */
package com.dranevel.yuanwang.ui.device_rent.hourpackagepay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class HourPackageOrderDetailAdapter$PackageListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HourPackageOrderDetailAdapter.PackageListAdapter.ViewHolder target;

    public HourPackageOrderDetailAdapter$PackageListAdapter$ViewHolder_ViewBinding(HourPackageOrderDetailAdapter.PackageListAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType both looks up and casts the view, so an id whose widget is, for
        // example, a TextView instead of an ImageView throws at bind time rather than at first
        // use.
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
        target.tvTcanName = Utils.findRequiredViewAsType(source, R.id.tvTcanName, "field 'tvTcanName'", TextView.class);
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tvDays, "field 'tvDays'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
        target.tvPackageMoney = Utils.findRequiredViewAsType(source, R.id.tvPackageMoney, "field 'tvPackageMoney'", TextView.class);
        target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    }

    @Override
    public void unbind() {
        HourPackageOrderDetailAdapter.PackageListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCheck = null;
        target.tvTcanName = null;
        target.tvDays = null;
        target.tvDescription = null;
        target.tvPackageMoney = null;
        target.vLine = null;
    }
}
