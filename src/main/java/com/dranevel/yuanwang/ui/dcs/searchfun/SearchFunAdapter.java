/*
 * Turns part search results into list rows and sends row button taps to a PartOperationListener.
 * bindViewHolder fills in the name and code, shows or hides each action according to
 * PermissionChecker, rebuilds the function labels in linConfig, and marks the row whose part
 * number matches the one given to setNewPartInfo. Each click handler captures the bean for its
 * position and calls the listener, which may be null, so every handler checks it first. Values
 * from setListener and setNewPartInfo are read when rows are bound or tapped, so a change shows up
 * on later binds and taps.
 */
package com.dranevel.yuanwang.ui.dcs.searchfun;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.PartSearchDataBean;
import com.dranevel.yuanwang.popupwindow.PopPartExchangeView;
import com.dranevel.yuanwang.widget.RoundTextView;
import com.dranevel.yuanwang.widget.timelineview.TimeLineView;

import java.util.List;

import listener.PartOperationListener;
import permission.PermissionChecker;
import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

public class SearchFunAdapter extends BaseRecyclerAdapter<PartSearchDataBean.ContentBean> {
    /**
     * Receives every row action; while it is null, each tap does nothing.
     */
    private PartOperationListener listener;
    /**
     * A row shows newPartName only when both values are non-empty and the row's part number equals
     * newPartNumber.
     */
    private String newPartNumber;
    private String newPartName;


    /**
     * Hands the row's part number to openOperateData; this handler is attached only when
     * permission 8 passes in bindViewHolder.
     */
    private void onDetailClick(PartSearchDataBean.ContentBean bean, View view) {
        if (listener != null) {
            listener.openOperateData(bean.getPart_number());
        }
    }

    /**
     * Both the part name and the part number go to onUnbindRequested, which gets its data from
     * this bean alone.
     */
    private void onDeleteClick(PartSearchDataBean.ContentBean bean, View view) {
        if (listener != null) {
            listener.onUnbindRequested(bean.getPart_name(), bean.getPart_number());
        }
    }

    private void onEditClick(PartSearchDataBean.ContentBean bean, View view) {
        if (listener != null) {
            listener.openPartFuns(bean.getPart_number());
        }
    }

    /**
     * A part whose part_xhao equals "780" gets a popup with two choices, and these call
     * openExchange with a last argument of 0 or 1. Any other part, including one with a null
     * part_xhao since the constant is compared first, calls openExchange with 0 straight away.
     */
    private void handleExchangeClick(PartSearchDataBean.ContentBean bean, ViewHolder holder, View view) {
        if (listener == null)
            return;

        // 判断备件型号
        if ("780".equals(bean.getPart_xhao())) {
            // The popup is linked to and shown at this row's tvExchange, so it opens next to the
            // button that was tapped.
            PopPartExchangeView popPartExchangeView = new PopPartExchangeView(context);
            popPartExchangeView.linkTo(holder.tvExchange);
            popPartExchangeView.setListener(new PopPartExchangeView.ExchangeListener() {
                @Override
                public void onFirstSelected() {
                    listener.openExchange(bean.getPart_number(), bean.getPart_name(),bean.getPart_xhao(), 0);
                }

                @Override
                public void onSecondSelected() {
                    listener.openExchange(bean.getPart_number(), bean.getPart_name(),bean.getPart_xhao(), 1);
                }
            });
            popPartExchangeView.showPopupWindow(holder.tvExchange);
        } else {
            listener.openExchange(bean.getPart_number(), bean.getPart_name(),bean.getPart_xhao(), 0);
        }
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.item_node_tree;
    }

