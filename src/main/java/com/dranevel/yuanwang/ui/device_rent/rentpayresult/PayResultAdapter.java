/*
 * Fills each pay result row from a PayListBean and picks its wording by the page type given at
 * construction. Type 1 shows the renewal days and the new stop time, type 2 hides the days and
 * shows the stop time after repayment, and type 3 shows the delay hours and the remaining usable
 * time. Every row gets the equipment code and the lock code whatever the type.
 */
package com.dranevel.yuanwang.ui.device_rent.rentpayresult;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.RentPaySuccBean;

import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

public class PayResultAdapter extends BaseRecyclerAdapter<RentPaySuccBean.ContentBean.PayListBean> {
    private int pageType;

    public class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.tv_delay_days)
        TextView tvDelayDays;

        @BindView(R.id.tv_equ_code)
        TextView tvEquCode;

        @BindView(R.id.tv_lock_code)
        TextView tvLockCode;

        @BindView(R.id.tv_new_stop_time)
        TextView tvNewStopTime;

        @BindView(R.id.v_line)
        View vLine;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }

    public PayResultAdapter(int type) {
        super();
        this.pageType = -1;
        this.pageType = type;
    }

    @Override
    public BaseViewHolder2 createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 holder, int position, List<RentPaySuccBean.ContentBean.PayListBean> data) {
        ViewHolder viewHolder = (ViewHolder) holder;
        RentPaySuccBean.ContentBean.PayListBean bean = data.get(position);
        viewHolder.tvEquCode.setText(bean.getEqu_code());
        if (this.pageType == 1) {
            viewHolder.tvDelayDays.setVisibility(View.VISIBLE);
            // Values are inserted with %s, so any type's string form is used; for example, a
            // delay_days of 30 reads 续期：30天.
            viewHolder.tvDelayDays.setText(String.format("续期：%s天", new Object[]{bean.getDelay_days()}));
            viewHolder.tvNewStopTime.setText(String.format("续费后到期时间：%s", new Object[]{bean.getStop_at()}));
        } else if (this.pageType == 2) {
            viewHolder.tvDelayDays.setVisibility(View.GONE);
            viewHolder.tvNewStopTime.setText(String.format("还款后到期时间：%s", new Object[]{bean.getStop_at()}));
        }else if (this.pageType == 3) {
            viewHolder.tvDelayDays.setVisibility(View.VISIBLE);
            // Unlike type 1, the hours and the usable time are inserted as given, and the format
            // adds no unit.
            viewHolder.tvDelayDays.setText(String.format("本次续费：%s",bean.getDelay_hours()));
            viewHolder.tvNewStopTime.setText(String.format("当前可用时长：%s",bean.getDelay_time()));
        }
        // The lock code line is set after the branches, so it is filled for every page type.
        viewHolder.tvLockCode.setText(String.format("解锁码：%s", new Object[]{bean.getEqu_lock_code()}));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.rv_item_pay_success_detail;
    }
}
