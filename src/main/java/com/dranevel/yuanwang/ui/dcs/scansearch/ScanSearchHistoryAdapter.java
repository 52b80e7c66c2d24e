/*
 * Shows the stored search-history rows and lets each one be deleted. bindViewHolder builds a
 * "[%s]%s" label from getXhao() and getPartId() and shows the device id or a placeholder. It also
 * wires the remove icon to delete the entry from the saved map by part id, and then tells the
 * RemoveItemListener which position to drop from the screen.
 */
package com.dranevel.yuanwang.ui.dcs.scansearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.dcs.DevHistoryBean;

import storage.HistoryStore;

import java.util.LinkedHashMap;
import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

public class ScanSearchHistoryAdapter extends BaseRecyclerAdapter<DevHistoryBean> {

    /**
     * Optional; when it is unset, a removal still updates storage but the displayed list stays
     * unchanged.
     */
    private RemoveItemListener removeListener;

    @Override
    public BaseViewHolder2 createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 baseViewHolder, int position, List<DevHistoryBean> items) {
        ViewHolder vh = (ViewHolder) baseViewHolder;
        // For xhao "X1" and part id "P9" the label reads "[X1]P9".
        vh.tvPartNumber.setText(String.format("[%s]%s", items.get(position).getXhao(), items.get(position).getPartId()));
        // An empty device id shows placeholder text instead of a blank line.
        vh.tvMacId.setText(StringUtils.isEmpty(items.get(position).getDevId()) ? "未绑定设备" : items.get(position).getDevId());
        vh.ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole map is loaded, edited and saved, so storage changes before the
                // activity's in-memory list does.
                LinkedHashMap<String, DevHistoryBean> devHistory = HistoryStore.load("dev_search_history_data");
                if (devHistory.containsKey(items.get(position).getPartId())) {
                    devHistory.remove(items.get(position).getPartId());
                }
                HistoryStore.save("dev_search_history_data", devHistory);
                if (removeListener != null) {
                    // position is the value captured when this row was bound.
                    removeListener.removeItem(position);
                }
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.rv_dev_history;
    }

    public void setRemoveListener(RemoveItemListener listener) {
        removeListener = listener;
    }

    /**
     * The activity implements this to keep its own list in step with storage.
     */
    public interface RemoveItemListener {
        void removeItem(int position);
    }

    class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_part_number)
        TextView tvPartNumber;
        @BindView(R.id.tv_mac_id)
        TextView tvMacId;
        @BindView(R.id.iv_remove)
        ImageView ivRemove;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
