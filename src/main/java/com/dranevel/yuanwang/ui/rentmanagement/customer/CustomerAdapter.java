/*
 * Fills each customer row with the name, a device count and optional abnormal and overdue badges,
 * and reports taps with the screen point where the finger went down. A touch listener records the
 * raw press position in adapter fields. The click listener that follows passes the row position
 * and those coordinates to the ItemClickListener set by the activity, which places its popup
 * there.
 */
package com.dranevel.yuanwang.ui.rentmanagement.customer;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.RentCustomerBean;
import com.dranevel.yuanwang.widget.RoundTextView;

import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

/**
 * @Description : 客户管理-Adapter
 */
public class CustomerAdapter extends BaseRecyclerAdapter<RentCustomerBean.Content> {

    @Override
    public void bindViewHolder(BaseViewHolder2 holder, final int position, List<RentCustomerBean.Content> list) {
        ViewHolder vh = (ViewHolder) holder;
        RentCustomerBean.Content customer = list.get(position);
        vh.tvName.setText(customer.getNickname());
        vh.rtvDeviceNum.setText(String.format("%s台设备", customer.getTotal_equnums()));
        int unusualNum = customer.getUnusual_equnums();
        if (unusualNum > 0) {
            vh.rtvUnusualNum.setVisibility(View.VISIBLE);
            vh.rtvUnusualNum.setText(String.format("%s台异常", unusualNum));
        } else {
            vh.rtvUnusualNum.setVisibility(View.GONE);
        }
        // Same rule as the abnormal badge: 4 gives "4台逾期", while 0 or below hides the badge with
        // GONE.
        int expNum = customer.getExp_equ_nums();
        if (expNum > 0) {
            vh.rtvExp.setVisibility(View.VISIBLE);
            vh.rtvExp.setText(String.format("%s台逾期", expNum));
        } else {
            vh.rtvExp.setVisibility(View.GONE);
        }

        vh.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the press is recorded. Returning false leaves the event unconsumed, so the
                // click listener still fires on release.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchX = event.getRawX();
                    touchY = event.getRawY();
                }
                return false;
            }
        });
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while no listener has been set.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, touchX, touchY);
                }
            }
        });
    }

    /**
     * item按下时的屏幕坐标
     */
    private float touchX;
    /**
     * One pair of coordinates is shared by all rows, and each press overwrites it, so a click
     * reports the latest press.
     */
    private float touchY;

    @Override
    public BaseViewHolder2 createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_customer;
    }

    public class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.rtv_device_num)
        RoundTextView rtvDeviceNum;

        @BindView(R.id.rtv_unusual_num)
        RoundTextView rtvUnusualNum;

        @BindView(R.id.rtv_exp)
        RoundTextView rtvExp;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private ItemClickListener itemClickListener;

    /**
     * This interface is package-private, so only classes in this package can implement it.
     */
    interface ItemClickListener {

        void onItemClick(int position, float x, float y);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
