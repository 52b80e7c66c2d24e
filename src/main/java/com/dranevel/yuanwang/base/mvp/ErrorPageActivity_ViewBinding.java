/*
 * Sets ErrorPageActivity.tvMsg to the tv_msg view when ButterKnife binds, and nulls it on unbind.
 * findRequiredViewAsType throws if the view is missing or is not a TextView. A second unbind
 * throws IllegalStateException, because target is cleared on the first.
 */
package com.dranevel.yuanwang.base.mvp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class ErrorPageActivity_ViewBinding implements Unbinder {
    private ErrorPageActivity target;

    public ErrorPageActivity_ViewBinding(ErrorPageActivity target, View source) {
        this.target = target;

        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    }

    @Override
    public void unbind() {
        ErrorPageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMsg = null;
    }
}
