/*
 * Binds each device record to a list row. Each row shows the name, address, group text and
 * current-flow label, one of five status badges, and an edit button that appears only for certain
 * stored levels. Row taps and edit-button taps are forwarded by position to an ItemActionListener
 * that the owner registers with setItemActionListener. With no listener set, taps do nothing.
 */
package com.dranevel.yuanwang.ui.device.list;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.DeviceListBean;

import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

/**
 * 设备adapter
 */

public class DeviceListAdapter extends BaseRecyclerAdapter<DeviceListBean.ContentBean.MaclistBean> {

    /**
     * Set through setItemActionListener and null until then; both click paths check it before
     * calling.
     */
    private ItemActionListener listener;

    /**
     * Looks up the row's views once per inflated row, so binding only sets text and visibility.
     */
    class DeviceListViewHolder extends BaseViewHolder2 {
        /**
         * Each badge field is named after the status code whose badge it holds; after binding,
         * only one of the five is visible.
         */
        TextView nameText, badge2, editButton, badge3, badge1, badge0, badgeUnknown,
                ipText, groupText, flowText;

        public DeviceListViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.device_item_name_tv);
            badge2 = itemView.findViewById(R.id.device_item_badge_2);
            badge3 = itemView.findViewById(R.id.device_item_badge_3);
            badge1 = itemView.findViewById(R.id.device_item_badge_1);
            badge0 = itemView.findViewById(R.id.device_item_badge_0);
            badgeUnknown = itemView.findViewById(R.id.device_item_badge_unknown);
            ipText = itemView.findViewById(R.id.device_item_ip_tv);
            groupText = itemView.findViewById(R.id.device_item_group_tv);
            flowText = itemView.findViewById(R.id.device_item_worker_tv);
            editButton = itemView.findViewById(R.id.device_item_edit_tv);
        }
    }

    /**
     * Scratch values that are overwritten on every bind; they carry nothing meaningful from one
     * row to the next.
     */
    private String groupNames = "", level = "";

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_device_list;
    }

    @Override
    public BaseViewHolder2 createViewHolder(View view) {
        return new DeviceListViewHolder(view);
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 holder, final int position, List<DeviceListBean.ContentBean.MaclistBean> dataSetAsList) {
        DeviceListViewHolder viewHolder = (DeviceListViewHolder) holder;
        DeviceListBean.ContentBean.MaclistBean item = dataSetAsList.get(position);
        // The reset is needed because the field outlives the previous bind; without it, group
        // names from earlier rows would pile up.
        groupNames = "";
        // Joins non-empty parts with commas and skips empty ones. For example, group1 "A", group2
        // "B" and member "M" give "A,B,M".
        if (!"".equals(item.getEqu_group().getGroup1_name())) {
            groupNames = groupNames + item.getEqu_group().getGroup1_name();
        }
        if (!"".equals(item.getEqu_group().getGroup2_name())) {
            groupNames = groupNames + "," + item.getEqu_group().getGroup2_name();
        }
        if (!"".equals(item.getEqu_member())) {
            groupNames = groupNames + "," + item.getEqu_member();
        }
        viewHolder.nameText.setText(item.getEqu_name());
        viewHolder.groupText.setText(groupNames);
        viewHolder.ipText.setText(item.getEqu_ip());
        viewHolder.flowText.setText(context.getString(R.string.doing_flower) + ":" + item.getDoing_flower());
        // Status "0" to "3" each reveal the matching badge, and any other value shows the unknown
        // badge. Every branch sets all five views because a recycled row keeps the visibility from
        // whatever it showed before.
        switch (item.getEqu_status()) {
            case "0":
                viewHolder.badge2.setVisibility(View.GONE);
                viewHolder.badge3.setVisibility(View.GONE);
                viewHolder.badge1.setVisibility(View.GONE);
                viewHolder.badge0.setVisibility(View.VISIBLE);
                viewHolder.badgeUnknown.setVisibility(View.GONE);
                break;
            case "1":
                viewHolder.badge2.setVisibility(View.GONE);
                viewHolder.badge3.setVisibility(View.GONE);
                viewHolder.badge1.setVisibility(View.VISIBLE);
                viewHolder.badge0.setVisibility(View.GONE);
                viewHolder.badgeUnknown.setVisibility(View.GONE);
                break;
            case "2":
                viewHolder.badge2.setVisibility(View.VISIBLE);
                viewHolder.badge3.setVisibility(View.GONE);
                viewHolder.badge1.setVisibility(View.GONE);
                viewHolder.badge0.setVisibility(View.GONE);
                viewHolder.badgeUnknown.setVisibility(View.GONE);
                break;
            case "3":
                viewHolder.badge2.setVisibility(View.GONE);
                viewHolder.badge3.setVisibility(View.VISIBLE);
                viewHolder.badge1.setVisibility(View.GONE);
                viewHolder.badge0.setVisibility(View.GONE);
                viewHolder.badgeUnknown.setVisibility(View.GONE);
                break;
            default:
                viewHolder.badge2.setVisibility(View.GONE);
                viewHolder.badge3.setVisibility(View.GONE);
                viewHolder.badge1.setVisibility(View.GONE);
                viewHolder.badge0.setVisibility(View.GONE);
                viewHolder.badgeUnknown.setVisibility(View.VISIBLE);
                break;
        }
        // Read from shared preferences on each bind, so a change to the stored level shows on the
        // next rebind.
        level = SPUtils.getInstance().getString("level");
        // Only levels "2" and "4" get the edit button; any other value, including an empty one,
        // hides it.
        if ("2".equals(level) || "4".equals(level)) {
            viewHolder.editButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.editButton.setVisibility(View.GONE);
        }
        // Both listeners capture the position given at bind time, and that index into the bound
        // list is what reaches the ItemActionListener.
        viewHolder.itemView.setOnClickListener(view -> {
            onStatisticsClick(position, view);
        });
        viewHolder.editButton.setOnClickListener(view -> {
            onEditClick(position, view);
        });
    }

    /**
     * The view argument is unused; only the position is passed on.
     */
    private void onStatisticsClick(int position, View v) {
        if (listener != null) {
            listener.onStatistics(position);
        }
    }

    private void onEditClick(int position, View v) {
        if (listener != null) {
            listener.onEdit(position);
        }
    }

    public void setItemActionListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks receive only the row position, and the owner looks the device up in its own list
     * with it.
     */
    public interface ItemActionListener {
        void onStatistics(int position);

        void onEdit(int position);
    }
}
