/*
 * Shows a post's comments in a RecyclerView, with an optional footer row after them. setComments
 * fills the shared comments list and refreshes the view. The hasMore flag feeds both getItemCount
 * and getItemViewType, so the footer occupies the last position only while the flag is true.
 * onCreateViewHolder builds a comment or footer holder according to the view type.
 * onBindViewHolder fills comment rows through bindItem and leaves the footer row as it was
 * inflated.
 */
package com.dranevel.yuanwang.ui.tiezi.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import options.GlideRequestOptions;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.TieCommentBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import t3.AvatarTransformation;

import adapter.BaseViewHolder2;

/**
 * Row indices 0 to comments.size()-1 are comments; while hasMore is true, index comments.size() is
 * the footer.
 */
public class CommentAdapter extends RecyclerView.Adapter<BaseViewHolder2> {


    /**
     * Holds the five views of item_comment, looked up once when the holder is created.
     */
    class CommentViewHolder extends BaseViewHolder2 {

        ImageView avatar;
        TextView nickname;
        TextView content;
        TextView floor;
        TextView time;

        public CommentViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            floor = (TextView) itemView.findViewById(R.id.tv_floor);
            time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Adds no views; the footer layout is shown exactly as onCreateViewHolder left it.
     */
    class FooterViewHolder extends BaseViewHolder2 {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Row taps are forwarded only when this is non-null.
     */
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Public and mutable; setComments clears this list and refills it rather than replacing it.
     */
    public List<TieCommentBean.ContentBean> comments = new ArrayList<>();
    private Context context;
    /**
     * Starts true, so a new adapter with no comments still reports one row, the footer.
     */
    private boolean hasMore = true;

    public CommentAdapter(Context context) {
        this.context = context;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        if (holder instanceof CommentViewHolder) {
            final CommentViewHolder commentHolder = (CommentViewHolder) holder;
            // The click reports the position given at bind time, not the row's current adapter
            // position.
            final int pos = position;
            commentHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(pos);
                    }

                }
            });
           // Footer holders skip this branch and get no click listener.
           bindItem((CommentViewHolder) holder, position, comments);

        }

    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's, which bindItem then uses for
        // strings and Glide.
        context = parent.getContext();
        if (viewType == 0) {
            // Inflating with a null root drops the layout's own root params, so full-width,
            // wrap-height params are set right after.
            View v = LayoutInflater.from(context).inflate(R.layout.item_comment, null);
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new CommentViewHolder(v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_comment_footer, null);
            // The footer's progress bar is hidden from the start, and nothing in this adapter
            // shows it.
            v.findViewById(R.id.progressBar1).setVisibility(View.GONE);
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(v);
        }
    }

    /**
     * Clears before adding, so the list ends up with exactly the given items; a null argument
     * makes addAll throw after the clear.
     */
    public void setComments(List<TieCommentBean.ContentBean> e) {
        comments.clear();
        comments.addAll(e);
        notifyDataSetChanged();
    }

    // one extra footer row while more comments can be loaded
    @Override
    public int getItemCount() {
        // For example, 10 comments with hasMore true gives 11 rows; with hasMore false it gives
        // 10.
        int y = hasMore ? 1 : 0;
        if (comments == null) {
            return y;
        } else {
            int x = comments.size();
            return x + y;
        }
    }

    // type 1 is the footer row, type 0 a comment
    @Override
    public int getItemViewType(int position) {
        // With no footer, every position is a comment.
        if (!hasMore) {
            return 0;
        } else {
            // With 10 comments and hasMore true the count is 11, so position 10 returns type 1.
            if (position + 1 == getItemCount()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Only stores the flag; the count and view types change the next time RecyclerView asks for
     * them.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void bindItem(BaseViewHolder2 viewHolder, int position, List<TieCommentBean.ContentBean> data) {
        // position indexes data directly, which is correct only because comments occupy the first
        // rows.
        final TieCommentBean.ContentBean entity = data.get(position);

        CommentViewHolder holder = (CommentViewHolder) viewHolder;
        holder.nickname.setText(entity.getNickname());
        holder.content.setText(entity.getContent());

        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        // timeline is a string of seconds, scaled to milliseconds before formatting; a non-numeric
        // value makes Long.parseLong throw.
        String sdate = TimeUtils.millis2String(Long.parseLong(entity.getTimeline()) * 1000, format);
        holder.time.setText(sdate);
        // The floor number is the position plus two, so the comment at position 0 is labelled
        // floor 2.
        holder.floor.setText(context.getString(R.string.floor, "" + (position + 2)));

        // The avatar is shown through AvatarTransformation, with no_photo as the placeholder while
        // loading and DATA as the disk cache strategy.
        Glide.with(context).load(entity.getAccount_photo())
                .apply(GlideRequestOptions.bitmapTransform(new AvatarTransformation()))
                .apply(GlideRequestOptions.placeholderOf(R.mipmap.no_photo))
                .apply(GlideRequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA))
                .into(holder.avatar);
    }


}
