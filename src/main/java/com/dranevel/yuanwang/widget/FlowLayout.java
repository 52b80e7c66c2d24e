/*
 * Lays out visible children left to right and wraps to a new row when the next child would pass
 * the width. onMeasure and onLayout repeat the same walk. Each row's top is the row index times
 * the current child's height including margins, so rows line up only when all children share one
 * height. The measured height is the bottom of the row holding the last visible child.
 */
package com.dranevel.yuanwang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class FlowLayout extends LinearLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // itemL is the running right edge of the current row, including margins.
        int itemL = 0, itemR = 0, itemB = 0, row = 0;
        int childCount = getChildCount();
        int width = r - l;

        for (int i = 0; i < childCount; i++) {
            View auto = getChildAt(i);

            if (auto.getVisibility() != View.GONE) {
                // The cast needs MarginLayoutParams, which LinearLayout's generated layout params
                // extend.
                MarginLayoutParams lp = (MarginLayoutParams) auto.getLayoutParams();
                int widthF = auto.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                int heightF = auto.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                itemL += widthF;
                itemB = row * heightF + heightF;

                // Wrapping: with width 300 and children 120 wide, the third child reaches 360 >
                // 300, so it moves to row 1 at 0..120.
                if (itemL > width) {
                    row++;
                    itemB = row * heightF + heightF;
                    itemL = widthF;
                }
                itemR = itemL;
                auto.layout(itemR - widthF, itemB - heightF, itemR, itemB);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);

        int itemL = 0, row = 0, viewHeight = 0;
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View auto = getChildAt(i);

            if (auto.getVisibility() != View.GONE) {
                // A spec of 0 is UNSPECIFIED with size 0, so each child reports its natural size,
                // ignoring this layout's width and its own layout params.
                auto.measure(0, 0);
                MarginLayoutParams lp = (MarginLayoutParams) auto.getLayoutParams();
                // 将当前的子控件的宽度和已经有的宽度相加,计算是否需要换行和下一个view布局的左边
                int widthF = auto.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                int heightF = auto.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

                itemL += widthF;

                viewHeight = row * heightF + heightF;
                // Uses the same wrap rule as onLayout, so the measured height matches the rows
                // that onLayout places.
                if (itemL > width) {
                    row++;

                    viewHeight = row * heightF + heightF;

                    itemL = widthF;
                }
            }
        }
        // 测量自身的宽度和高度,并设置
        setMeasuredDimension(width, viewHeight);
    }

}
