/*
 * Base for expandable group lists in a PinnedHeaderRecyclerView. Subclasses supply the binding,
 * while this class turns the groups into flat row positions and pins group headers. An expand or
 * collapse takes effect only after notifyDataSetChanged, because only onChanged rebuilds the row
 * map.
 */
package com.dranevel.yuanwang.ui.dcs.dev.expand;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevel.yuanwang.widget.pinnedheader.PinnedHeaderRecyclerView;

import java.util.List;

/**
 * Lays out groups as rows: each group's header (view type 0), then its children (view type 1) while the group
 * is expanded. mIndexMap maps every row to its group and child; it is rebuilt on each notifyDataSetChanged.
 */
public abstract class RecyclerExpandBaseAdapter<G, S, VH extends RecyclerView.ViewHolder>
        extends PinnedHeaderRecyclerView.PinnedHeaderAdapter<VH> {

    protected List<ExpandGroupItemEntity<G, S>> mDataList;
    protected SparseArray<ItemIndex> mIndexMap = new SparseArray<>();

    public RecyclerExpandBaseAdapter() {
        // Registered in the constructor so the map is rebuilt from the first data change. Only
        // onChanged is handled, so notifyItemInserted and similar calls leave mIndexMap stale.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mIndexMap.clear();
                // With no data the map stays empty, so getItemCount returns 0.
                if (mDataList == null) return;
                for (int group = 0; group < mDataList.size(); group++) {
                    List<S> children = mDataList.get(group).getChildList();
                    // A null child list counts as 0 children, and the group still gets a header
                    // row.
                    int count = children == null ? 0 : children.size();
                    // Keys come from mIndexMap.size(), so rows are numbered 0, 1, 2 with no gaps.
                    // Example: group 0 expanded with 2 children and group 1 collapsed with 3 give
                    // four rows: (0,-1), (0,0), (0,1), (1,-1).
                    mIndexMap.put(mIndexMap.size(), new ItemIndex(group, -1, count));
                    for (int child = 0; mDataList.get(group).isExpand() && child < count; child++) {
                        mIndexMap.put(mIndexMap.size(), new ItemIndex(group, child, count));
                    }
                }
            }
        });
    }

    public void setData(List<ExpandGroupItemEntity<G, S>> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public List<ExpandGroupItemEntity<G, S>> getData() {
        return mDataList;
    }

    @Override
    public int getItemCount() {
        return mIndexMap.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A child index of -1 marks a header row.
        return mIndexMap.get(position).getChildIndex() < 0 ? 0 : 1;
    }

    @Override
    public boolean isPinnedPosition(int position) {
        return getItemViewType(position) == 0;
    }

    public static class ItemIndex {
        private final int groupIndex;
        private final int childIndex;
        /**
         * Holds the group's full child count even on the header row and for collapsed groups.
         */
        private final int childCount;

        ItemIndex(int groupIndex, int childIndex, int childCount) {
            this.groupIndex = groupIndex;
            this.childIndex = childIndex;
            this.childCount = childCount;
        }

        public int getGroupIndex() {
            return groupIndex;
        }

        public int getChildIndex() {
            return childIndex;
        }

        public int getChildCount() {
            return childCount;
        }
    }
}
