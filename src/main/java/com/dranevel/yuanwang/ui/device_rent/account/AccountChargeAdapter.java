/*
 * Shows recharge options as list rows and highlights the row at selectedPosition. bindViewHolder
 * sets each row's price text, background, text colours, check icon and stop message.
 * setSelectedPosition only stores the index, so callers must refresh the rows themselves, as
 * AccountActivity does with notifyDataSetChanged. The starting value of -1 matches no row, so
 * nothing is highlighted until a position is set.
 */
package com.dranevel.yuanwang.ui.device_rent.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.RentAccountBean;
import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

import java.util.List;

public class AccountChargeAdapter extends BaseRecyclerAdapter<RentAccountBean.ContentBean.ChargeListBean> {

    /**
     * -1 matches no adapter position, so no row is highlighted at first.
     */
    private int selectedPosition = -1;

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rent_account;
    }

    @Override
    public BaseViewHolder2 createViewHolder(View itemView) {
        return new ChargeViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 holder, int position, List<RentAccountBean.ContentBean.ChargeListBean> resultList) {
        ChargeViewHolder viewHolder = (ChargeViewHolder) holder;
        RentAccountBean.ContentBean.ChargeListBean chargeListBean = resultList.get(position);
        // One of the two branches below replaces this text, so only the branch's result is shown.
        viewHolder.priceText.setText(String.format("%s元 + %s元(赠)", chargeListBean.getCharge_money(), chargeListBean.getSent_money()));

        // The gift part appears unless sent_money is null or exactly "0". Charge "100" with sent
        // "10" shows "100元 + 10元(赠)", while "0.00" is not equal to "0" and still shows the gift
        // part.
        if (null == chargeListBean.getSent_money() || "0".equals(chargeListBean.getSent_money())) {
            viewHolder.priceText.setText(String.format("%s元", chargeListBean.getCharge_money()));
        } else {
            viewHolder.priceText.setText(String.format("%s元 + %s元(赠)", chargeListBean.getCharge_money(), chargeListBean.getSent_money()));
        }
        // Both branches set the background, both text colours and the icon visibility, so a
        // recycled holder keeps nothing from the row it showed before.
        if (position == selectedPosition) {
            viewHolder.container.setBackground(context.getDrawable(R.drawable.shape_select_red));
            viewHolder.priceText.setTextColor(ColorUtils.string2Int("#005cff"));
            viewHolder.giftText.setTextColor(ColorUtils.string2Int("#005cff"));
            viewHolder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.container.setBackground(context.getDrawable(R.drawable.shape_unselect));
            viewHolder.priceText.setTextColor(ColorUtils.string2Int("#666666"));
            viewHolder.giftText.setTextColor(ColorUtils.string2Int("#666666"));
            viewHolder.checkIcon.setVisibility(View.GONE);
        }
        // The stop message is hidden when StringUtils.isEmpty finds it null or of zero length, and
        // shown with its text otherwise.
        if (StringUtils.isEmpty(chargeListBean.getStop_msg())){
            viewHolder.stopMsgText.setVisibility(View.GONE);
        }else {
            viewHolder.stopMsgText.setVisibility(View.VISIBLE);
            viewHolder.stopMsgText.setText(chargeListBean.getStop_msg());
        }

    }

    /**
     * Only stores the index. No row is redrawn until the caller notifies the adapter.
     */
    public void setSelectedPosition(int position){
        selectedPosition = position;
    }

    /**
     * Caches the five row views. giftText only gets its colour set in bindViewHolder, and its text
     * is never set there.
     */
    class ChargeViewHolder extends BaseViewHolder2 {
        TextView priceText, giftText, stopMsgText;
        ImageView checkIcon;
        RelativeLayout container;

        public ChargeViewHolder(View view) {
            super(view);
            priceText = itemView.findViewById(R.id.tv_money);
            giftText = itemView.findViewById(R.id.tv_gift_recharge);
            stopMsgText = itemView.findViewById(R.id.tv_stop_msg);
            checkIcon = itemView.findViewById(R.id.iv_check);
            container = itemView.findViewById(R.id.rl_recharge_container);
        }
    }

}
