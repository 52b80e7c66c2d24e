/*
 * Shows the chosen images of a post being written as square thumbnails, plus an add tile while
 * fewer than three are chosen. getItemCount and onBindViewHolder both compare the list size with
 * maxCount, so the extra slot always sits at index mediaList.size(). Taps are not handled here;
 * each is passed to the ImageActionListener with its adapter position, and the owner changes the
 * list and calls notifyDataSetChanged. The list comes in through setMediaList and is stored by
 * reference, so the owner and this adapter see the same items.
 */
package com.dranevel.yuanwang.ui.tiezi.publish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dranevel.yuanwang.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PublishImageAdapter extends RecyclerView.Adapter<PublishImageAdapter.ImageViewHolder> {
    private Context context;

    private LayoutInflater inflater;

    private ImageActionListener listener;

    private List<LocalMedia> mediaList = new ArrayList<>();

    /**
     * Image limit; below it one extra add tile is shown after the images.
     */
    private int maxCount = 3;

    /**
     * Read once in the constructor and used to size every cell to a third of the screen width.
     */
    private int screenWidth = 0;

    public PublishImageAdapter(Context context, ImageActionListener listener) {
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(this.context);
        screenWidth = ScreenUtils.getScreenWidth();
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, final int position) {
        // Below the limit the last position is the add tile; at or above it every position is an
        // image, so the else branch never sees the add slot.
        if (mediaList.size() < maxCount) {
            // With 2 images, positions 0 and 1 are thumbnails and position 2 is the add tile.
            if (position == mediaList.size()) {
                holder.imageView.setImageResource(R.drawable.ic_add_image);
                holder.deleteView.setVisibility(View.GONE);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the add tile's position, which equals mediaList.size(), so the
                        // listener can check it is still the add slot.
                        listener.onAddClick(position);
                    }
                });
            } else {
                // Center-crops the local file into the square cell, and shows the placeholder
                // while loading or if loading fails.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.icon_placeholder)
                        .error(R.mipmap.icon_placeholder);
                Glide.with(context)
                        .load(mediaList.get(position).getPath())
                        .apply(options)
                        .into(holder.imageView);
                holder.deleteView.setVisibility(View.VISIBLE);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v, position);
                    }
                });
            }
        } else {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.icon_placeholder)
                    .error(R.mipmap.icon_placeholder);
            Glide.with(context)
                    .load(mediaList.get(position).getPath())
                    .apply(options)
                    .into(holder.imageView);
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });
        }
        // Set for every cell; on the add tile the delete icon is hidden, so it cannot be tapped
        // there.
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemDelete(v, position);
            }
        });

        // Cells are forced square at one third of the screen width, for example 360 by 360 px on a
        // 1080 px screen.
        holder.itemView.getLayoutParams().width = screenWidth / 3;
        holder.itemView.getLayoutParams().height = screenWidth / 3;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_publish_image, parent, false);
        return new ImageViewHolder(view);
    }

    /**
     * Keeps the caller's list rather than a copy, and does not refresh; the caller must call
     * notifyDataSetChanged afterwards.
     */
    public void setMediaList(List<LocalMedia> mediaList) {
        this.mediaList = mediaList;
    }

    @Override
    public int getItemCount() {
        // 2 images give 3 items (the last one is the add tile); 3 images give 3 items with no add
        // tile.
        if (mediaList.size() < maxCount) {
            return mediaList.size() + 1;
        } else {
            return mediaList.size();
        }
    }

    /**
     * Holds the thumbnail and the delete icon from item_publish_image.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private ImageView deleteView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_image);
            deleteView = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }

    /**
     * Callbacks for thumbnail taps, delete taps and add-tile taps, each given the adapter
     * position.
     */
    public interface ImageActionListener {
        void onItemClick(View itemView, int position);

        void onItemDelete(View itemView, int position);

        void onAddClick(int position);
    }
}
