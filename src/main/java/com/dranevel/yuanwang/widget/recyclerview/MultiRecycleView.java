/*
 * A SwipeRefreshLayout that creates and owns its RecyclerView with a vertical LinearLayoutManager.
 * Refresh gestures and end-of-list scrolls both go to one OnMultiRecycleViewListener. loadingMore
 * blocks repeat load-more calls until stopLoadMore clears it, and an active refresh blocks them
 * too. When headers exist, the caller's adapter is wrapped in HeaderAdapter, which puts the
 * headers first and shifts positions for the inner adapter.
 */
package com.dranevel.yuanwang.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical list with pull-to-refresh (onRefresh) and, while load-more is on, onLoadMore once a
 * scroll reaches the end; stopRefresh / stopLoadMore end each. Header views stand above the rows.
 */
public class MultiRecycleView extends SwipeRefreshLayout {
    /**
     * Header view types are this value plus the header's index, e.g. the third header is MIN_VALUE
     * + 2, so the inner adapter's own types must stay out of that range.
     */
    private static final int HEADER_TYPE = Integer.MIN_VALUE;
    private final RecyclerView recyclerView;
    private final List<View> headerViews = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    private OnMultiRecycleViewListener listener;
    private boolean loadMoreable = true;
    private boolean loadingMore;

    public MultiRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnRefreshListener(() -> {
            if (listener != null) {
                listener.onRefresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Only a downward scroll that leaves no room further down triggers; e.g. a fling
                // reaching the last row calls onLoadMore once, and nothing fires during a refresh
                // or before stopLoadMore.
                if (dy > 0 && loadMoreable && !loadingMore && !isRefreshing() && listener != null
                        && !view.canScrollVertically(1)) {
                    loadingMore = true;
                    listener.onLoadMore();
                }
            }
        });
    }

    public void setOnMutilRecyclerViewListener(OnMultiRecycleViewListener listener) {
        this.listener = listener;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // With no headers the adapter is set directly; otherwise a new HeaderAdapter wraps the
        // current adapter.
        recyclerView.setAdapter(headerViews.isEmpty() ? adapter : new HeaderAdapter());
    }

    public void addHeaderView(View header) {
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        headerViews.add(header);
        // setAdapter must come first: the wrapper built here registers on adapter in its
        // constructor and fails if it is null.
        setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLoadMoreable(boolean loadMoreable) {
        this.loadMoreable = loadMoreable;
    }

    public void setRefreshEnable(boolean enable) {
        // Disabling the layout turns off the pull gesture only; load-more still runs from the
        // scroll listener.
        setEnabled(enable);
    }

    public void stopRefresh() {
        setRefreshing(false);
    }

    public void stopLoadMore() {
        // Must be called after each onLoadMore, or no further load-more will fire.
        loadingMore = false;
    }

    public void setSmoothPos(int position) {
        recyclerView.smoothScrollToPosition(position);
    }

    public interface OnMultiRecycleViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /** Header rows first, then the adapter's rows; any change of the adapter redraws the whole list. */
    private class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Captured at construction, so a later setAdapter builds a new wrapper instead of changing
         * this one.
         */
        private final RecyclerView.Adapter inner = adapter;

        HeaderAdapter() {
            // Every inner change, even a single inserted row, is passed on as a full data-set
            // change, since inner positions are offset by the header count.
            inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position < headerViews.size() ? HEADER_TYPE + position
                    : inner.getItemViewType(position - headerViews.size());
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Header types are the only ones below MIN_VALUE plus the header count, so viewType -
            // HEADER_TYPE gives the header index.
            if (viewType < HEADER_TYPE + headerViews.size()) {
                // Wraps the header view itself, so each header view is held by a single holder.
                return new RecyclerView.ViewHolder(headerViews.get(viewType - HEADER_TYPE)) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Header rows need no binding; their views are shown as given.
            if (position >= headerViews.size()) {
                inner.onBindViewHolder(holder, position - headerViews.size());
            }
        }
    }
}
