/*
 * A progress-bar header is added once and stays hidden until a pull triggers a load. A load starts
 * on a downward move while the first visible row is at or above the header count, and sets loading
 * so later moves don't repeat it. onDropDownComplete clears that flag and hides the header, and
 * setOffset decides whether the next pull may load.
 */
package com.dranevel.yuanwang.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * ListView that asks for older rows when pulled down at its top, showing a progress header until
 * onDropDownComplete. After a load that brought nothing (setOffset(0)) it stops asking.
 */
public class DropDownListView extends ListView {
    private final ProgressBar header;
    private OnDropDownListener onDropDownListener;
    private boolean loading;
    private boolean hasMore = true;
    private float lastY;

    public interface OnDropDownListener {
        void onDropDown();
    }

    public DropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new ProgressBar(context);
        header.setVisibility(GONE);
        // Not selectable, and counted by getHeaderViewsCount, so the position test below accepts
        // either the header or the first data row at the top.
        addHeaderView(header, null, false);
    }

    public void setOnDropDownListener(OnDropDownListener listener) {
        onDropDownListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && event.getY() > lastY && !loading && hasMore
                && onDropDownListener != null && getFirstVisiblePosition() <= getHeaderViewsCount()) {
            loading = true;
            header.setVisibility(VISIBLE);
            onDropDownListener.onDropDown();
        }
        return super.onTouchEvent(event);
    }

    public void onDropDownComplete() {
        loading = false;
        header.setVisibility(GONE);
    }

    public int getHeaderHeight() {
        return header.getHeight();
    }

    /** Rows brought by the last load; none means the list holds the whole history. */
    public void setOffset(int offset) {
        // Zero or a negative count turns loading off; any positive count turns it back on.
        hasMore = offset > 0;
    }
}
