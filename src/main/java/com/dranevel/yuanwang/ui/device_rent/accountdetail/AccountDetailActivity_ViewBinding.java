/*
 * Binds the MultiRecycleView and SimpleMultiStateView fields of an AccountDetailActivity from a
 * layout view, and clears them on unbind.
 */
package com.dranevel.yuanwang.ui.device_rent.accountdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import me.xdj.view.SimpleMultiStateView;

public class AccountDetailActivity_ViewBinding implements Unbinder {
    private AccountDetailActivity target;

    public AccountDetailActivity_ViewBinding(AccountDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or has another type, so the layout
        // must contain both views.
        target.mrv = Utils.findRequiredViewAsType(source, R.id.mrv, "field 'mrv'", MultiRecycleView.class);
        target.smsv = Utils.findRequiredViewAsType(source, R.id.smsv, "field 'smsv'", SimpleMultiStateView.class);
    }

    @Override
    public void unbind() {
        AccountDetailActivity target = this.target;
        // A second unbind throws, because target is set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mrv = null;
        target.smsv = null;
    }
}
