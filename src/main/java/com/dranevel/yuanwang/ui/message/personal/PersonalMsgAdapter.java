/*
 * Binds personal message items to rows with a title, a time and a delete button inside a swipe
 * menu. bindViewHolder colours the title gray only when the status is "1", and uses the default
 * colour for an empty or any other status. It then wires the delete button to close the swipe menu
 * and hand the row position to the listener that the fragment registers through
 * setOnDeleteClickListener. The sliding-button callbacks do nothing.
 */
package com.dranevel.yuanwang.ui.message.personal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.PersonalMsgBean;
import com.dranevel.yuanwang.widget.SlidingButtonView;
import com.dranevel.yuanwang.widget.swipemenulayout.SwipeMenuLayout;

import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

/**
 * 个人消息适配器
 */
public class PersonalMsgAdapter extends BaseRecyclerAdapter<PersonalMsgBean.ContentBean> implements SlidingButtonView.SlidingButtonListener {

    /**
     * Set through setOnDeleteClickListener; it must be set before any delete button is tapped,
     * because onDeleteClick calls it with no null check.
     */
    public OnDeleteClickListener listener;

    public interface OnDeleteClickListener {
        void onDelete(int position);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_message_personal;
    }

    @Override
    public BaseViewHolder2 createViewHolder(View root) {
        return new MsgViewHolder(root);
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 viewHolder, int position, List<PersonalMsgBean.ContentBean> messages) {
        final MsgViewHolder vh = (MsgViewHolder) viewHolder;
        PersonalMsgBean.ContentBean message = messages.get(position);

        //当status为1则已读，0则未读
        if (StringUtils.isEmpty(message.getStatus())) {
            vh.titleView.setTextColor(context.getResources().getColor(R.color.default_text_color));
        } else if ("1".equals(message.getStatus())) {
            vh.titleView.setTextColor(context.getResources().getColor(R.color.gray_text_color));
        } else {
            vh.titleView.setTextColor(context.getResources().getColor(R.color.default_text_color));
        }
        vh.titleView.setText(message.getTitle());
        vh.timeView.setText(message.getTimeline());

        // The lambda captures the position of this bind, so a tap reports the index the row had
        // when it was last bound.
        vh.deleteButton.setOnClickListener((view) -> onDeleteClick(vh, position, view));
    }

    private void onDeleteClick(MsgViewHolder vh, int position, View view) {
        // The menu closes first, then the fragment gets the position; the fragment removes the row
        // only after the server confirms the delete.
        vh.swipeMenuLayout.closeMenu();
        listener.onDelete(position);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSlideOpen(View view) {

    }

    @Override
    public void onSlideStart(SlidingButtonView view) {

    }

    /**
     * Looks up the row views once per inflated row; every id must exist in item_message_personal.
     */
    class MsgViewHolder extends BaseViewHolder2 {
        TextView titleView;
        TextView timeView;
        TextView deleteButton;
        SwipeMenuLayout swipeMenuLayout;

        public MsgViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
            deleteButton = itemView.findViewById(R.id.tv_delete);
            RelativeLayout contentLayout = itemView.findViewById(R.id.rl_content);
            swipeMenuLayout = itemView.findViewById(R.id.swipe_menu_layout);
        }
    }
}
