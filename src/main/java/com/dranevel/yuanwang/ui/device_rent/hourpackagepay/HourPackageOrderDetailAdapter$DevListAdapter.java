package com.dranevel.yuanwang.ui.device_rent.hourpackagepay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.HourPackageDelayDataBean;

import java.util.List;

/**
 * Lists the devices in the order. Any row can be removed except the last one left.
 */
public class HourPackageOrderDetailAdapter$DevListAdapter extends BaseRecyclerAdapter<HourPackageDelayDataBean.ContentBean.PayListBean> {

    private OnItemDeleteListener deleteListener;

    public void setOnDeleteListener(OnItemDeleteListener listener) {
        this.deleteListener = listener;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_order_dev_list;
    }

    @Override
    public BaseViewHolder2 createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 holder, final int position, List<HourPackageDelayDataBean.ContentBean.PayListBean> list) {
        ViewHolder viewHolder = (ViewHolder) holder;

        HourPackageDelayDataBean.ContentBean.PayListBean item = list.get(position);
        // With a single device, the delete icon is hidden, so the row offers no way to empty the
        // list.
        if (list.size() == 1) {
            viewHolder.ivDel.setVisibility(View.GONE);
        } else {
            viewHolder.ivDel.setVisibility(View.VISIBLE);
        }
        viewHolder.tvDeviceCode.setText(String.format("设备编号：%s", item.getEqu_code()));
        viewHolder.tvEndTime.setText(String.format("可用时长：%s", item.getCurrent_delaytime()));
        // The divider is hidden on the last row so the list does not end with a line.
        if (position == getItemCount() - 1) {
            viewHolder.vLine.setVisibility(View.GONE);
        } else {
            viewHolder.vLine.setVisibility(View.VISIBLE);
        }

        // Removal happens only when a delete listener is set. With none, tapping the icon does
        // nothing.
        viewHolder.ivDel.setOnClickListener(v -> {
            if (deleteListener != null) {
                dataList.remove(position);
                notifyDataSetChanged();
                deleteListener.onDelete(position);
            }

        });


    }

    /**
     * Called after the row is removed and the list refreshed. The index is where the removed row
     * was, not a current item.
     */
    public interface OnItemDeleteListener {
        void onDelete(int position);
    }

    public class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.ivDel)
        ImageView ivDel;
        @BindView(R.id.tvDeviceCode)
        TextView tvDeviceCode;
        @BindView(R.id.tvEndTime)
        TextView tvEndTime;
        @BindView(R.id.vLine)
        View vLine;

        public ViewHolder(View view) {
            super(view);
        }

    }
}
