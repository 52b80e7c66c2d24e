/*
 * Shows device rows in a RecyclerView list, each with a check icon that the user toggles by
 * tapping the row. bindViewHolder fills each row from its ContentBean, registers the adapter
 * itself as the row's click listener and tags the row with its position. onClick reads that tag,
 * flips the bean's is_checked flag in dataList and asks for that row to be redrawn. The redraw
 * runs bindViewHolder again, which swaps the icon.
 */
package com.dranevel.yuanwang.ui.device.allocate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.DeviceGroupListBean;

import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

public class DeviceAllocateAdapter extends BaseRecyclerAdapter<DeviceGroupListBean.ContentBean> implements View.OnClickListener {


    @Override
    public int getItemLayoutId() {
        return R.layout.device_group_item_layout;
    }

    @Override
    public BaseViewHolder2 createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 baseViewHolder, int position, List<DeviceGroupListBean.ContentBean> list) {
        ViewHolder viewHolder = (ViewHolder) baseViewHolder;
        DeviceGroupListBean.ContentBean contentBean = list.get(position);
        viewHolder.linContent.setOnClickListener(this);
        // the row's position is read back in onClick
        viewHolder.linContent.setTag(position);
        viewHolder.tvBianHao.setText(contentBean.getDevName());
        // Only the exact string "1" counts as checked; null or any other value shows the off icon.
        if ("1".equals(contentBean.getIs_checked())) {
            viewHolder.ivCheckGroup.setImageResource(R.drawable.device_group_choose_icon);
        } else {
            viewHolder.ivCheckGroup.setImageResource(R.drawable.device_group_choose_off_icon);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.lin_content) {
            // The tag set in bindViewHolder unboxes to the row index, so tapping the third row
            // gives 2.
            int position = (int) v.getTag();
            // Toggle rule: "1" becomes "0", and anything else, including null, becomes "1".
            if ("1".equals(dataList.get(position).getIs_checked())) {
                dataList.get(position).setIs_checked("0");
                notifyItemChanged(position);
            } else {
                dataList.get(position).setIs_checked("1");
                notifyItemChanged(position);
            }
        }
    }

    class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.iv_check_group)
        ImageView ivCheckGroup;
        @BindView(R.id.tv_bian_hao)
        TextView tvBianHao;
        @BindView(R.id.lin_content)
        LinearLayout linContent;
        @BindView(R.id.m_tvtile)
        TextView mTvtile;

        public ViewHolder(View view) {
            super(view);
            linContent = view.findViewById(R.id.lin_content);
            tvBianHao = view.findViewById(R.id.tv_bian_hao);
            ivCheckGroup = view.findViewById(R.id.iv_check_group);
            mTvtile = view.findViewById(R.id.m_tvtile);
        }
    }
}
