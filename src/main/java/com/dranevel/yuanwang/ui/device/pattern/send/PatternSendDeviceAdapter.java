/*
 * Renders each device row of the send-pattern list and keeps a per-device checked flag on the list
 * items themselves. bindViewHolder fills a row from its device, stores the row position as the
 * check area's tag and registers the adapter as that area's click handler. onClick reads the tag
 * back, flips that device's flag, redraws the row and then recomputes whether any and whether all
 * devices are checked, reporting both to the CheckStateListener. The listener must be set through
 * setCheckListener before any row is tapped, because both update methods call it without a null
 * check.
 */
package com.dranevel.yuanwang.ui.device.pattern.send;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.DeviceListBean;

import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

public class PatternSendDeviceAdapter extends BaseRecyclerAdapter<DeviceListBean.ContentBean.MaclistBean> implements View.OnClickListener {
    /**
     * Receives the any-checked and all-checked summaries after each row tap; the send screen uses
     * them to recolor its send button and its select-all icon.
     */
    private CheckStateListener checkListener;
    /**
     * Scratch buffer shared by all rows; bindViewHolder clears it at the start of every bind so
     * one row's groups do not carry into the next.
     */
    private String groupNames = "";//存储组名，默认为空字符串

    @Override
    public BaseViewHolder2 createViewHolder(View view) {
        view.getContext();
        return new DeviceViewHolder(view);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_device;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_check:
                // The tag holds the position that bindViewHolder stored, which is how this one
                // shared handler knows which device was tapped.
                int position = (int) v.getTag();
                if (dataList.get(position).isCheck()) {
                    dataList.get(position).setCheck(false);
                    notifyItemChanged(position);
                } else {
                    dataList.get(position).setCheck(true);
                    notifyItemChanged(position);
                }
                // Both summaries are recomputed over the whole list after the flip; with three
                // devices of which two are now checked, the listener gets any=true and then
                // all=false.
                updateAnyCheckedState();
                updateAllCheckedState();
                break;
        }
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 holder2, int position, List<DeviceListBean.ContentBean.MaclistBean> data) {
        DeviceViewHolder holder = (DeviceViewHolder) holder2;
        groupNames = "";
        holder.linGroup.setVisibility(View.VISIBLE);
        holder.tvExtra.setVisibility(View.GONE);
        // Joins group 1, group 2 and the member with commas, skipping parts that are empty; group1
        // "A", group2 "B" and member "M" give "A,B,M".
        if (!"".equals(data.get(position).getEqu_group().getGroup1_name()))
            groupNames = groupNames + data.get(position).getEqu_group().getGroup1_name();
        if (!"".equals(data.get(position).getEqu_group().getGroup2_name()))
            groupNames = groupNames + "," + data.get(position).getEqu_group().getGroup2_name();
        if (!"".equals(data.get(position).getEqu_member())) groupNames = groupNames + "," + data.get(position).getEqu_member();
        holder.tvName.setText(data.get(position).getEqu_name());
        holder.tvGroup.setText(groupNames);
        holder.tvIp.setText(data.get(position).getEqu_ip());
        holder.tvFlower.setText(context.getString(R.string.producing_cloth) + ":" + data.get(position).getDoing_flower());
        holder.linCheck.setOnClickListener(this);
        // Position is stored on the view so onClick can find the device without keeping a
        // reference to the holder.
        holder.linCheck.setTag(position);
        if (data.get(position).isCheck()) {
            holder.ivChecked.setBackgroundResource(R.mipmap.ic_checked);
        } else {
            holder.ivChecked.setBackgroundResource(R.mipmap.ic_uncheck);
        }
        // Shows exactly one of the four status labels for the values "0" to "3"; any other value
        // matches no case and leaves the four labels as they were.
        switch (data.get(position).getEqu_status()) {
            case "0":
                holder.tvStatusTwo.setVisibility(View.GONE);
                holder.tvStatusThree.setVisibility(View.GONE);
                holder.tvStatusOne.setVisibility(View.GONE);
                holder.tvStatusZero.setVisibility(View.VISIBLE);
                break;
            case "3":
                holder.tvStatusTwo.setVisibility(View.GONE);
                holder.tvStatusThree.setVisibility(View.VISIBLE);
                holder.tvStatusOne.setVisibility(View.GONE);
                holder.tvStatusZero.setVisibility(View.GONE);
                break;
            case "2":
                holder.tvStatusTwo.setVisibility(View.VISIBLE);
                holder.tvStatusThree.setVisibility(View.GONE);
                holder.tvStatusOne.setVisibility(View.GONE);
                holder.tvStatusZero.setVisibility(View.GONE);
                break;
            case "1":
                holder.tvStatusTwo.setVisibility(View.GONE);
                holder.tvStatusThree.setVisibility(View.GONE);
                holder.tvStatusOne.setVisibility(View.VISIBLE);
                holder.tvStatusZero.setVisibility(View.GONE);
                break;
        }
    }

    public void setCheckListener(CheckStateListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * Sets the flag if at least one device is checked, so an empty list reports false.
     */
    private void updateAnyCheckedState() {
        boolean flag = false;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isCheck()) {
                flag = true;
            }
        }
        checkListener.onAnyCheckedChanged(flag);
    }

    /**
     * Starts true and clears on the first unchecked device, so an empty list reports true.
     */
    private void updateAllCheckedState() {
        boolean flag = true;
        for (int i = 0; i < dataList.size(); i++) {
            if (!dataList.get(i).isCheck()) {
                flag = false;
            }
        }
        checkListener.onAllCheckedChanged(flag);
    }

    /**
     * Implemented by the owner of the adapter to react to selection changes; after every row tap
     * both methods fire, any-checked first and then all-checked.
     */
    public interface CheckStateListener {
        public void onAnyCheckedChanged(boolean isChecked);

        public void onAllCheckedChanged(boolean isChecked);
    }

    class DeviceViewHolder extends BaseViewHolder2 {
        View itemView;
        LinearLayout linCheck;
        TextView tvName;
        TextView tvStatusTwo;
        TextView tvStatusThree;
        TextView tvStatusOne;
        TextView tvStatusZero;
        TextView tvIp;
        TextView tvGroup;
        TextView tvFlower;
        TextView tvExtra;
        LinearLayout linGroup;
        ImageView ivChecked;

        /**
         * Looks each child view up once per holder so binding only has to set values; the view
         * with id lin_checked is held as linGroup.
         */
        public DeviceViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            linCheck = (LinearLayout) itemView.findViewById(R.id.lin_check);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvStatusTwo = (TextView) itemView.findViewById(R.id.tv_status_two);
            tvStatusThree = (TextView) itemView.findViewById(R.id.tv_status_three);
            tvStatusOne = (TextView) itemView.findViewById(R.id.tv_status_one);
            tvStatusZero = (TextView) itemView.findViewById(R.id.tv_status_zero);
            tvIp = (TextView) itemView.findViewById(R.id.tv_ip);
            tvGroup = (TextView) itemView.findViewById(R.id.tv_group);
            tvFlower = (TextView) itemView.findViewById(R.id.tv_flower);
            tvExtra = (TextView) itemView.findViewById(R.id.tv_extra);
            linGroup = (LinearLayout) itemView.findViewById(R.id.lin_checked);
            ivChecked = (ImageView) itemView.findViewById(R.id.iv_checked);
        }
    }
}
