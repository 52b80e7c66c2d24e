/*
 * Binds the activity's two required views: the constructor finds ctlTable and vpTopic in source
 * and assigns them to the target's fields. unbind clears those fields and the stored target, so a
 * second unbind throws IllegalStateException.
 */
package com.dranevel.yuanwang.ui.device.pattern;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.dranevel.yuanwang.R;
import com.ns.yc.ycutilslib.viewPager.NoSlidingViewPager;

public class PatternManagerActivity_ViewBinding implements Unbinder {

	private PatternManagerActivity target;

	public PatternManagerActivity_ViewBinding(PatternManagerActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing from the layout or the view has a
		// different type.
		target.ctlTable = Utils.findRequiredViewAsType(source, R.id.ctlTable, "field 'ctlTable'", CommonTabLayout.class);
		target.vpTopic = Utils.findRequiredViewAsType(source, R.id.vpTopic, "field 'vpTopic'", NoSlidingViewPager.class);

	}

	@Override
	public void unbind() {
		PatternManagerActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ctlTable = null;
		target.vpTopic = null;

	}
	
}
