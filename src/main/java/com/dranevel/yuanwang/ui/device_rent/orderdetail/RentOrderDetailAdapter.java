/*
 * Binds equipment rows for the rental order screen from a list of EquListBean items. When showAll
 * is false, rows at index 3 and above are collapsed to zero size and skip the rest of binding.
 * Every other row is filled with its code, expiry date, image, tip text and lock code. The adapter
 * also remembers the item view of the first bound row whose code equals the highlight code, and
 * the activity reads it through getHighlightView to scroll to and flash that row.
 */
package com.dranevel.yuanwang.ui.device_rent.orderdetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.RentOrderDetailBean;

import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

public class RentOrderDetailAdapter extends BaseRecyclerAdapter<RentOrderDetailBean.ContentBean.EquListBean> {
    /**
     * Read on each bind, so changing it affects a row only when that row is bound again.
     */
    private boolean showAll=false;
    /**
     * Cleared after its first match, so each setHighlightEquCode call records at most one row.
     */
    private String highlightEquCode;
    /**
     * Stays null until a row whose code matches highlightEquCode is bound.
     */
    private View highlightView;
    private int htType=-1;

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rent_equipment_layout;
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    public View getHighlightView() {
        return highlightView;
    }

    @Override
    public BaseViewHolder2 createViewHolder(View view) {
        return new EquipmentViewHolder(view);
    }

    public void setHtType(int htType) {
        this.htType = htType;
    }

    @Override
    public void bindViewHolder(@NonNull BaseViewHolder2 viewHolder, int position, List<RentOrderDetailBean.ContentBean.EquListBean> datas) {
        EquipmentViewHolder holder = (EquipmentViewHolder) viewHolder;
        RentOrderDetailBean.ContentBean.EquListBean equListBean = datas.get(position);

        // Clears the background on each bind because a recycled view may still carry the grey left
        // by the activity's flash.
        holder.itemView.setBackgroundColor(0);
        if (!showAll) {
            // When not showing all, only positions 0 to 2 are kept. Later rows return here before
            // the highlight check, so they never become the highlighted row.
            if(position<3){
                holder.setExpanded(true);
            }else {
                holder.setExpanded(false);
                return;
            }
        }else {
            holder.setExpanded(true);
        }
        // The tag icon shows only when the value set through setHtType is 1. The activity passes
        // ht_type there, so it marks instalment contracts.
        if (htType == 1) {
            holder.tagView.setVisibility(View.VISIBLE);
        } else {
            holder.tagView.setVisibility(View.GONE);
        }
        holder.codeView.setText(String.format("设备编号：%s", equListBean.getEqu_code()));
        holder.dateView.setText(String.format("%s", equListBean.getExp_date()));
        // The image URL is the api_base_url string resource with equ_pic appended.
        // DiskCacheStrategy.DATA caches the downloaded source data, and the placeholder shows
        // until the image loads.
        Glide.with(context)
                .load(context.getString(R.string.api_base_url) + equListBean.getEqu_pic())
                .apply(RequestOptions
                        .placeholderOf(R.drawable.android_log)
                ).apply(RequestOptions
                .diskCacheStrategyOf(DiskCacheStrategy.DATA))
                .into(holder.picView);
        if (StringUtils.isEmpty(equListBean.getTip_msg())) {
            holder.tipView.setVisibility(View.GONE);
        } else {
            holder.tipView.setVisibility(View.VISIBLE);
            holder.tipView.setText(equListBean.getTip_msg());
        }
        if (StringUtils.isEmpty(equListBean.getEqu_lock_code())) {
            holder.lockView.setVisibility(View.GONE);
        } else {
            holder.lockView.setVisibility(View.VISIBLE);
            holder.lockView.setText("解锁码：" + equListBean.getEqu_lock_code());
        }
        // isEmpty rules out a null code before equals runs. Nulling the code on a match means
        // later binds, including those from scrolling, keep the first view found.
        if (!StringUtils.isEmpty(highlightEquCode) && highlightEquCode.equals(equListBean.getEqu_code())) {
            highlightView = holder.itemView;
            highlightEquCode = null;
        }
    }

    public void setOrderStatus(int orderStatus) {
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }


    public void setHighlightEquCode(String highlightEquCode) {
        this.highlightEquCode = highlightEquCode;
    }

    class EquipmentViewHolder extends BaseViewHolder2 {

        ImageView picView;
        TextView codeView;
        TextView dateView;
        TextView tipView;
        TextView lockView;
        ImageView tagView;

        public EquipmentViewHolder(View itemView) {
            super(itemView);
            picView = itemView.findViewById(R.id.iv_equipment_pic);
            codeView = itemView.findViewById(R.id.tv_equipment_code);
            dateView = itemView.findViewById(R.id.tv_expired_date);
            tipView = itemView.findViewById(R.id.tv_tip_msg);
            lockView = itemView.findViewById(R.id.tv_lock_code);
            tagView = itemView.findViewById(R.id.iv_ledger);
        }

        public void setExpanded(boolean expanded) {
            // The cast expects params supplied by the RecyclerView, whose LayoutParams extend
            // MarginLayoutParams.
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (expanded) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.topMargin = (int) SizeUtils.dp2px(15);
                itemView.setVisibility(View.VISIBLE);
            } else {
                // Zero height, width and margin together with GONE leave a collapsed row taking no
                // space. The expanded branch restores full width, wrapped height and a 15 dp top
                // margin.
                layoutParams.height = 0;
                layoutParams.width = 0;
                layoutParams.topMargin = 0;
                itemView.setVisibility(View.GONE);
            }
            // Setting the params again requests a new layout, so the size change takes effect.
            itemView.setLayoutParams(layoutParams);
        }
    }
}
