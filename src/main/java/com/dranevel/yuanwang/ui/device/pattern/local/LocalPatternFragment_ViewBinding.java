/*
 * Connects the fragment's four view fields to views found by id in its layout. Clicks on the
 * parent-directory label go to onViewClicked through a debouncing listener. unbind nulls those
 * fields and detaches the listener; a second unbind throws IllegalStateException because target
 * has already been cleared.
 */
package com.dranevel.yuanwang.ui.device.pattern.local;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import me.xdj.view.SimpleMultiStateView;

/**
 * 本地花型
 *
 */
public class LocalPatternFragment_ViewBinding implements Unbinder {
    private LocalPatternFragment target;

    /**
     * Kept only so that unbind can remove its click listener.
     */
    private View parentDirView;

    public LocalPatternFragment_ViewBinding(LocalPatternFragment target, View source) {
        this.target = target;

        target.tvDir = Utils.findRequiredViewAsType(source, R.id.tv_dir, "field 'tvDir'", TextView.class);
        View temp;
        // The description string names the field and method in the exception thrown when the view
        // is missing from the layout.
        temp = Utils.findRequiredView(source, R.id.tv_parent_dir, "field 'tvParentDir' and method 'onViewClicked'");
        target.tvParentDir = Utils.castView(temp, R.id.tv_parent_dir, "field 'tvParentDir'", TextView.class);
        parentDirView = temp;
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mrv = Utils.findRequiredViewAsType(source, R.id.mrv, "field 'mrv'", MultiRecycleView.class);
        target.smsv = Utils.findRequiredViewAsType(source, R.id.smsv, "field 'smsv'", SimpleMultiStateView.class);
    }

    @Override
    public void unbind() {
        LocalPatternFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail fast.
        this.target = null;

        target.tvDir = null;
        target.tvParentDir = null;
        target.mrv = null;
        target.smsv = null;

        parentDirView.setOnClickListener(null);
        parentDirView = null;
    }
}
