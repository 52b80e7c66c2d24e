/*
 * Binds the fragment's list and multi-state views: the constructor assigns both required views
 * from source, and unbind nulls them together with the target. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.dranevel.yuanwang.ui.device.pattern.cloud;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import me.xdj.view.SimpleMultiStateView;

public class CloudPatternFragment_ViewBinding implements Unbinder {

	private CloudPatternFragment target;

	public CloudPatternFragment_ViewBinding(CloudPatternFragment target, View source) {
		this.target = target;

		// This throws if R.id.mrv is absent from the fragment layout or has another type.
		target.mrv = Utils.findRequiredViewAsType(source, R.id.mrv, "field 'mrv'", MultiRecycleView.class);
		target.smsv = Utils.findRequiredViewAsType(source, R.id.smsv, "field 'smsv'", SimpleMultiStateView.class);

	}

	@Override
	public void unbind() {
		CloudPatternFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mrv = null;
		target.smsv = null;

	}
	
}
