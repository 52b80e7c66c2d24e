/*
 * A ScrollView that takes over a touch gesture once the vertical movement since the down event
 * exceeds the system touch slop. It forwards each scroll change to an optional listener, tests
 * whether it is scrolled to the bottom, and animates a scroll to a point over 800 ms. Every
 * constructor sets touchSlop, and onInterceptTouchEvent shares lastTouchY between the down and
 * move events.
 */
package com.dranevel.yuanwang.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    private MyScrollView.OnScrollChangedListener scrollChangedListener;
    /**
     * Density-scaled distance from ViewConfiguration that a finger must move before the movement
     * counts as a scroll.
     */
    private int touchSlop;
    /**
     * Raw screen Y of the last ACTION_DOWN. It is not updated on moves, so dY is the total
     * distance since the press.
     */
    private int lastTouchY;

    public MyScrollView(Context context) {
        super(context);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        this.touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    public boolean isAtBottom() {
        int i = this.getChildCount();
        // Expects at least one child.
        View bottomChild = this.getChildAt(i - 1);
        int sy = this.getScrollY();
        // The maximum scroll is the child's bottom plus the bottom padding minus the view height.
        // Example: bottom 2000, padding 0, height 800 gives 1200, and only an exact match counts
        // as the bottom.
        return sy == bottomChild.getBottom() + this.getPaddingBottom() - this.getHeight();
    }

    public void animateScrollTo(int x, int y) {
        ObjectAnimator scrollXAnimator = ObjectAnimator.ofInt(this, "scrollX", x);
        // ObjectAnimator drives setScrollX and setScrollY by property name; with a single value,
        // each starts from the current scroll position.
        ObjectAnimator scrollYAnimator = ObjectAnimator.ofInt(this, "scrollY", y);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(800);
        animatorSet.playTogether(scrollXAnimator, scrollYAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    @Override
    public void fling(int x) {
        super.fling(x);
    }

    //竖直滑动距离超过touchSlop时拦截事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //记住按下的位置
        float downX;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                // Raw coordinates are relative to the screen, so the view's own scrolling does not
                // shift them.
                lastTouchY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int currentY = (int) ev.getRawY();
                int dY = Math.abs(currentY - lastTouchY);
                if (dY > touchSlop) {
                    // Returning true takes the rest of the gesture away from the children.
                    return true;
                }
                break;
            default:
                break;
        }
        // Within the slop, ScrollView's own rules decide.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollChangedListener != null) {
            // Called after super, so the new scroll position is already applied when the listener
            // runs.
            scrollChangedListener.onScrollChanged2(x, y, oldX, oldY);
        }
    }

    public MyScrollView.OnScrollChangedListener getOnScrollChangedListener() {
        return scrollChangedListener;
    }

    public void setOnScrollChangedListener(MyScrollView.OnScrollChangedListener onScrollChangedListener) {
        this.scrollChangedListener = onScrollChangedListener;
    }

    public interface OnScrollChangedListener {
        void onScrollChanged2(int x, int y, int oldX, int oldY);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        this.touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        this.touchSlop = viewConfiguration.getScaledTouchSlop();
    }
}
