/*
 * Shows each factory as a row with its name, city, connected device count and a role badge that
 * depends on the entry's level. The row layout is layout_recycler_factory. Every ViewHolder looks
 * up its views once, and bindViewHolder fills them for each position. Row taps are passed to a
 * single OnItemClickListener as the bound position, which the activity uses as an index into the
 * same list it gave this adapter.
 */
package com.dranevel.yuanwang.ui.factory.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.FactoryInfoListBean;
import com.dranevel.yuanwang.widget.swipemenulayout.SwipeMenuLayout;

import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

public class FactoryListAdapter extends BaseRecyclerAdapter<FactoryInfoListBean.ContentBean> {

    public interface OnItemClickListener {

        /**
         * index is the position in the adapter's list at the time the row was bound.
         */
        void onItemClick(int index);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.layout_recycler_factory;
    }

    @Override
    public BaseViewHolder2 createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 holder, int position, List<FactoryInfoListBean.ContentBean> list) {
        ViewHolder vh = (ViewHolder) holder;
        // Swiping is switched off and the tag is hidden on every bind, so a recycled row never
        // keeps those states.
        vh.swipeLayout.setSwipeEnable(false);
        vh.tagText.setVisibility(View.GONE);

        FactoryInfoListBean.ContentBean bean = list.get(position);

        vh.cityText.setText("所在城市：" + bean.getCompany_city());
        // The level string chooses the role label, the badge drawable and which of the two layouts
        // is visible. Levels "5" and "2" show ordinaryLayout, and level "4" shows
        // superAdminLayout. A level matching none of these leaves the role view and both layouts
        // unchanged by this call.
        if (bean.getLevel().equals("5")) {
            //操作工
            vh.ordinaryLayout.setVisibility(View.VISIBLE);
            vh.superAdminLayout.setVisibility(View.GONE);

            vh.roleText.setText("操作工");
            vh.roleText.setBackground(getContext().getResources().getDrawable(R.drawable.tag_roleop, null));
        } else if (bean.getLevel().equals("2")) {
            //普通管理员
            vh.ordinaryLayout.setVisibility(View.VISIBLE);
            vh.superAdminLayout.setVisibility(View.GONE);

            vh.roleText.setText("管理员");
            vh.roleText.setBackground(getContext().getResources().getDrawable(R.drawable.tag_rolemanag, null));
        } else if (bean.getLevel().equals("4")) {
            //超级管理员
            vh.ordinaryLayout.setVisibility(View.GONE);
            vh.superAdminLayout.setVisibility(View.VISIBLE);

            vh.roleText.setText("超级管理员");
            vh.roleText.setBackground(getContext().getResources().getDrawable(R.drawable.tag_rolesupermanag, null));
        }

        // The labels are built by concatenation, so a null count or city shows up as the text
        // "null".
        vh.deviceCountText.setText("联网设备数量：" + bean.getEqu_nums());
        vh.nameText.setText(bean.getCompany_name());

        // The listener field is read when the click happens, so a listener set after binding still
        // works, and with none set the tap is ignored. The position is the one captured when this
        // row was bound.
        vh.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });

    }

    /**
     * Looks up its views once in the constructor through findView, so binding does no lookups.
     */
    public class ViewHolder extends BaseViewHolder2 {

        TextView nameText;
        TextView roleText;
        RelativeLayout itemLayout;
        TextView deviceCountText;
        TextView tagText;
        TextView cityText;


        LinearLayout superAdminLayout;

        TextView uploadingText;
        TextView updatingText;
        TextView refreshingText;
        TextView updateSuccessText;

        LinearLayout ordinaryLayout;

        SwipeMenuLayout swipeLayout;

        public ViewHolder(View view) {
            super(view);
            nameText = findView(R.id.tv_factory_name);
            roleText = findView(R.id.tv_role);
            deviceCountText = findView(R.id.tv_device_count);
            cityText = findView(R.id.tv_belong_city);
            tagText = findView(R.id.tv_tag);

            superAdminLayout = findView(R.id.ll_super_admin);
            ordinaryLayout = findView(R.id.ll_ordinary);

            uploadingText = findView(R.id.tv_uploading);
            updatingText = findView(R.id.tv_updating);
            refreshingText = findView(R.id.tv_refreshing);
            updateSuccessText = findView(R.id.tv_update_success);

            itemLayout = findView(R.id.rl_root);

            swipeLayout = findView(R.id.swipe_layout);
        }

    }

}
