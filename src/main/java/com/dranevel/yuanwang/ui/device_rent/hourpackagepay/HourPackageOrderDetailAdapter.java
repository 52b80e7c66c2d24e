/*
 * Two list adapters for the hour-package renewal screen. One shows the devices being renewed, each
 * with its remaining hours and a delete icon. The other shows the hour packages with a single
 * radio mark. The device adapter edits its own list on delete and then reports the index, so the
 * screen finds the adapter's list already updated. The package adapter keeps its choice as an id
 * and a position: the id drives the marks, and the position is only what the screen last passed to
 * setSelection.
 */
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
import com.blankj.utilcode.util.StringUtils;

/**
 * Holds the device and hour-package list adapters of the hour-package renewal screen.
 */
public class HourPackageOrderDetailAdapter {

    /**
     * Lists the devices in the order. Any row can be removed except the last one left.
     */
    public static class DevListAdapter extends BaseRecyclerAdapter<HourPackageDelayDataBean.ContentBean.PayListBean> {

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
            // Returns the inner holder type, which bindViewHolder casts back to reach the bound
            // views.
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
            // Device code and remaining time are shown as received, with no formatting of their
            // own.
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
                    // position is the value captured at the last bind; the full refresh right
                    // after rebinds every row, so the next tap uses current positions.
                    dataList.remove(position);
                    // A full refresh rather than a single-item removal notice, so every remaining
                    // row is rebound: after deleting one of two rows, the survivor binds with size
                    // 1 and loses its delete icon, and the new last row loses its divider.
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

    /**
     * Lists hour packages with one radio mark. The mark is matched by tcan id, not by row position.
     */
    public static class PackageListAdapter extends BaseRecyclerAdapter<HourPackageDelayDataBean.ContentBean.TcanListBean> {

        /**
         * bindData never updates this. Only setSelection does, so it can differ from the row that
         * shows the mark.
         */
        private int selectedPosition = -1;// 选中的位置
        /**
         * Because the mark is matched by id, it stays on the same package if the rows are reordered.
         */
        private String selectedTcanId;

        @Override
        public int getItemLayoutId() {
            return R.layout.item_order_package_list;
        }

        @Override
        public BaseViewHolder2 createViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void bindViewHolder(BaseViewHolder2 holder, final int position, List<HourPackageDelayDataBean.ContentBean.TcanListBean> list) {
            ViewHolder viewHolder = (ViewHolder) holder;

            HourPackageDelayDataBean.ContentBean.TcanListBean item = list.get(position);
            viewHolder.tvTcanName.setText(item.getTcan_title());
            // The hours are shown as received with no unit added, unlike the day count on the
            // package screen.
            viewHolder.tvDays.setText(String.format("时效：%s ", item.getTcan_hour()));
            // A null or empty description falls back to the placeholder.
            viewHolder.tvDescription.setText(String.format("套餐说明：%s",
                    StringUtils.isEmpty(item.getTcan_desc()) ? "暂无说明" : item.getTcan_desc()));
            viewHolder.tvPackageMoney.setText(String.format("￥%s", item.getTcan_money()));

            // with no selection yet, the first bound package becomes the selected one
            if (StringUtils.isEmpty(selectedTcanId)) {
                // Only the id is set here. selectedPosition keeps its old value, -1 if setSelection
                // was never called.
                selectedTcanId = item.getTcan_id();
                viewHolder.ivCheck.setImageResource(R.drawable.ic_order_radio_on);
            } else {
                // Rows are compared by id; a row whose tcan id is null never matches, because
                // equals(null) is false, and so shows the off mark.
                if (selectedTcanId.equals(item.getTcan_id())) {
                    viewHolder.ivCheck.setImageResource(R.drawable.ic_order_radio_on);
                } else {
                    viewHolder.ivCheck.setImageResource(R.drawable.ic_order_radio_off);
                }

            }


            if (position == getItemCount() - 1) {
                viewHolder.vLine.setVisibility(View.GONE);
            } else {
                viewHolder.vLine.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Returns only what setSelection stored, so it gives -1 after a default mark; no getter
         * here exposes the marked id.
         */
        public int getSelectedPosition() {
            return selectedPosition;
        }

        /**
         * Position and id are stored without checking that they match. Nothing is redrawn here, so
         * rows show the new mark only after they are rebound.
         */
        public void setSelection(int position, String tcanId) {
            this.selectedPosition = position;
            // A null or empty id clears the choice, so on the next bind the first row bound takes
            // the mark again.
            this.selectedTcanId = tcanId;
        }

        public class ViewHolder extends BaseViewHolder2 {
            @BindView(R.id.ivCheck)
            ImageView ivCheck;
            @BindView(R.id.tvTcanName)
            TextView tvTcanName;
            @BindView(R.id.tvDays)
            TextView tvDays;
            @BindView(R.id.tvDescription)
            TextView tvDescription;
            @BindView(R.id.tvPackageMoney)
            TextView tvPackageMoney;
            @BindView(R.id.vLine)
            View vLine;

            public ViewHolder(View view) {
                super(view);
            }

        }
    }
}
