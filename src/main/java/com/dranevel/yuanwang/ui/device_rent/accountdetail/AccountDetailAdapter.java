/*
 * Renders each bill entry row. bindViewHolder parses the entry's amount to choose an income or
 * expense icon and text colour, fills in the date, remark and amount, and hides the divider on the
 * last row. DetailViewHolder looks up its views once when it is created, so binding only sets
 * values.
 */
package com.dranevel.yuanwang.ui.device_rent.accountdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.RentAccountDetailBean;

import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

public class AccountDetailAdapter extends BaseRecyclerAdapter<RentAccountDetailBean.ContentBean> {

    @Override
    public BaseViewHolder2 createViewHolder(View itemView) {
        return new DetailViewHolder(itemView);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_account_detial_item;
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 baseViewHolder, int i, List<RentAccountDetailBean.ContentBean> list) {
        DetailViewHolder viewHolder = (DetailViewHolder) baseViewHolder;
        RentAccountDetailBean.ContentBean bean = list.get(i);
        String money = null;
        try {
            // A null amount makes parseFloat throw NullPointerException and text such as "abc"
            // throws NumberFormatException. Both skip the icon and colour updates, so the reused
            // holder keeps whatever an earlier row set.
            float finance = Float.parseFloat(bean.getFinance_money());
            // Only strictly positive amounts count as income; zero and negatives get the expense
            // look, e.g. "0.00" shows the expense icon.
            if (finance > 0) {
                viewHolder.iconView.setImageResource(R.mipmap.bill_icon_incom);
                viewHolder.moneyView.setTextColor(ColorUtils.string2Int("#FE8636"));
            } else {
                viewHolder.iconView.setImageResource(R.mipmap.bill_icon_expend);
                viewHolder.moneyView.setTextColor(ColorUtils.string2Int("#333333"));
            }
            money = bean.getFinance_money();
        } catch (NumberFormatException | NullPointerException e) {
            // an unparsable amount is shown as empty text
        }
        viewHolder.dateView.setText(bean.getMoney_at());
        viewHolder.remarkView.setText(bean.getMoney_remark());
        viewHolder.moneyView.setText(money);

        int itemCount = getItemCount();
        // Compares against getItemCount, e.g. with 5 items only position 4 hides its divider. The
        // else branch restores the divider because holders are reused.
        if (i == (itemCount - 1)) {
            viewHolder.dividerView.setVisibility(View.GONE);
        } else {
            viewHolder.dividerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the five child views of one row, each found by id once per holder.
     */
    class DetailViewHolder extends BaseViewHolder2 {
        TextView remarkView;
        TextView moneyView;
        TextView dateView;
        ImageView iconView;
        View dividerView;

        public DetailViewHolder(View itemView) {
            super(itemView);
            remarkView = itemView.findViewById(R.id.tv_beizhu);
            moneyView = itemView.findViewById(R.id.tv_money);
            dateView = itemView.findViewById(R.id.tv_date);
            iconView = itemView.findViewById(R.id.iv_bill_icon);
            dividerView = itemView.findViewById(R.id.item_det_divider);
        }
    }
}
