/*
 * A GridView that, when its layout height is WRAP_CONTENT, measures with an AT_MOST spec of a very
 * large size, so its measured height covers all rows rather than being limited by the parent.
 */
package com.dranevel.yuanwang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class AutoGridView extends GridView {
	public AutoGridView(Context context) {
		super(context);
	}

	public AutoGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = heightMeasureSpec;
		// Any other height mode passes the parent's spec through unchanged.
		if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
			// 0x1fffffff：标识View最大值;MeasureSpec.AT_MOST：最大模式
			expandSpec = MeasureSpec.makeMeasureSpec(0x1fffffff,
					MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
