/*
 * Renders each operation log entry as one row. createViewHolder wraps the row view in this class's
 * ViewHolder, and bindViewHolder writes the entry's customer name, mark time, rent name and remark
 * into that holder's text views.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.operatelog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.oldrent.OperateLogBean;
import com.dranevel.yuanwang.widget.JustifyTextView;

import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

public class OperateLogAdapter extends BaseRecyclerAdapter<OperateLogBean.ContentBean>{


    @Override
    public BaseViewHolder2 createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 holder, int position, List<OperateLogBean.ContentBean> items) {

        // The cast holds because createViewHolder here only ever returns this class's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;


        OperateLogBean.ContentBean item = items.get(position);

        viewHolder.tvOperator.setText("操作员：" + item.getCust_name());

        viewHolder.tvTime.setText(item.getMark_at());

        viewHolder.tvFactory.setText("操作厂商：" + item.getRent_name());

        // post defers setAdaptiveText to a later turn of the UI thread's message queue, after this
        // bind call has returned.
        viewHolder.tvContent.post(new Runnable() {
            @Override
            public void run() {
                viewHolder.tvContent.setAdaptiveText("操作详情：" + item.getRemark());
            }
        });



    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_operate_log;
    }


    /**
     * Its fields are assigned from the row view by OperateLogAdapter$ViewHolder_ViewBinding, which
     * writes them directly from the same package.
     */
    class ViewHolder extends BaseViewHolder2{

        @BindView(R.id.tv_operator)
        TextView tvOperator;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_factory)
        TextView tvFactory;
        @BindView(R.id.tv_content)
        JustifyTextView tvContent;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
