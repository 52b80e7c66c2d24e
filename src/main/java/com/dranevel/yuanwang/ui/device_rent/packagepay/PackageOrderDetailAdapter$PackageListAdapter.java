package com.dranevel.yuanwang.ui.device_rent.packagepay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.c0_2;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.PackageDelayDataBean;

import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

/**
 * Package list with a single selection, tracked by id for the check marks and by position for
 * callers.
 */
public class PackageOrderDetailAdapter$PackageListAdapter extends BaseRecyclerAdapter<PackageDelayDataBean.ContentBean.TcanListBean> {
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

    public PackageOrderDetailAdapter$PackageListAdapter() {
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
        viewHolder.tvDays.setText(String.format("时效：%s天 ", new Object[]{bean.getTcan_days()}));
        viewHolder.tvDescription.setText(String.format("套餐说明：%s", new Object[]{c0_2.e(bean.getTcan_desc()) ? "暂无说明" : bean.getTcan_desc()}));
        viewHolder.tvPackageMoney.setText(String.format("￥%s", new Object[]{bean.getTcan_money()}));
        // With no id chosen yet, the first row bound takes the selection and stores its id, so a
        // fresh list shows one row checked. Rows whose id differs from the stored one show the
        // unchecked image.
        if (!c0_2.e(this.selectedId) && !this.selectedId.equals(bean.getTcan_id())) {
            viewHolder.ivCheck.setImageResource(0x7f0e00f5);
        } else {
            // Only selectedId is written here. getSelectedPosition can stay -1 while a row already
            // shows as checked.
            this.selectedId = bean.getTcan_id();
            viewHolder.ivCheck.setImageResource(0x7f0e00f4);
        }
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
        this.selectedPosition = position;
        this.selectedId = id;
    }
}
