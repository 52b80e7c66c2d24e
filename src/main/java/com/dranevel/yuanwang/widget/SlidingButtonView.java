/*
 * A horizontal scroller whose single child is wider than the view, the extra width being taken as
 * the buttons' width. Every event before release tells the listener a slide started. On release
 * the row snaps open or shut and records the result in the open flag, which close() also clears.
 * Scrollbars and edge glow are turned off.
 */
package com.dranevel.yuanwang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * Row that slides left to show the buttons placed after its content; released past half the
 * buttons' width it opens, else it closes.
 */
public class SlidingButtonView extends HorizontalScrollView {
    private SlidingButtonListener listener;
    private boolean open;

    public SlidingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setSlidingButtonListener(SlidingButtonListener listener) {
        this.listener = listener;
    }

    public boolean getOpen() {
        return open;
    }

    public void close() {
        smoothScrollTo(0, 0);
        open = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Letting the superclass handle the release first means the snap scroll below is the
            // last scroll started.
            boolean handled = super.onTouchEvent(ev);
            // Child 0 must exist; e.g. a 400 px child in a 300 px view gives 100 px of buttons, so
            // a release at scrollX 51 opens and at 50 closes.
            int buttonsWidth = getChildAt(0).getWidth() - getWidth();
            if (getScrollX() > buttonsWidth / 2) {
                smoothScrollTo(buttonsWidth, 0);
                open = true;
                if (listener != null) {
                    listener.onSlideOpen(this);
                }
            } else {
                close();
            }
            return handled;
        }
        if (listener != null) {
            // Called on the down event and on every move, so a listener hears it many times in one
            // gesture.
            listener.onSlideStart(this);
        }
        return super.onTouchEvent(ev);
    }

    public interface SlidingButtonListener {
        void onSlideOpen(View view);

        void onSlideStart(SlidingButtonView view);
    }
}
