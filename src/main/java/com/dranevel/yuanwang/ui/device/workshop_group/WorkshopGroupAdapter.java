/*
 * Binds each top-level workshop group to a row with its name, an icon and a grid of its
 * sub-groups. Each row owns a GroupGridAdapter that copies the row's sub-groups and adds an add
 * tile unless there are exactly eight. Taps on the icon, a sub-group tile or the add tile go to
 * the one GroupActionListener passed to setListener, which must be set before any tap.
 * createViewHolder stores the item view's context, and the grid adapter casts that context to an
 * Activity to read the screen width for its square tiles.
 */
package com.dranevel.yuanwang.ui.device.workshop_group;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.WorkshopGroupBean.ContentBean;
import com.dranevel.yuanwang.bean.WorkshopGroupBean.ContentBean.SonsBean;
import com.dranevel.yuanwang.widget.AutoGridView;
import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备——车间组 的标题adapter
 */

public class WorkshopGroupAdapter extends BaseRecyclerAdapter<ContentBean> {


    private Context context;
    private GroupActionListener listener;

    /**
     * 提供在点击了组中某个子项时，对该子项进行增添或修改的接口
     */
    public interface GroupActionListener {
        //点击操作set 图标
        public void onAddSubGroup(String groupId);

        //点击 某个 子组
        public void onEditGroup2(String groupId, String text);

        //点击组图标
        public void onGroupIconClick(String groupId, String groupName,int sonCount);
    }


    @Override
    public BaseViewHolder2 createViewHolder(View itemView) {
        // This has to run before the holder is built, because GroupViewHolder passes this context
        // to its GroupGridAdapter.
        context = itemView.getContext();
        return new GroupViewHolder(itemView);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_workshop_group;
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 holder, int position, List<ContentBean> items) {
        GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
        groupViewHolder.setIsRecyclable(false);
        ContentBean contentBean = items.get(position);
        groupViewHolder.titleText.setText(contentBean.getGroup_name());
        groupViewHolder.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sub-group count is read at tap time, and a null sons list counts as zero.
                int count=items.get(position).getSons()==null?0:items.get(position).getSons().size();
                listener.onGroupIconClick(contentBean.getGroup_id(),contentBean.getGroup_name(),count);
            }
        });

        List<SonsBean> sons = items.get(position).getSons();
        // A null sons list becomes empty, so the grid shows only the add tile.
        sons = sons == null ? new ArrayList<SonsBean>() : sons;
        groupViewHolder.gridAdapter.setSons(sons);
        // The group id is stored so that the add tile reports which group receives the new child.
        groupViewHolder.gridAdapter.setGroupId(contentBean.getGroup_id());
    }


    public void setListener(GroupActionListener listener) {
        this.listener = listener;
    }

    class GroupViewHolder extends BaseViewHolder2 {
        AutoGridView gridView;
        TextView titleText;
        ImageView iconView;
        GroupGridAdapter gridAdapter;

        public GroupViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            gridView = (AutoGridView) itemView.findViewById(R.id.gv);
            iconView = (ImageView) itemView.findViewById(R.id.iv);
            // Uses the context stored in createViewHolder just before this constructor runs.
            gridAdapter = new GroupGridAdapter(context);
            gridView.setAdapter(gridAdapter);
            itemView.setTag(this);
        }
    }

    class GroupGridAdapter extends BaseAdapter {

        /**
         * The adapter's own list. setSons clears and refills it, so the caller's list is copied
         * rather than kept.
         */
        private List<SonsBean> sons = new ArrayList<>();
        private final int screenWidth;
        private Context context;
        private String groupId;
        private int spacing;

        public void setSons(List<SonsBean> sons) {
            this.sons.clear();
            this.sons.addAll(sons);
            notifyDataSetChanged();
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public GroupGridAdapter(Context context) {
            this.context = context;
            // The cast throws ClassCastException unless the item view's context is an Activity.
            Activity activity = (Activity) context;
            WindowManager manager = activity.getWindowManager();
            Display display = manager.getDefaultDisplay();
            screenWidth = display.getWidth();
            spacing = dpToPx(this.context, 10);
        }

        @Override
        public int getCount() {
            // With exactly eight sub-groups the grid shows only those. With any other number it
            // adds one add tile at the end. For example, 3 sub-groups give a count of 4, with the
            // add tile at position 3.
            if (sons.size() == 8) {
                return sons.size();
            }
            return sons.size() + 1;
        }

        @Override
        public Object getItem(int i) {
            return sons.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            GridViewHolder viewHolder = null;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_workshop_group_gridview, parent, false);
                viewHolder = new GridViewHolder(view);
            } else {
                viewHolder = (GridViewHolder) view.getTag();
            }
            // Each tile is a square a quarter of the screen wide, less 10dp. For example, a 1080px
            // screen at density 3 gives 1080/4 - 30 = 240px.
            viewHolder.itemView.getLayoutParams().width = screenWidth / 4 - spacing;
            viewHolder.itemView.getLayoutParams().height = screenWidth / 4 - spacing;


            // Any position past the last sub-group is the add tile: its content is hidden and only
            // the add button shows.
            if (position < sons.size()) {
                viewHolder.contentLayout.setVisibility(View.VISIBLE);
                viewHolder.addButton.setVisibility(View.GONE);
                viewHolder.nameText.setText(sons.get(position).getGroup_name());
            } else {
                viewHolder.contentLayout.setVisibility(View.GONE);
                viewHolder.addButton.setVisibility(View.VISIBLE);
            }
            //点击gridview 本体背景，编辑
            viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onEditGroup2(sons.get(position).getGroup_id(), sons.get(position).getGroup_name());
                }
            });
            viewHolder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击添加子组
                    listener.onAddSubGroup(groupId);
                }
            });
            return view;
        }

        class GridViewHolder {
            public TextView nameText;
            public RelativeLayout contentLayout;
            public View itemView;
            public ImageView addButton;

            public GridViewHolder(View view) {
                itemView = view;
                nameText = (TextView) view.findViewById(R.id.tv);
                contentLayout = (RelativeLayout) view.findViewById(R.id.rl_content);
                addButton = (ImageView) view.findViewById(R.id.iv_add);
                view.setTag(this);
            }
        }


    }


    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 10dp at density
     * 2.625 gives 26.25 + 0.5 = 26.75, which truncates to 26.
     */
    private static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
