/*
 * Binds output records to one row layout whose extra column groups are shown or hidden by the
 * current view type, so one layout serves all three views. The screen passes in the list and view
 * type and may swap either later. It registers a listener that gets the row position when the
 * device or flower name is tapped. The row highlight follows each item's choose flag, not any
 * state kept here.
 */
package com.dranevel.yuanwang.ui.device.statistics.output;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.OutputBean;

import java.util.ArrayList;
import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

/**
 * Output rows. The gallery view (1) shows device, flower and pieces, the list view (2) adds waste and
 * working time, the table view (3) adds start and end. Tapping the device name reports onItemDelete
 * (chart of that device), tapping the flower onItemEdit (chart of that flower); the chosen row is
 * highlighted.
 */
public class OutputAdapter extends BaseRecyclerAdapter<OutputBean.ContentBean.ListBean> {

    /**
     * Both methods receive the position the row was bound with, an index into the list given to
     * setItems or the constructor.
     */
    public interface OnItemActionListener {
        void onItemDelete(int position);

        void onItemEdit(int position);
    }

    private OnItemActionListener listener;
    /**
     * Read only in bindViewHolder: 1 shows neither column group, 2 the list group, 3 both groups.
     */
    private int viewType;

    public OutputAdapter(Context context, List<OutputBean.ContentBean.ListBean> items, int viewType) {
        this.context = context;
        this.viewType = viewType;
        setItems(items);
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public void setItems(List<OutputBean.ContentBean.ListBean> items) {
        // A null list becomes a new empty list, so binding and item counting always work on a
        // list.
        setDataList(items == null ? new ArrayList<OutputBean.ContentBean.ListBean>() : items);
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
        // A full refresh is needed because the column visibility of every visible row depends on
        // the type.
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_output;
    }

    @Override
    public BaseViewHolder2 createViewHolder(View view) {
        return new BaseViewHolder2(view);
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 holder, final int position, List<OutputBean.ContentBean.ListBean> list) {
        OutputBean.ContentBean.ListBean item = list.get(position);
        // The highlight comes from each item's choose flag, so the caller changes the data and
        // refreshes; the adapter keeps no selection of its own.
        holder.itemView.setBackgroundColor(item.getChoose() ? Color.parseColor("#dceeff") : Color.WHITE);
        TextView equName = holder.findView(R.id.tv_equ_name);
        equName.setText(item.getEqu_name());
        // The listener is read at tap time with no null check, so setListener has to be called
        // before rows can be tapped.
        equName.setOnClickListener(v -> listener.onItemDelete(position));
        TextView flowerName = holder.findView(R.id.tv_flower_name);
        flowerName.setText(item.getFlower_name());
        flowerName.setOnClickListener(v -> listener.onItemEdit(position));
        ((TextView) holder.findView(R.id.tv_current_nums)).setText(item.getCurrent_nums());
        ((TextView) holder.findView(R.id.tv_waste_nums)).setText(item.getWaste_nums());
        ((TextView) holder.findView(R.id.tv_use_time)).setText(item.getUse_time());
        ((TextView) holder.findView(R.id.tv_start_at)).setText(item.getStart_at());
        ((TextView) holder.findView(R.id.tv_over_at)).setText(item.getOver_at());
        holder.findView(R.id.layout_list_columns).setVisibility(viewType >= 2 ? View.VISIBLE : View.GONE);
        holder.findView(R.id.layout_table_columns).setVisibility(viewType == 3 ? View.VISIBLE : View.GONE);
    }
}
