/*
 * After the list draws its rows, dispatchDraw finds the nearest header at or above the first
 * visible row, binds it into one reused holder and paints it over the top edge. It shifts the
 * header up when the next header scrolls into its space. The header's position is stored in
 * pinnedPosition, which onInterceptTouchEvent reads to tell a tap on the pinned header from a
 * normal touch, so taps only work after a draw has pinned something.
 */
package com.dranevel.yuanwang.widget.pinnedheader;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that draws the header row of the first visible group pinned at its top (pushed up by the next
 * header) and reports a tap on it with the header's adapter position.
 */
public class PinnedHeaderRecyclerView extends RecyclerView {

    public interface OnPinnedHeaderClickListener {
        void onPinnedHeaderClick(int groupPosition);
    }

    /**
     * Adapter side: which rows are headers, and the holder that draws a header pinned.
     */
    public static abstract class PinnedHeaderAdapter<VH extends ViewHolder> extends Adapter<VH> {
        public abstract boolean isPinnedPosition(int position);

        /**
         * By default the pinned holder is built and bound the same way as a normal row.
         */
        public VH onCreatePinnedViewHolder(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        public void onBindPinnedViewHolder(VH holder, int position) {
            onBindViewHolder(holder, position);
        }
    }

    private OnPinnedHeaderClickListener clickListener;
    private ViewHolder pinnedHolder;
    private int pinnedPosition = -1;
    private boolean downOnHeader;

    public PinnedHeaderRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPinnedHeaderClickListener(OnPinnedHeaderClickListener listener) {
        clickListener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Reset every frame so a header that is no longer drawn can't be tapped.
        pinnedPosition = -1;
        if (!(getAdapter() instanceof PinnedHeaderAdapter) || getChildCount() == 0) return;
        PinnedHeaderAdapter<ViewHolder> adapter = (PinnedHeaderAdapter<ViewHolder>) getAdapter();
        int header = getChildAdapterPosition(getChildAt(0));
        while (header >= 0 && !adapter.isPinnedPosition(header)) header--;
        if (header < 0) return;
        // Created once, with the view type of the first header pinned, and reused for every later
        // header.
        if (pinnedHolder == null) pinnedHolder = adapter.onCreatePinnedViewHolder(this, adapter.getItemViewType(header));
        adapter.onBindPinnedViewHolder(pinnedHolder, header);
        View view = pinnedHolder.itemView;
        // Exact list width and unlimited height, so the header takes its natural height.
        view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, getWidth(), view.getMeasuredHeight());
        int offset = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = getChildAdapterPosition(child);
            // The next header's top inside the pinned area pushes it up; e.g. header height 60 and
            // next header top at 40 give offset -20.
            if (position > header && adapter.isPinnedPosition(position) && child.getTop() < view.getHeight()) {
                offset = child.getTop() - view.getHeight();
                break;
            }
        }
        pinnedPosition = header;
        canvas.save();
        canvas.translate(0, offset);
        view.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Uses the unshifted header height, so while the header is pushed up the tap area still
        // spans its full height.
        boolean onHeader = pinnedPosition >= 0 && event.getY() < pinnedHolder.itemView.getHeight();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downOnHeader = onHeader;
        } else if (event.getAction() == MotionEvent.ACTION_UP && downOnHeader && onHeader
                && getScrollState() == SCROLL_STATE_IDLE && clickListener != null) {
            clickListener.onPinnedHeaderClick(pinnedPosition);
            // Returning true takes the up event from the rows under the header, which get a cancel
            // instead.
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }
}
