/*
 * Binds each directory-listing entry to a row, showing a folder icon, or a file icon plus its
 * size, according to the entry's is_dir flag. The displayed name is stripped of its
 * backslash-separated directory prefix. Row clicks are forwarded by position to the
 * DirItemListener, so setListener must be called before rows can be clicked, because the click
 * handlers call it directly.
 */
package com.dranevel.yuanwang.ui.device.pattern.local;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.LocalPatternDirBean;

import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

/**
 * 本地花型列表适配器
 *
 */
public class LocalPatternDirAdapter extends BaseRecyclerAdapter<LocalPatternDirBean.ContentBean> {

    /**
     * The context argument is not stored; the adapter needs nothing from it.
     */
    public LocalPatternDirAdapter(Context ctx) {
    }

    @Override
    public BaseViewHolder2 createViewHolder(View v) {
        v.getContext();
        return new LocalPatternDirAdapter.ItemViewHolder(v);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_local_pattern_dir;
    }


    @Override
    public void bindViewHolder(BaseViewHolder2 holder, int position, List<LocalPatternDirBean.ContentBean> list) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        LocalPatternDirBean.ContentBean bean = list.get(position);
        // Entries whose is_dir is neither "1" nor "0" match neither branch, so a recycled row
        // keeps the icons, text and click listener it had before.
        if ("1".equals(bean.getIs_dir())) {
            //目录
            itemHolder.dirIcon.setVisibility(View.VISIBLE);
            itemHolder.fileIcon.setVisibility(View.GONE);
            itemHolder.sizeText.setVisibility(View.GONE);
            itemHolder.nameText.setText(getFileName(bean.getDir_filename()));
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind time, and the receiver resolves it against
                    // its own copy of the list.
                    listener.onDirClick(position);
                }
            });
        } else if ("0".equals(bean.getIs_dir())) {
            //文件
            itemHolder.dirIcon.setVisibility(View.GONE);
            itemHolder.fileIcon.setVisibility(View.VISIBLE);
            itemHolder.sizeText.setVisibility(View.VISIBLE);
            // The size string is shown exactly as the server sent it, with no unit formatting.
            itemHolder.sizeText.setText(list.get(position).getFile_size());
            itemHolder.nameText.setText(getFileName(bean.getDir_filename()));
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onFileClick(position);
                }
            });
        }
    }

    /**
     * 截取文件名,包含文件类型（剥离所在目录）
     */
    private String getFileName(String filePath){
        // For example, "\A\B.dat" gives "B.dat"; a name with no backslash is returned unchanged.
        if (filePath.lastIndexOf("\\") != -1) {
            return filePath.substring(filePath.lastIndexOf("\\") + 1, filePath.length());
        }
        return filePath;
    }

    class ItemViewHolder extends BaseViewHolder2 {

        View itemView;
        ImageView dirIcon;
        ImageView fileIcon;
        TextView nameText;
        TextView sizeText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            dirIcon = (ImageView) itemView.findViewById(R.id.iv_dir);
            fileIcon = (ImageView) itemView.findViewById(R.id.iv_file);
            ImageView checkView = (ImageView) itemView.findViewById(R.id.iv_check);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            sizeText = (TextView) itemView.findViewById(R.id.tv_size);
        }
    }

    /**
     * Set through setListener and called from every row click without a null check.
     */
    private DirItemListener listener;

    /**
     * Both callbacks receive the adapter position, which indexes the same list that was passed to
     * setDataList.
     */
    public interface DirItemListener {
        void onDirClick(int position);

        void onFileClick(int position);
    }

    public void setListener(DirItemListener listener) {
        this.listener = listener;
    }
}
