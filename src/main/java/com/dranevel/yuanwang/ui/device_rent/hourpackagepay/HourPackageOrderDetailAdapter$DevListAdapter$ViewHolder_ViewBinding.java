/*
 * Finds the delete icon, the device-code and end-time texts, and the divider inside one device
 * row's root view, and stores them on that row's holder. unbind clears these references and throws
 * if it is called twice.
 */
package com.dranevel.yuanwang.ui.device_rent.hourpackagepay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class HourPackageOrderDetailAdapter$DevListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HourPackageOrderDetailAdapter.DevListAdapter.ViewHolder target;

    public HourPackageOrderDetailAdapter$DevListAdapter$ViewHolder_ViewBinding(HourPackageOrderDetailAdapter.DevListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivDel = Utils.findRequiredViewAsType(source, R.id.ivDel, "field 'ivDel'", ImageView.class);
        target.tvDeviceCode = Utils.findRequiredViewAsType(source, R.id.tvDeviceCode, "field 'tvDeviceCode'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        // vLine is stored as a plain View with no cast, so any widget type under that id is
        // accepted; a missing id still throws.
        target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    }

    @Override
    public void unbind() {
        HourPackageOrderDetailAdapter.DevListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields means any later unbind fails at the check
        // above.
        this.target = null;

        target.ivDel = null;
        target.tvDeviceCode = null;
        target.tvEndTime = null;
        target.vLine = null;
    }
}
