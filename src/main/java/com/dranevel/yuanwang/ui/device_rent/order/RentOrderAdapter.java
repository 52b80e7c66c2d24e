/*
 * Renders each rental order as a card with a contract-type label, a status badge, the contract
 * number, a title, a machine count, the total amount and a nested list of the order's equipment.
 * On each bind, the nested list gets a new layout manager and a new BaseQuickAdapter built from
 * the order's equipment list. A click on an equipment row goes to the OnEquipmentClickListener
 * with the outer order's position, so the host can treat it like a click on the card.
 */
package com.dranevel.yuanwang.ui.device_rent.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.RentOrderListBean;

import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

public class RentOrderAdapter extends BaseRecyclerAdapter<RentOrderListBean.ContentBean> {
    /**
     * May be null; it is checked before each call.
     */
    private OnEquipmentClickListener itemListener;

    @Override
    public BaseViewHolder2 createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rent_order;
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 viewHolder2, int i, List<RentOrderListBean.ContentBean> list) {
        ViewHolder holder= (ViewHolder) viewHolder2;
        RentOrderListBean.ContentBean contentBean=list.get(i);
        // Only types 1 to 3 get a label, and any other type hides it. Each branch sets visibility
        // so that a recycled holder does not keep the previous card's label.
        switch (contentBean.getHt_type()) {
            case 1:
                holder.typeText.setVisibility(View.VISIBLE);
                holder.typeText.setText("分期");
                break;
            case 2:
                holder.typeText.setVisibility(View.VISIBLE);
                holder.typeText.setText("预付费");
                break;
            case 3:
                holder.typeText.setVisibility(View.VISIBLE);
                holder.typeText.setText("按时长计费");
                break;
            default:
                holder.typeText.setVisibility(View.GONE);
                break;
        }
        // Each known status sets both the text and a matching background image. An unknown status
        // hides the badge.
        switch (contentBean.getOrder_status()) {//0=已作废，1=进行中，2=已完结:
            case 0:
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText("已作废");
                holder.statusText.setBackground(context.getResources().getDrawable(R.mipmap.ic_yizuofei, null));
                break;
            case 1:
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText("进行中");
                holder.statusText.setBackground(context.getResources().getDrawable(R.mipmap.ic_jinxingzhong, null));
                break;
            case 2:
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText("已完结");
                holder.statusText.setBackground(context.getResources().getDrawable(R.mipmap.ic_yiwancheng, null));
                break;
            default:
                holder.statusText.setVisibility(View.GONE);
                break;
        }
        holder.numberText.setText(contentBean.getHt_number());
        holder.titleText.setText(String.format("%s", contentBean.getEqu_nums_title()));
        // For example, an equ_nums of 3 shows "共 3 台横机".
        holder.countText.setText(String.format("共 %s 台横机",contentBean.getEqu_nums()));
        holder.moneyText.setText(String.format("￥%s", contentBean.getHt_total_money()));
        // A new layout manager and adapter are attached on every bind, so the nested list is
        // rebuilt for each order shown.
        holder.equipmentList.setLayoutManager(new LinearLayoutManager(getContext()));
        holder.equipmentList.setFocusableInTouchMode(false);
        holder.equipmentList.requestFocus();
        BaseQuickAdapter<RentOrderListBean.ContentBean.EquListBean, BaseViewHolder> adapter = new BaseQuickAdapter<RentOrderListBean.ContentBean.EquListBean, BaseViewHolder>(R.layout.item_equipment, contentBean.getEqu_list()) {
            @Override
            protected void convert(BaseViewHolder helper, RentOrderListBean.ContentBean.EquListBean item) {
                helper.setText(R.id.tv_equipment_code, String.format("设备编号：%s",item.getEqu_code()));
                helper.setText(R.id.tv_end_time, String.format("%s", item.getExp_date()));
                // The location-status block and the divider line of the shared equipment row
                // layout are always hidden here.
                helper.setVisible(R.id.rl_locationed_status, false);
                helper.setVisible(R.id.view_line_machine, false);

                // The image address is the api_base_url string resource with the item's picture
                // path appended. A placeholder shows until the image loads.
                Glide.with(RentOrderAdapter.this.context)
                        .load(RentOrderAdapter.this.context.getString(R.string.api_base_url)+item.getEqu_pic())
                        .apply(RequestOptions.placeholderOf(R.mipmap.icon_img))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA))
                        .into((ImageView) helper.getView(R.id.img_equipment));
                // The tip is shown only when it is non-empty. It is hidden explicitly because rows
                // are reused.
                if(StringUtils.isEmpty(item.getTip_msg())){
                   helper.setVisible(R.id.tv_tip,false);
                }else{
                    helper.setVisible(R.id.tv_tip,true);
                    helper.setText(R.id.tv_tip,  item.getTip_msg());
                }
            }
        };
        // Only taps on the view with id content are reported as child clicks.
        adapter.addChildClickViewIds(R.id.content);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position2) {
                if(itemListener!=null){
                    // Passes the outer order index i captured from this bind and ignores the inner
                    // row position position2.
                    itemListener.onEquipmentClick(i);
                }
            }
        });
        holder.equipmentList.setAdapter(adapter);
    }
    public void setOnEquipmentClickListener(OnEquipmentClickListener listener) {
        this.itemListener = listener;
    }
    /**
     * Holds the card's views, looked up once when the holder is created.
     */
    class ViewHolder extends BaseViewHolder2 {
        TextView numberText, statusText, countText,typeText;
        TextView titleText;
        TextView moneyText;
        RecyclerView equipmentList;

        public ViewHolder(View view) {
            super(view);
            typeText = view.findViewById(R.id.tv_type);
            statusText = view.findViewById(R.id.tv_status);
            equipmentList = view.findViewById(R.id.rv_equipment);
            numberText = view.findViewById(R.id.tv_number);
            titleText = view.findViewById(R.id.tv_title);
            countText = view.findViewById(R.id.tv_nums);
            moneyText = view.findViewById(R.id.tv_money);
        }
    }

    public interface OnEquipmentClickListener {
        void onEquipmentClick(int position);
    }
}
