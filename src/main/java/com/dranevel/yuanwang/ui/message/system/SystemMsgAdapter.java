/*
 * Binds system message items to rows that show an optional image, a title, content, a time and a
 * delete button in a swipe menu. bindViewHolder hides the image when the photo URL is empty and
 * otherwise loads it with Glide. It colours the title by read status and formats the timestamp,
 * which is in seconds, as a date. Taps on the content area and on delete go, with the row
 * position, to the single OnItemActionListener that the fragment registers.
 */
package com.dranevel.yuanwang.ui.message.system;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.SystemMsgBean;
import com.dranevel.yuanwang.widget.SlidingButtonView;
import com.dranevel.yuanwang.widget.swipemenulayout.SwipeMenuLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

/**
 * 系统消息适配器
 */
public class SystemMsgAdapter extends BaseRecyclerAdapter<SystemMsgBean.ContentBean> implements SlidingButtonView.SlidingButtonListener {

    /**
     * Must be set before any row is tapped, because both click handlers call it with no null
     * check.
     */
    public OnItemActionListener listener;

    public interface OnItemActionListener {
        /**
         * 点击响应
         *
         * @param position position
         */
        void onItemClick(int position);

        /**
         * 删除消息
         *
         * @param position position
         */
        void onItemDelete(int position);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_message_system;
    }

    @Override
    public BaseViewHolder2 createViewHolder(View root) {
        return new MsgViewHolder(root);
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 viewHolder, int position, List<SystemMsgBean.ContentBean> messages) {
        final MsgViewHolder vh = (MsgViewHolder) viewHolder;
        SystemMsgBean.ContentBean message = messages.get(position);

        // Visibility is set in both branches because a recycled row keeps the state of its
        // previous item.
        if (StringUtils.isEmpty(message.getPhoto())) {
            vh.imageView.setVisibility(View.GONE);
        } else {
            vh.imageView.setVisibility(View.VISIBLE);
            // Center-crops the image, shows the default logo while loading, and caches only the
            // original downloaded data on disk.
            Glide.with(context)
                    .load(message.getPhoto())
                    .apply(RequestOptions.bitmapTransform(new CenterCrop()))
                    .apply(RequestOptions.placeholderOf(R.mipmap.ic_default_logo))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA))
                    .into(vh.imageView);
        }

        //当status为1则已读，0则未读
        if (StringUtils.isEmpty(message.getStatus())) {
            // An empty status and any value other than "1" share the default colour, so only rows
            // with status "1" turn gray.
            vh.titleView.setTextColor(context.getResources().getColor(R.color.default_text_color));
        } else if ("1".equals(message.getStatus())) {
            vh.titleView.setTextColor(context.getResources().getColor(R.color.gray_text_color));
        } else {
            vh.titleView.setTextColor(context.getResources().getColor(R.color.default_text_color));
        }
        vh.titleView.setText(message.getTitle());
        vh.contentView.setText(message.getContent());
        // The timeline is in seconds; multiplying by 1000L gives milliseconds in long arithmetic,
        // so 1600000000 becomes 1600000000000 before it is formatted in the device's default time
        // zone.
        vh.timeView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(message.getTimeline() * 1000L)));

        // The click captures the position of this bind; the fragment marks that index read and
        // opens its URL.
        vh.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
        vh.deleteButton.setOnClickListener((view) -> onDeleteClick(vh, position, view));
    }

    private void onDeleteClick(MsgViewHolder vh, int position, View view) {
        // The swipe menu closes before the fragment sends the delete request.
        vh.swipeMenuLayout.closeMenu();
        listener.onItemDelete(position);
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSlideOpen(View view) {

    }

    @Override
    public void onSlideStart(SlidingButtonView view) {

    }

    /**
     * Looks up the row views once per inflated row; every id must exist in item_message_system.
     */
    class MsgViewHolder extends BaseViewHolder2 {
        ImageView imageView;
        TextView titleView;
        TextView contentView;
        TextView timeView;
        TextView deleteButton;
        RelativeLayout contentLayout;
        SwipeMenuLayout swipeMenuLayout;

        public MsgViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.iv_logo);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            timeView = itemView.findViewById(R.id.tv_time);
            deleteButton = itemView.findViewById(R.id.tv_delete);
            contentLayout = itemView.findViewById(R.id.rl_content);
            swipeMenuLayout = itemView.findViewById(R.id.swipe_menu_layout);
        }
    }
}
