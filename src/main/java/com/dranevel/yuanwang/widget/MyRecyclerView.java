/*
 * A RecyclerView whose height is measured against a huge AT_MOST bound, so it takes the full
 * height of its content instead of scrolling within a limited one.
 */
package com.dranevel.yuanwang.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        //以最大高度测量，使内容完全展开
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // The width spec is left unchanged. The shift keeps the size inside the bits that
        // MeasureSpec leaves beside its mode bits.
        super.onMeasure(widthSpec, expandSpec);
    }


    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
