/*
 * Binds forum posts into item_community rows: avatar, display name, like and best markers, title,
 * content, formatted time, a call button and a photo grid. Like and call taps forward only the row
 * position to an OnItemActionListener, which the host installs through setOnItemActionListener.
 * Each bind builds a fresh PhotoPagerAdapter from a copy of the post's photo URLs. Tapping a photo
 * opens a full-screen ImagePreview at that photo's index.
 */
package com.dranevel.yuanwang.ui.main.community.community_item;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import options.GlideRequestOptions;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.ForumDataBean;
import com.dranevel.yuanwang.widget.photocontents.PhotoContents;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import t3.AvatarTransformation;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

import photo.PhotoContentsAdapter;

public class CommunityItemAdapter extends BaseRecyclerAdapter<ForumDataBean.ContentBean> {


    /**
     * Receives like and call taps by position; CommunityItemFragment installs it in initData.
     */
    private OnItemActionListener listener;
    /**
     * Reassigned to the current post's photo list on every bind.
     */
    private List<String> photos = new ArrayList<>();
    private PhotoPagerAdapter photoAdapter;

    public interface  OnItemActionListener {
        void onLike(int position);
        void onCall(int position);
    }

    /**
     * Caches a row's child views so they are looked up only once per inflated row.
     */
    class ViewHolder extends BaseViewHolder2 {
        ImageView avatar;
        TextView nickname;
        ImageButton likeButton;
        TextView title;
        TextView content;
        TextView time;
        TextView bestBadge;
        ImageView callButton;
        TextView overBadge;
        PhotoContents photoContents;

        public ViewHolder(View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.avatar);
            nickname = itemView.findViewById(R.id.nickname);
            likeButton = itemView.findViewById(R.id.like_button);
            title = itemView.findViewById(R.id.item_title);
            content = itemView.findViewById(R.id.item_content);
            time = itemView.findViewById(R.id.time);
            bestBadge = itemView.findViewById(R.id.best_badge);
            callButton = itemView.findViewById(R.id.call_button);
            overBadge = itemView.findViewById(R.id.over_badge);
            photoContents = itemView.findViewById(R.id.pc_photos);
        }
    }




    public CommunityItemAdapter(Activity context) {

    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_community;
    }

    @Override
    public BaseViewHolder2 createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 holder, int position, List<ForumDataBean.ContentBean> items) {
        ViewHolder vh = (ViewHolder) holder;
        // items is the adapter's whole list, and position indexes it directly.
        final ForumDataBean.ContentBean item = items.get(position);

        Glide.with(context).load(item.getAccount_photo())
                .apply(GlideRequestOptions.bitmapTransform(new AvatarTransformation()))
                .apply(GlideRequestOptions.placeholderOf(R.drawable.ic_default_avatar))
                .apply(GlideRequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA))
                .into(vh.avatar);
        // A null or empty nickname falls back to the phone number.
        if(item.getNickname() != null && !"".equals(item.getNickname())){
            vh.nickname.setText(item.getNickname());
        }else {
            vh.nickname.setText(item.getPhone());
        }

        // The lambda captures position at bind time; a rebound row gets a new listener with its
        // new position.
        vh.likeButton.setOnClickListener(v -> onLikeClicked(position, v));

        // click_status "0" shows the unliked icon and "1" the liked one; any other value leaves
        // the image unchanged.
        if ("0".equals(item.getClick_status())) {
            vh.likeButton.setImageResource(R.drawable.forum_like);
        }else if("1".equals(item.getClick_status())){
            vh.likeButton.setImageResource(R.drawable.forum_liked);
        }

        // INVISIBLE hides the best badge but keeps its layout space; values other than "0" and "1"
        // change nothing.
        if ("0".equals(item.getBest())) {
            vh.bestBadge.setVisibility(View.INVISIBLE);
        }else if("1".equals(item.getBest())){
            vh.bestBadge.setVisibility(View.VISIBLE);
        }

        vh.callButton.setTag(position);
        vh.callButton.setOnClickListener(v -> onCallClicked(position, v));

        photos = item.getPhoto();

        vh.title.setText(item.getTitle());
        vh.content.setText(item.getContent());
        vh.time.setText(item.getTimeline());
        // While is_over is "0", the over badge is removed and the call button appears only for a
        // non-empty phone. Any other is_over value hides the call button and shows the badge.
        if("0".equals(item.getIs_over())) {
            vh.overBadge.setVisibility(View.GONE);
            if("".equals(item.getPhone())){
                vh.callButton.setVisibility(View.GONE);
            }else {
                vh.callButton.setVisibility(View.VISIBLE);
            }
        }else {
            vh.callButton.setVisibility(View.GONE);
            vh.overBadge.setVisibility(View.VISIBLE);
        }
        // timeline is parsed as whole seconds and multiplied by 1000 for milliseconds, so "90"
        // becomes 90000 ms, printed as MM-dd HH:mm. This replaces the raw timeline text set above,
        // and Long.parseLong needs a numeric string.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        vh.time.setText(TimeUtils.millis2String(Long.parseLong(item.getTimeline()) * 1000, simpleDateFormat));
        //照片
        photoAdapter = new PhotoPagerAdapter(getContext(), photos);
        // The photo grid gets a new adapter on every bind, so it never shows another post's
        // photos.
        vh.photoContents.setAdapter(photoAdapter);
        vh.photoContents.setmOnItemClickListener(new PhotoContents.OnItemClickListener() {

            @Override
            public void onItemClick(ImageView im, int position2) {
                // position2 is the tapped photo's index, and the list is read from the row
                // captured at bind time. Originals are always loaded, there are no download or
                // close buttons, and a tap or a drag closes the preview.
                ImagePreview.getInstance().setContext(getContext())
                        .setIndex(position2)
                        .setImageList(items.get(position).getPhoto())
                        .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                        .setShowDownButton(false)
                        .setShowCloseButton(false)
                        .setEnableClickClose(true)
                        .setEnableDragClose(true)
                        .start();


            }
        });

    }

    private void onLikeClicked(int position, View itemView) {
        listener.onLike(position);
    }

    private void onCallClicked(int position, View itemView) {
        listener.onCall(position);
    }

    /**
     * Supplies one center-cropped ImageView per URL to PhotoContents.
     */
    class PhotoPagerAdapter extends PhotoContentsAdapter {
        private Context context;

        private List<String> photoUrls;

        PhotoPagerAdapter(Context ctx, List<String> urls) {
            this.context = ctx;

            // Copying the URLs means later changes to the post's list do not affect this adapter.
            photoUrls = new ArrayList<>();
            photoUrls.addAll(urls);
        }

        @Override
        public int getCount() {
            return photoUrls.size();
        }

        @Override
        public void onBindData(int position, ImageView iv) {
            Glide.with(context)
                    .load(photoUrls.get(position))
                    .apply(GlideRequestOptions.centerCropTransform())
                    .apply(GlideRequestOptions.placeholderOf(R.drawable.img_placeholder))
                    .into(iv);
        }

        @Override
        public ImageView onCreateView(ImageView imageView, ViewGroup viewGroup, int position) {
            // Reuses the view PhotoContents passes in and creates a new one only when none is
            // given.
            if (imageView == null) {
                imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            return imageView;
        }
    }
}
