/*
 * Two list adapters for the package renewal screen, showing an expiry date per device and a day
 * count per package. The device adapter deletes a row from its own list, refreshes, then reports
 * the old index to the screen. The package adapter checks one package by comparing ids during
 * binding. It also keeps a separate position that only setSelected changes and that the screen
 * reads through getSelectedPosition.
 */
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
import com.blankj.utilcode.util.StringUtils;

/**
 * Holds the device and package list adapters of the package renewal screen.
 */
public class PackageOrderDetailAdapter {

    /**
     * Device rows of a package order. The delete icon removes a row locally and then reports the
     * removed position.
     */
    public static class DevListAdapter extends BaseRecyclerAdapter<PackageDelayDataBean.ContentBean.PayListBean> {
        /**
         * Null until setOnDeleteListener runs; it is read on each tap, so a listener set later
         * also works for rows already bound.
         */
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
            // Returns the inner holder type, which bindViewHolder casts back to reach the bound
            // views.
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
            // Wrapping the value in an Object array is the same as passing it to format's varargs
            // directly; the text comes out the same.
            viewHolder.tvDeviceCode.setText(String.format("设备编号：%s", new Object[]{bean.getEqu_code()}));
            viewHolder.tvEndTime.setText(String.format("到期时间：%s", new Object[]{bean.getCurrent_stop_date()}));
            // The divider is hidden under the last row only.
            if (position == getItemCount() - 1) {
                viewHolder.vLine.setVisibility(View.GONE);
            } else {
                viewHolder.vLine.setVisibility(View.VISIBLE);
            }
            // Each bind replaces the click listener, so the position it captures is the one from
            // the latest bind.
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

    /**
     * Package list with a single selection, tracked by id for the check marks and by position for
     * callers.
     */
    public static class PackageListAdapter extends BaseRecyclerAdapter<PackageDelayDataBean.ContentBean.TcanListBean> {
        /**
         * Drives the check marks; compared with each row's tcan id during binding, while
         * selectedPosition is never read for them.
         */
        private String selectedId;
        private int selectedPosition;

        public class ViewHolder extends BaseViewHolder2 {

            @BindView(R.id.iv_check)
            ImageView ivCheck;

            @BindView(R.id.tv_days)
            TextView tvDays;

            @BindView(R.id.tv_description)
            TextView tvDescription;

            @BindView(R.id.tv_package_money)
            TextView tvPackageMoney;

            @BindView(R.id.tv_tcan_name)
            TextView tvTcanName;

            @BindView(R.id.v_line)
            View vLine;

            public ViewHolder(View rootView) {
                super(rootView);
            }
        }

        public PackageListAdapter() {
            super();
            // -1 means no position has been set through setSelected.
            this.selectedPosition = -1;
        }

        @Override
        public BaseViewHolder2 createViewHolder(View v) {
            return new ViewHolder(v);
        }

        @Override
        public void bindViewHolder(BaseViewHolder2 holder, int position, List<PackageDelayDataBean.ContentBean.TcanListBean> data) {
            ViewHolder viewHolder = (ViewHolder) holder;
            PackageDelayDataBean.ContentBean.TcanListBean bean = data.get(position);
            viewHolder.tvTcanName.setText(bean.getTcan_title());
            // A unit follows the number: a tcan_days of 30 renders as the label followed by "30天".
            viewHolder.tvDays.setText(String.format("时效：%s天 ", new Object[]{bean.getTcan_days()}));
            // Null and empty descriptions both fall back to the placeholder.
            viewHolder.tvDescription.setText(String.format("套餐说明：%s", new Object[]{StringUtils.isEmpty(bean.getTcan_desc()) ? "暂无说明" : bean.getTcan_desc()}));
            viewHolder.tvPackageMoney.setText(String.format("￥%s", new Object[]{bean.getTcan_money()}));
            // With no id chosen yet, the first row bound takes the selection and stores its id, so a
            // fresh list shows one row checked. Rows whose id differs from the stored one show the
            // unchecked image.
            if (!StringUtils.isEmpty(this.selectedId) && !this.selectedId.equals(bean.getTcan_id())) {
                // The literal resource ids pick the unchecked and checked images; both branches
                // set an image, so a recycled row never keeps its previous state.
                viewHolder.ivCheck.setImageResource(0x7f0e00f5);
            } else {
                // Only selectedId is written here. getSelectedPosition can stay -1 while a row already
                // shows as checked.
                this.selectedId = bean.getTcan_id();
                // This branch also runs for the row whose id already equals selectedId, which just
                // writes the same value again.
                viewHolder.ivCheck.setImageResource(0x7f0e00f4);
            }
            // Hidden under the last row and shown on all others, so a recycled row gets its
            // divider back.
            if (position == getItemCount() - 1) {
                viewHolder.vLine.setVisibility(View.GONE);
            } else {
                viewHolder.vLine.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.rv_item_tcan_list;
        }

        public int getSelectedPosition() {
            return this.selectedPosition;
        }

        /**
         * Only stores state. The check marks change only when the list is bound again.
         */
        public void setSelected(int position, String id) {
            // Nothing checks that position and id name the same row, and the marks use only the
            // id.
            this.selectedPosition = position;
            this.selectedId = id;
        }
    }
}
