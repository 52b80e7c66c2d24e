/*
 * Connects and clears the fragment's two view fields. The constructor looks up each view by id and
 * type in the inflated layout, and unbind sets the fields back to null. A second unbind throws,
 * because the first one clears the fragment reference.
 */
package com.dranevel.yuanwang.ui.device.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import me.xdj.view.SimpleMultiStateView;

public class DeviceListFragment_ViewBinding implements Unbinder {
    private DeviceListFragment fragment;

    public DeviceListFragment_ViewBinding(DeviceListFragment fragment, View source) {
        this.fragment = fragment;
        // findRequiredViewAsType throws if the view is missing or of another type, and names the
        // field in its message.
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.mrv, "field 'mrv'", MultiRecycleView.class);
        fragment.stateView = Utils.findRequiredViewAsType(source, R.id.smsv, "field 'smsv'", SimpleMultiStateView.class);
    }

    @Override
    public void unbind() {
        DeviceListFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            fragment.recyclerView = null;
            fragment.stateView = null;
        }
    }
}
