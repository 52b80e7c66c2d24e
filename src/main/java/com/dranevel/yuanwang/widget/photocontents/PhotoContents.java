/*
 * setAdapter reconciles the children with the adapter. For each index it reuses the existing
 * ImageView when the adapter returns it, or replaces it otherwise, then rebinds the data, installs
 * a click handler and trims extra children. onMeasure sizes every child to the same square cell
 * from the given width, and onLayout places them row by row from those measured sizes and the gap.
 */
package com.dranevel.yuanwang.widget.photocontents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import photo.PhotoContentsAdapter;

/**
 * Photo grid of three square cells a row; a tap on a photo reports it with its index.
 */
public class PhotoContents extends ViewGroup {
    private static final int COLUMNS = 3;
    private final int gap;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(ImageView imageView, int position);
    }

    public PhotoContents(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Gap of 4 dp, e.g. 12 px at density 3.
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setmOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setAdapter(PhotoContentsAdapter adapter) {
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Children are taken to be ImageViews; the one already at this index is offered to the
            // adapter for reuse.
            ImageView old = i < getChildCount() ? (ImageView) getChildAt(i) : null;
            ImageView view = adapter.onCreateView(old, this, i);
            if (view != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(view, i);
            }
            final int position = i;
            // position is captured for each index so every handler reports its own index.
            view.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick((ImageView) v, position);
                }
            });
            adapter.onBindData(i, view);
        }
        if (getChildCount() > count) {
            // Drops children left over from a longer earlier list.
            removeViews(count, getChildCount() - count);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // E.g. width 300 with a 12 px gap gives cells of (300 - 24) / 3 = 92 px.
        int cell = (width - gap * (COLUMNS - 1)) / COLUMNS;
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Seven photos make 3 rows: 3 * 92 + 2 * 12 = 300 px tall; no photos measure 0 tall.
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * gap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int size = getChildAt(i).getMeasuredWidth();
            // Child 5 sits in column 2, row 1: left = 2 * (92 + 12) = 208, top = 104.
            int left = (i % COLUMNS) * (size + gap), top = (i / COLUMNS) * (size + gap);
            getChildAt(i).layout(left, top, left + size, top + size);
        }
    }
}
