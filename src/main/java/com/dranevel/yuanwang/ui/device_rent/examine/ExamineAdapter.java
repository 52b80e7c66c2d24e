/*
 * Binds review records to item_examine rows. Each ExamineViewHolder looks up its views once, and
 * bindViewHolder fills the payment texts and sets the visibility of the status views and the fail
 * remark from the record at the given position.
 */
package com.dranevel.yuanwang.ui.device_rent.examine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.ExamineBean;

import java.util.List;

public class ExamineAdapter extends BaseRecyclerAdapter<ExamineBean.ContentBean> {

    @Override
    public BaseViewHolder2 createViewHolder(View view) {
        return new ExamineViewHolder(view);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_examine;
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 baseHolder, int position, List<ExamineBean.ContentBean> list) {
        ExamineViewHolder holder = (ExamineViewHolder) baseHolder;
        final ExamineBean.ContentBean bean = list.get(position);
        holder.payWay.setText(bean.getPay_way());
        holder.payMoney.setText(bean.getPay_money());
        holder.payName.setText(bean.getPay_name());
        holder.payMark.setText(bean.getPay_mark());
        holder.payDate.setText(bean.getPay_date());
        // Status 0, -1 and 1 each show exactly one of the pending label, the failure label and the
        // success icon. Any other status changes none of them, so the three views keep the state
        // the holder was given for an earlier row.
        switch (bean.getCheck_status()) {
            case -1:
                holder.pendingView.setVisibility(View.GONE);
                holder.failView.setVisibility(View.VISIBLE);
                holder.successIcon.setVisibility(View.GONE);
                break;
            case 1:
                holder.pendingView.setVisibility(View.GONE);
                holder.failView.setVisibility(View.GONE);
                holder.successIcon.setVisibility(View.VISIBLE);
                break;
            case 0:
                holder.pendingView.setVisibility(View.VISIBLE);
                holder.failView.setVisibility(View.GONE);
                holder.successIcon.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // StringUtils.isEmpty is true for null or empty text, so the remark row appears only when
        // a remark exists. The else branch is needed because holders are reused and may still show
        // a remark from another record.
        if (!StringUtils.isEmpty(bean.getFail_remark())) {
            holder.failRemarkLayout.setVisibility(View.VISIBLE);
            holder.failRemark.setText(bean.getFail_remark());
        } else {
            holder.failRemarkLayout.setVisibility(View.GONE);

        }
    }

    class ExamineViewHolder extends BaseViewHolder2 {
        TextView payWay;
        TextView payMoney;
        TextView payName;
        TextView payMark;
        TextView payDate;
        TextView pendingView;
        TextView failView;
        TextView failRemark;
        ImageView successIcon;
        LinearLayout failRemarkLayout;

        /**
         * Views are looked up once here and kept in fields, so binding a recycled row needs no
         * further lookups.
         */
        public ExamineViewHolder(View view) {
            super(view);
            payWay = (TextView) view.findViewById(R.id.tv_pay_way);
            payMoney = (TextView) view.findViewById(R.id.tv_pay_money);
            payName = (TextView) view.findViewById(R.id.tv_pay_name);
            payMark = (TextView) view.findViewById(R.id.tv_pay_mark);
            payDate = (TextView) view.findViewById(R.id.tv_pay_date);
            pendingView = (TextView) view.findViewById(R.id.tv_pending);
            failView = (TextView) view.findViewById(R.id.tv_failed);
            failRemark = (TextView) view.findViewById(R.id.tv_fail_remark);
            successIcon = (ImageView) view.findViewById(R.id.iv_success);
            failRemarkLayout = (LinearLayout) view.findViewById(R.id.ll_fail_remark);
        }
    }
}
