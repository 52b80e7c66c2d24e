/*
 * Decides for each gesture whether the refresh layout may intercept. The down event records the
 * start point and resets the flag, and each move checks whether horizontal travel has passed the
 * touch slop and exceeds vertical travel. Once a gesture is marked horizontal it stays so until
 * the next down.
 */
package com.dranevel.yuanwang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh that starts only on vertical drags; a drag that goes sideways first stays with
 * the children (pagers, banners).
 */
public class VerticalRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean horizontalDrag;

    public VerticalRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startX = ev.getX();
            startY = ev.getY();
            horizontalDrag = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - startX);
            // E.g. with slop 16, a move of dx 20, dy 10 marks the drag horizontal, while dx 20, dy
            // 30 or dx 10 leaves it to the refresh logic.
            if (horizontalDrag || (dx > touchSlop && dx > Math.abs(ev.getY() - startY))) {
                horizontalDrag = true;
                // Returning false without calling super keeps the superclass from starting a pull
                // for the rest of the gesture.
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
