/*
 * Fills each row of the rental contract list from a RentContractBean.Content and opens
 * DetailActivity when a row is tapped. getItemLayoutId names the row layout and createViewHolder
 * wraps a row view in a ViewHolder. bindViewHolder writes the contract's number, status label,
 * device and abnormal counts, customer, phone and dates into that holder. The holder's view fields
 * are assigned by ContractAdapter$ViewHolder_ViewBinding, so they must be set before
 * bindViewHolder reads them.
 */
package com.dranevel.yuanwang.ui.rentmanagement.contract;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.RentContractBean;
import com.dranevel.yuanwang.ui.rentmanagement.detail.DetailActivity;
import com.dranevel.yuanwang.widget.RoundTextView;

import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

/**
 * @Description : 合同管理-Adapter
 */
public class ContractAdapter extends BaseRecyclerAdapter<RentContractBean.Content> {

    @Override
    public void bindViewHolder(BaseViewHolder2 holder, final int position, List<RentContractBean.Content> list) {
        // The cast holds only because createViewHolder returns this adapter's ViewHolder. Any
        // other holder type would throw ClassCastException.
        ViewHolder vh = (ViewHolder) holder;
        final RentContractBean.Content contract = list.get(position);
        vh.tvHtNum.setText(String.format("合同号：%s", contract.getHt_number()));
        // The status is a string code, so a null value throws NullPointerException at this switch.
        // Any code other than "0", "1" or "2" shows 未知.
        switch (contract.getHt_status()) {
            case "0":
                // 已作废
                vh.rtvHtStatus.setText("已作废");
                break;
            case "1":
                // 执行中
                vh.rtvHtStatus.setText("执行中");
                break;
            case "2":
                // 已完结
                vh.rtvHtStatus.setText("已完结");
                break;
            default:
                vh.rtvHtStatus.setText("未知");
                break;
        }
        // %s accepts any value type, so a count of 5 gives "5台设备".
        vh.rtvDeviceNum.setText(String.format("%s台设备", contract.getHt_equ_nums()));
        int unusual_equnums = contract.getUnusual_equnums();
        // Both branches set visibility, so anything a previous bind left on this holder is
        // overwritten. For example, 2 shows "2台异常", while 0 or a negative count hides the badge
        // and frees its space with GONE.
        if (unusual_equnums > 0) {
            vh.rtvUnusualNum.setVisibility(View.VISIBLE);
            vh.rtvUnusualNum.setText(String.format("%s台异常", unusual_equnums));
        } else {
            vh.rtvUnusualNum.setVisibility(View.GONE);
        }
        vh.tvCustomName.setText(String.format("客户：%s", contract.getNickname()));
        vh.tvPhoneNum.setText(String.format("电话：%s", contract.getCust_mobile()));
        vh.tvStartTime.setText(String.format("签订时间：%s", contract.getHt_start_date()));
        vh.tvEndTime.setText(String.format("到期时间：%s", contract.getHt_stop_date()));
        // Every bind sets a fresh listener that replaces the previous one, so a tap always acts on
        // the contract captured for this bind.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), DetailActivity.class);
                Bundle bundle = new Bundle();
                // 合同id
                bundle.putString("ht_number",contract.getZl_order_id());
                // 客户id
                bundle.putString("user_id",contract.getCust_id());
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public BaseViewHolder2 createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemLayoutId() {
        // Rows are inflated from item_contract, which must contain every id the binding class
        // looks up, or binding throws.
        return R.layout.item_contract;
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter. The
     * fields are package-private so the binding class in the same package can assign them.
     */
    public class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.tv_ht_num)
        TextView tvHtNum;

        @BindView(R.id.rtv_ht_status)
        RoundTextView rtvHtStatus;

        @BindView(R.id.rtv_device_num)
        RoundTextView rtvDeviceNum;

        @BindView(R.id.rtv_unusual_num)
        RoundTextView rtvUnusualNum;

        @BindView(R.id.tv_custom_name)
        TextView tvCustomName;

        @BindView(R.id.tv_phone_num)
        TextView tvPhoneNum;

        @BindView(R.id.tv_start_time)
        TextView tvStartTime;

        @BindView(R.id.tv_end_time)
        TextView tvEndTime;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
