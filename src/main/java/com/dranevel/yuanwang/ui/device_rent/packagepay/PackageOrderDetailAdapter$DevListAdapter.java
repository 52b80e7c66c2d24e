package com.dranevel.yuanwang.ui.device_rent.packagepay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.PackageDelayDataBean;

import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

/**
 * Device rows of a package order. The delete icon removes a row locally and then reports the
 * removed position.
 */
public class PackageOrderDetailAdapter$DevListAdapter extends BaseRecyclerAdapter<PackageDelayDataBean.ContentBean.PayListBean> {
    private OnDeleteListener onDeleteListener;

    public class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.iv_del)
        ImageView ivDel;

        @BindView(R.id.tv_device_code)
        TextView tvDeviceCode;

        @BindView(R.id.tv_end_time)
        TextView tvEndTime;

        @BindView(R.id.v_line)
        View vLine;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }

    @Override
    public BaseViewHolder2 createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 holder, int position, List<PackageDelayDataBean.ContentBean.PayListBean> data) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final PackageDelayDataBean.ContentBean.PayListBean bean = data.get(position);
        // The delete icon is hidden when only one device remains, so the last device cannot be
        // removed from its row.
        if (data.size() == 1) {
            viewHolder.ivDel.setVisibility(View.GONE);
        } else {
            viewHolder.ivDel.setVisibility(View.VISIBLE);
        }
        viewHolder.tvDeviceCode.setText(String.format("设备编号：%s", new Object[]{bean.getEqu_code()}));
        viewHolder.tvEndTime.setText(String.format("到期时间：%s", new Object[]{bean.getCurrent_stop_date()}));
        // The divider is hidden under the last row only.
        if (position == getItemCount() - 1) {
            viewHolder.vLine.setVisibility(View.GONE);
        } else {
            viewHolder.vLine.setVisibility(View.VISIBLE);
        }
        viewHolder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing and the row stays in the list.
                if (onDeleteListener != null) {
                    // The item is removed and the list refreshed before onDelete runs, so the
                    // listener sees dataList already shortened. For example, deleting position 1
                    // of 3 leaves 2 items when onDelete(1) is called.
                    dataList.remove(position);
                    notifyDataSetChanged();
                    onDeleteListener.onDelete(position);
                }
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.rv_item_device_in_package;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        onDeleteListener = listener;
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }
}
