/*
 * Looks up the delete icon, device code text, end time text and divider inside a DevListAdapter
 * row and assigns them to its ViewHolder, then sets them back to null on unbind. Each lookup goes
 * through findRequiredViewAsType or findRequiredView, which fail when the id is missing or the
 * view has the wrong type, and name the field in the error.
 */
package com.dranevel.yuanwang.ui.device_rent.packagepay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PackageOrderDetailAdapter$DevListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PackageOrderDetailAdapter.DevListAdapter.ViewHolder target;

    public PackageOrderDetailAdapter$DevListAdapter$ViewHolder_ViewBinding(PackageOrderDetailAdapter.DevListAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.ivDel = (ImageView) Utils.findRequiredViewAsType(view, 0x7f0901e1, "field 'ivDel'", ImageView.class);
        viewHolder.tvDeviceCode = (TextView) Utils.findRequiredViewAsType(view, 0x7f090514, "field 'tvDeviceCode'", TextView.class);
        viewHolder.tvEndTime = (TextView) Utils.findRequiredViewAsType(view, 0x7f09052b, "field 'tvEndTime'", TextView.class);
        viewHolder.vLine = Utils.findRequiredView(view, 0x7f090635, "field 'vLine'");
    }

    @Override
    public void unbind() {
        PackageOrderDetailAdapter.DevListAdapter.ViewHolder viewHolder = this.target;
        // The first unbind sets target to null, so a second unbind throws; each binding can be
        // unbound only once.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.ivDel = null;
            viewHolder.tvDeviceCode = null;
            viewHolder.tvEndTime = null;
            viewHolder.vLine = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
