/*
 * A FrameLayout that acts as a Checkable by forwarding isChecked, setChecked and toggle to the
 * first Checkable view found in its subtree when it is attached to a window. Before attachment, or
 * when no Checkable descendant exists, setChecked and toggle do nothing and isChecked returns
 * false.
 */
package com.dranevel.yuanwang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class ChoiceFrameLayout extends FrameLayout implements Checkable {
	View checkedView;
	
	/**
	 * Searches depth-first in child order. A Checkable child is returned without searching inside
	 * it, and a group is searched fully before its later siblings.
	 */
	private View findCheckableView(ViewGroup parent) {
		int count = parent.getChildCount();
		for (int i = 0; i < count; i++) {
			View view = parent.getChildAt(i);
			if (view instanceof Checkable) {
				return view;
			}
			if (view instanceof ViewGroup) {
				View found = findCheckableView((ViewGroup) view);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
	
	@Override
	public boolean isChecked() {
		return (checkedView == null)?false:((Checkable)checkedView).isChecked();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		View checkView = findCheckableView(this);
		// The field is replaced only when a view is found, so an earlier reference survives a
		// later attachment that finds none.
		if(checkView != null) {
			checkedView = checkView;
		}
	}

	@Override
	public void setChecked(boolean checked) {
		if(checkedView != null) {
			((Checkable)checkedView).setChecked(checked);
		}
	}

	@Override
	public void toggle() {
		if(checkedView != null) {
			((Checkable)checkedView).toggle();
		}
	}

	public ChoiceFrameLayout(Context context) {
		super(context);
	}

	public ChoiceFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ChoiceFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