    @Override
    public BaseViewHolder2 createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 holder, int position, List<PartSearchDataBean.ContentBean> list) {
        // The cast holds because createViewHolder always returns this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        // The timeline view is removed from the layout, while the open/close icon stays invisible
        // but keeps its space.
        viewHolder.tlv.setVisibility(View.GONE);
        viewHolder.ivOpenClose.setVisibility(View.INVISIBLE);

        PartSearchDataBean.ContentBean bean = list.get(position);

        // String.format with "%s" turns a null name into the text "null" rather than an empty
        // string; the code line below behaves the same.
        viewHolder.tvName.setText(String.format("%s", bean.getPart_name()));

        viewHolder.tvCode.setText(String.format("%s", bean.getPart_number()));

        //权限显示隐藏
        viewHolder.tvChange.setVisibility(PermissionChecker.hasPermission(2) ? View.VISIBLE : View.GONE);
        // Each action is visible only when its permission id passes (change 2, exchange 5, delete
        // 3, edit 6). Visibility is set on every bind, so a recycled row does not keep another
        // row's state.
        viewHolder.tvExchange.setVisibility(PermissionChecker.hasPermission(5) ? View.VISIBLE : View.GONE);
        viewHolder.tvDel.setVisibility(PermissionChecker.hasPermission(3) ? View.VISIBLE : View.GONE);
        viewHolder.tvEdit.setVisibility(PermissionChecker.hasPermission(6) ? View.VISIBLE : View.GONE);

        viewHolder.relShuxing.setVisibility(View.VISIBLE);
        // Recycled rows still hold the labels from their previous bind, so without this clear the
        // function names would pile up.
        viewHolder.linConfig.removeAllViews();
        // A non-empty fun_list gets one background colour and one gray label per entry, while a
        // null or empty list gets another colour and the single label "暂无配置" (no configuration
        // yet).
        if (bean.getFun_list() != null && bean.getFun_list().size() > 0) {
            viewHolder.relShuxing.setBackgroundColor(Color.parseColor("#F8F8F8"));
            for (int i = 0; i < bean.getFun_list().size(); i++) {
                TextView textView = new TextView(getContext());
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(layoutParams);
                textView.setText(bean.getFun_list().get(i).getFun_name());
                // Resources.getColor(int, Theme) requires API 23 or newer; a null theme resolves
                // the colour without theme attributes.
                textView.setTextColor(getContext().getResources().getColor(R.color.text_gray, null));
                viewHolder.linConfig.addView(textView);
            }
        } else {
            viewHolder.relShuxing.setBackgroundColor(Color.parseColor("#FFFF9A"));
            TextView textView = new TextView(getContext());
            textView.setText("暂无配置");
            textView.setTextColor(getContext().getResources().getColor(R.color.text_gray, null));
            viewHolder.linConfig.addView(textView);
        }

        //显示更换零件
        if (!StringUtils.isEmpty(newPartNumber) && !StringUtils.isEmpty(newPartName)) {
            if (newPartNumber.equals(bean.getPart_number())) {
                viewHolder.tvNew.setVisibility(View.VISIBLE);
                viewHolder.tvNew.setText(newPartName);
            } else {
                viewHolder.tvNew.setVisibility(View.GONE);
            }
        } else {
            viewHolder.tvNew.setVisibility(View.GONE);
        }

        // Listeners are set again on each bind so they capture this position's bean, replacing
        // whatever an earlier bind attached to a recycled row.
        viewHolder.tvExchange.setOnClickListener(v -> handleExchangeClick(bean, viewHolder, v));
        viewHolder.tvEdit.setOnClickListener(v -> onEditClick(bean, v));
        viewHolder.tvDel.setOnClickListener(v -> onDeleteClick(bean, v));
        viewHolder.tvChange.setOnClickListener(v -> {
            if (listener != null) listener.openScanChange(bean.getPart_number());
        });
        // Detail taps are wired only when permission 8 passes.
        if (PermissionChecker.hasPermission(8)) {
            viewHolder.rtvDetail.setOnClickListener(v -> onDetailClick(bean, v));
        }
    }

    /**
     * This can be called after rows are bound, because the handlers read the field at tap time.
     */
    public void setListener(PartOperationListener listener) {
        this.listener = listener;
    }

    /**
     * Stores both values; rows reflect them only when they are next bound.
     */
    public void setNewPartInfo(String newPartNumber, String newPartName) {
        this.newPartName = newPartName;
        this.newPartNumber = newPartNumber;
    }

    class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tlv)
        TimeLineView tlv;
        @BindView(R.id.iv_open_close)
        ImageView ivOpenClose;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rtv_detail)
        RoundTextView rtvDetail;
        @BindView(R.id.lin_name)
        LinearLayout linName;
        @BindView(R.id.tv_new)
        TextView tvNew;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_exchange)
        TextView tvExchange;
        @BindView(R.id.tv_change)
        TextView tvChange;
        @BindView(R.id.tv_del)
        TextView tvDel;
        @BindView(R.id.tagview)
        LinearLayout tagview;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.lin_config)
        LinearLayout linConfig;
        @BindView(R.id.rel_shuxing)
        RelativeLayout relShuxing;

        public ViewHolder(View convertView) {
            super(convertView);
        }
    }
}
