/*
 * Renders each installment entry of a contract as a row showing its status text, date and amount,
 * colored by the entry's numeric status. It gives BaseRecyclerAdapter a row layout, a holder
 * factory and a binding step. The activity supplies the entries through setDataList.
 */
package com.dranevel.yuanwang.ui.device_rent.contractpay;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.ContractOrderDetailBean;

import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

public class ContractOrderDetailAdapter extends BaseRecyclerAdapter<ContractOrderDetailBean.ContentBean.FqDataBean>{

    @Override
    public int getItemLayoutId() {
        return R.layout.item_contract_order_detail;
    }

    @Override
    public BaseViewHolder2 createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 holder, int position, List<ContractOrderDetailBean.ContentBean.FqDataBean> list) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ContractOrderDetailBean.ContentBean.FqDataBean bean = list.get(position);
        // Every branch sets the background and all three text colors, so a recycled row never
        // keeps the colors of the entry it showed before. Status 1 uses green with a gray date and
        // amount, -2 uses red, and any other value falls to the blue background with red text.
        if(bean.getFq_status() == 1){
            viewHolder.tvStatus.setBackground(getContext().getResources().getDrawable(R.drawable.shape_green_round_corner, null));
            viewHolder.tvStatus.setTextColor(getContext().getColor(R.color.green_btn));
            viewHolder.tvDate.setTextColor(getContext().getColor(R.color.gray_text_c6));
            viewHolder.tvMoney.setTextColor(getContext().getColor(R.color.gray_text_c6));
        }else if(bean.getFq_status() == -2){
            viewHolder.tvStatus.setBackground(getContext().getResources().getDrawable(R.drawable.shape_red_round_corner, null));
            viewHolder.tvStatus.setTextColor(getContext().getColor(R.color.medium_pink));
            viewHolder.tvDate.setTextColor(getContext().getColor(R.color.red_text_e4));
            viewHolder.tvMoney.setTextColor(getContext().getColor(R.color.red_text_e4));
        }else{
            viewHolder.tvStatus.setBackground(getContext().getResources().getDrawable(R.drawable.shape_blue_round_corner, null));
            viewHolder.tvStatus.setTextColor(getContext().getColor(R.color.red_text_e4));
            viewHolder.tvDate.setTextColor(getContext().getColor(R.color.red_text_e4));
            viewHolder.tvMoney.setTextColor(getContext().getColor(R.color.red_text_e4));
        }

        viewHolder.tvStatus.setText(bean.getFq_status_msg());
        viewHolder.tvDate.setText(bean.getFq_order_date());
        // The amount is inserted as returned, without the two-decimal formatting used on the
        // activity's summary.
        viewHolder.tvMoney.setText(String.format("￥%s", bean.getFq_order_money()));
    }

    /**
     * Its three fields are the ones ContractOrderDetailAdapter$ViewHolder_ViewBinding fills and
     * clears.
     */
    class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
