/*
 * Assigns the fragment's list and multi-state view fields from views found by id in the given
 * source, checking their classes. unbind nulls both fields and the target, so calling it twice
 * throws.
 */
package com.dranevel.yuanwang.ui.device.pattern.transmit.download;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import me.xdj.view.SimpleMultiStateView;

public class PatternDownloadFragment_ViewBinding implements Unbinder {
    private PatternDownloadFragment target;

    public PatternDownloadFragment_ViewBinding(PatternDownloadFragment target, View source) {
        this.target = target;

        target.mrv = Utils.findRequiredViewAsType(source, R.id.mrv, "field 'mrv'", MultiRecycleView.class);
        target.smsv = Utils.findRequiredViewAsType(source, R.id.smsv, "field 'smsv'", SimpleMultiStateView.class);
    }

    @Override
    public void unbind() {
        PatternDownloadFragment target = this.target;
        // The second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mrv = null;
        target.smsv = null;
    }
}
