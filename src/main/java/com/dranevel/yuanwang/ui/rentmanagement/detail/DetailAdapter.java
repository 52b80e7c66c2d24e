/*
 * Renders each leased device of a contract as a list row and reports taps on a row by its adapter
 * position. The overridden hooks give BaseRecyclerAdapter the row layout and holder type, and
 * bindViewHolder fills a holder from the shared data list. Binding sets the code, expiry, warning
 * text, overdue mark and image. Click listeners are attached only for devices with coordinates.
 * DetailActivity installs the listener and maps the reported position back into its own copy of
 * the list.
 */
package com.dranevel.yuanwang.ui.rentmanagement.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.RentContractDetailBean;

import java.util.List;

public class DetailAdapter extends BaseRecyclerAdapter<RentContractDetailBean.Content.EquList> {

    /**
     * Stays null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    private OnItemClickListener itemClickListener;

    @Override
    public BaseViewHolder2 createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 holder, int position, List<RentContractDetailBean.Content.EquList> mDatas) {
        // The cast holds because createViewHolder only ever returns this ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        RentContractDetailBean.Content.EquList data = mDatas.get(position);
        viewHolder.tvDeviceCode.setText(String.format("设备编号：%s", data.getEqu_code()));
        // Every view's visibility is set in both branches because rows are recycled, and a state
        // left over from the previous device would otherwise show.
        if (StringUtils.isEmpty(data.getExp_date())) {
            viewHolder.tvExpDate.setVisibility(View.GONE);
        } else {
            viewHolder.tvExpDate.setVisibility(View.VISIBLE);
            viewHolder.tvExpDate.setText(String.format("%s", data.getExp_date()));
        }
        //有经纬度才能跳转
        if (data.getIs_lnglat() == 1) {
            viewHolder.ivPosition.setVisibility(View.VISIBLE);
            // Both click listeners are attached only in this branch. A device without coordinates
            // gets its icon hidden and the tips listener removed.
            viewHolder.tvTips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // position is the one captured when this row was bound.
                        itemClickListener.onItemClick(position);
                    }
                }
            });
            viewHolder.ivPosition.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        } else {
            viewHolder.ivPosition.setVisibility(View.GONE);
            viewHolder.tvTips.setOnClickListener(null);
        }
        // Visibility of the tips text depends only on warn_msg. A warning still shows for a device
        // without coordinates, but it is then not clickable.
        if (StringUtils.isEmpty(data.getWarn_msg())) {
            viewHolder.tvTips.setVisibility(View.GONE);
        } else {
            viewHolder.tvTips.setVisibility(View.VISIBLE);
            viewHolder.tvTips.setText(data.getWarn_msg());
        }
        if (data.getIs_expire() == 1) {//1为逾期
            viewHolder.tvOverdueMark.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvOverdueMark.setVisibility(View.GONE);
        }
        // equ_pic is appended to the server's base URL with no separator added, so it must be a path
        // relative to it.
        Glide.with(context)
                .load(context.getString(R.string.api_base_url) + data.getEqu_pic())
                .apply(RequestOptions.placeholderOf(R.mipmap.ic_banner_defalut))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA))
                .into(viewHolder.ivDeviceImg);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * A callback taking only the row position, so the receiver must keep its own reference to the
     * list in order to find the device.
     */
    interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rent_order_detail;
    }

    /**
     * The fields are package-visible rather than private so the binding class can assign them
     * directly.
     */
    class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.iv_device_img)
        ImageView ivDeviceImg;
        @BindView(R.id.tv_overdue_mark)
        TextView tvOverdueMark;
        @BindView(R.id.tv_device_code)
        TextView tvDeviceCode;
        @BindView(R.id.tv_exp_date)
        TextView tvExpDate;
        @BindView(R.id.tv_tips)
        TextView tvTips;
        @BindView(R.id.iv_position)
        ImageView ivPosition;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
