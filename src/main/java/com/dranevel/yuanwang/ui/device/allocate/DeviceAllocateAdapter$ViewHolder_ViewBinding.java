/*
 * Wires a DeviceAllocateAdapter row holder to its views. The constructor looks up four required
 * views by id in the row's root and stores them in the holder's fields, and unbind clears them
 * again. If an id is missing or a view has the wrong type, the lookup throws and names the field
 * in the message.
 */
package com.dranevel.yuanwang.ui.device.allocate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class DeviceAllocateAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DeviceAllocateAdapter.ViewHolder target;

    public DeviceAllocateAdapter$ViewHolder_ViewBinding(DeviceAllocateAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivCheckGroup = Utils.findRequiredViewAsType(source, R.id.iv_check_group, "field 'ivCheckGroup'", ImageView.class);
        target.tvBianHao = Utils.findRequiredViewAsType(source, R.id.tv_bian_hao, "field 'tvBianHao'", TextView.class);
        target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
        target.mTvtile = Utils.findRequiredViewAsType(source, R.id.m_tvtile, "field 'mTvtile'", TextView.class);
    }

    @Override
    public void unbind() {
        DeviceAllocateAdapter.ViewHolder target = this.target;
        // A second unbind call fails here, because the first one already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCheckGroup = null;
        target.tvBianHao = null;
        target.linContent = null;
        target.mTvtile = null;
    }
}
