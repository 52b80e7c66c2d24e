/*
 * Binds a user's collected posts into list rows, one post per row. Each row shows an avatar, a
 * name, a title, body text, a formatted time, a photo grid, a collect button and, for open posts
 * with a phone, a call button. Button taps go to a CollectActionListener with the row position.
 * Grid taps open ImagePreview at the tapped photo. The photo grid gets a fresh PhotoAdapter on
 * every bind, holding its own copy of that post's photo URLs.
 */
package com.dranevel.yuanwang.ui.tiezi.mytopic.collect;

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
import com.dranevel.yuanwang.bean.MyCollectBean;
import com.dranevel.yuanwang.widget.photocontents.PhotoContents;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import t3.AvatarTransformation;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

import photo.PhotoContentsAdapter;

public class CollectAdapter extends BaseRecyclerAdapter<MyCollectBean.ContentBean> {
    /**
     * Overwritten with the bound post's photo list on every bind.
     */
    private List<String> photos = new ArrayList<>();
    /**
     * Replaced on every bind; it always holds the adapter of the most recently bound row.
     */
    private PhotoAdapter photoAdapter;
    private Activity activity;
    private CollectActionListener actionListener;

    public CollectAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Feeds one post's photo URLs into a PhotoContents grid.
     */
    class PhotoAdapter extends PhotoContentsAdapter {
        private Context context;
        private List<String> images;

        PhotoAdapter(Context context, List<String> images) {
            this.context = context;
            // Copies the URLs into a new list, so a null list throws here.
            this.images = new ArrayList<>();
            this.images.addAll(images);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public ImageView onCreateView(ImageView convertView, ViewGroup parent, int position) {
            // A recycled view is reused as it is; only a new view gets center-crop scaling.
            if (convertView == null) {
                convertView = new ImageView(context);
                convertView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            return convertView;
        }

        @Override
        public void onBindData(int position, ImageView itemImageView) {
            Glide.with(context).load(images.get(position))
                    .apply(GlideRequestOptions.centerCropTransform())
                    .apply(GlideRequestOptions.placeholderOf(R.drawable.apollo_holder_light))
                    .into(itemImageView);
        }
    }

    /**
     * Implemented by the screen that owns this adapter; both methods receive the row position from
     * bind time.
     */
    public interface CollectActionListener {
        void toggleCollect(int position);

        void dial(int position);
    }

    @Override
    public BaseViewHolder2 createViewHolder(View item) {
        return new CollectViewHolder(item);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_collect;
    }


    @Override
    public void bindViewHolder(BaseViewHolder2 holder, int position, List<MyCollectBean.ContentBean> dataList) {
        CollectViewHolder collectViewHolder = (CollectViewHolder) holder;
        MyCollectBean.ContentBean data = dataList.get(position);
        // The avatar is loaded the same way as in the comment list: through AvatarTransformation,
        // with no_photo as placeholder and DATA disk caching.
        Glide.with(context).load(data.getAccount_photo())
                .apply(GlideRequestOptions.bitmapTransform(new AvatarTransformation()))
                .apply(GlideRequestOptions.placeholderOf(R.mipmap.no_photo))
                .apply(GlideRequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA)).into(collectViewHolder.avatar);

        // A null or empty nickname falls back to the phone number.
        if (data.getNickname() == null || "".equals(data.getNickname())) {
            collectViewHolder.nickname.setText(data.getPhone());
        } else {
            collectViewHolder.nickname.setText(data.getNickname());
        }

        // The lambda captures the bind-time position; a null listener makes the tap throw.
        collectViewHolder.collectButton.setOnClickListener(v -> handleCollectClick(position, v));
        // A "0" status shows the collect icon and "1" the collected one; any other value leaves
        // the button's current image as it is.
        if ("0".equals(data.getClick_status())) {
            collectViewHolder.collectButton.setImageResource(R.drawable.collect);
        } else if ("1".equals(data.getClick_status())) {
            collectViewHolder.collectButton.setImageResource(R.drawable.collected);
        }


        // The position is also stored as the view's tag.
        collectViewHolder.callButton.setTag(position);
        collectViewHolder.callButton.setOnClickListener(v -> handleDialClick(position, v));

        photos = data.getPhoto();
        collectViewHolder.title.setText(data.getTitle());
        collectViewHolder.content.setText(data.getContent());
        // This raw timeline text is replaced below by the formatted time.
        collectViewHolder.timeline.setText(data.getTimeline());
        // INVISIBLE hides the label but keeps its space in the layout.
        collectViewHolder.hiddenLabel.setVisibility(View.INVISIBLE);
        // open posts show the call button when a phone is given, closed posts show the "over" label
        if ("0".equals(data.getIs_over())) {
            collectViewHolder.overLabel.setVisibility(View.GONE);
            // Only an empty string hides the button; a null phone leaves it visible.
            if ("".equals(data.getPhone())) {
                collectViewHolder.callButton.setVisibility(View.GONE);
            } else {
                collectViewHolder.callButton.setVisibility(View.VISIBLE);
            }
        } else {
            collectViewHolder.callButton.setVisibility(View.GONE);
            collectViewHolder.overLabel.setVisibility(View.VISIBLE);
        }

        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        // The timeline is parsed as seconds and multiplied by 1000 for TimeUtils; non-numeric text
        // makes parseLong throw.
        String sdate = TimeUtils.millis2String(Long.parseLong(data.getTimeline()) * 1000, format);
        collectViewHolder.timeline.setText(sdate);
        // photos holds this row's list here, so the grid shows only this post's images.
        photoAdapter = new PhotoAdapter(getContext(), photos);
        collectViewHolder.photoGallery.setAdapter(photoAdapter);
        collectViewHolder.photoGallery.setmOnItemClickListener(new PhotoContents.OnItemClickListener() {
            @Override
            public void onItemClick(ImageView imageView, int i) {
                // The preview reads the photo list from dataList when tapped and opens at index i;
                // original images are always loaded, there are no download or close buttons, and a
                // click or drag closes it.
                ImagePreview.getInstance().setContext(activity).setIndex(i).setImageList(dataList.get(position).getPhoto())
                        .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                        .setShowDownButton(false).setShowCloseButton(false).setEnableClickClose(true).setEnableDragClose(true).start();
            }
        });
    }

    /**
     * Must be set before any button tap; both click handlers call it without checking for null.
     */
    public void setActionListener(CollectActionListener listener) {
        actionListener = listener;
    }

    private void handleCollectClick(int position, View v) {
        actionListener.toggleCollect(position);
    }

    private void handleDialClick(int position, View v) {
        actionListener.dial(position);
    }

    /**
     * Looks up the ten views of item_collect once per holder.
     */
    class CollectViewHolder extends BaseViewHolder2 {
        ImageView avatar;
        TextView nickname;
        ImageButton collectButton;
        TextView title;
        TextView content;
        TextView timeline;
        TextView hiddenLabel;
        ImageView callButton;
        TextView overLabel;
        PhotoContents photoGallery;

        public CollectViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
            collectButton = (ImageButton) itemView.findViewById(R.id.ib_collect);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            timeline = (TextView) itemView.findViewById(R.id.tv_time);
            hiddenLabel = (TextView) itemView.findViewById(R.id.tv_hidden);
            callButton = (ImageView) itemView.findViewById(R.id.iv_call);
            overLabel = (TextView) itemView.findViewById(R.id.tv_over);
            photoGallery = (PhotoContents) itemView.findViewById(R.id.pc_pictures);
        }
    }

}
