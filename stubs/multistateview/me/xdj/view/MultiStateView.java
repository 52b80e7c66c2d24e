// Stand-in for me.xdj.view.MultiStateView of the xdj MultiStateView library (not served on Maven Central).
package me.xdj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows its own children in STATE_CONTENT; for another state, the layout added for it (inflated on
 * first use, reported to the OnInflateListener) and nothing else.
 */
public class MultiStateView extends FrameLayout {
    public static final int STATE_CONTENT = 10001;
    public static final int STATE_LOADING = 10002;
    public static final int STATE_EMPTY = 10003;
    public static final int STATE_FAIL = 10004;

    private final SparseIntArray layouts = new SparseIntArray();
    private final SparseArray<View> stateViews = new SparseArray<>();
    private OnInflateListener onInflateListener;
    private View currentView;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addViewForStatus(int status, int layoutId) {
        layouts.put(status, layoutId);
    }

    public void setOnInflateListener(OnInflateListener onInflateListener) {
        this.onInflateListener = onInflateListener;
    }

    public View getCurrentView() {
        return currentView;
    }

    public void setViewState(int state) {
        View stateView = stateViews.get(state);
        if (state != STATE_CONTENT && stateView == null && layouts.get(state) != 0) {
            stateView = LayoutInflater.from(getContext()).inflate(layouts.get(state), this, false);
            stateViews.put(state, stateView);
            addView(stateView);
            if (onInflateListener != null) {
                onInflateListener.onInflate(state, stateView);
            }
        }
        currentView = stateView;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStateView = stateViews.indexOfValue(child) >= 0;
            boolean shown = state == STATE_CONTENT ? !isStateView : child == stateView;
            child.setVisibility(shown ? VISIBLE : GONE);
            if (shown && currentView == null) {
                currentView = child;
            }
        }
    }

    public interface OnInflateListener {
        void onInflate(int viewState, View view);
    }
}
