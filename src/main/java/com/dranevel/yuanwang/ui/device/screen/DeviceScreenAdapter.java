/*
 * Builds a four-row filter panel over one DeviceScreenInfoBean. Each outer row holds a title, an
 * empty-state text and a nested MyRecyclerView laid out by a FlexboxLayoutManager, whose
 * FilterItemAdapter draws one label per workshop, group, member or flower. The row position picks
 * the list (0 workshops, 1 groups, 2 members, 3 flowers), and the same number becomes the inner
 * adapter's type. Selection lives in the beans' choose flags, which label clicks change in place
 * on the shared screenInfo. Workshops are single choice and report through OnFilterSelectListener;
 * the other three toggle independently and report nothing.
 */
package com.dranevel.yuanwang.ui.device.screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.DeviceScreenInfoBean;
import com.dranevel.yuanwang.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import adapter.BaseViewHolder2;

public class DeviceScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Fixed number of outer rows. onBindViewHolder fills positions 0 to 3 only, so a larger count
     * adds rows that keep the layout's default contents.
     */
    private int sectionCount = 4;
    private LayoutInflater inflater;
    private DeviceScreenInfoBean screenInfo = new DeviceScreenInfoBean();
    private OnFilterSelectListener listener;

    public DeviceScreenAdapter(Context context, DeviceScreenInfoBean screenInfoBean) {
        this.context = context;
        // The bean passed in replaces the empty default and is held by reference, so choose flags
        // set by clicks are seen by any caller holding the same bean.
        this.screenInfo = screenInfoBean;
        this.inflater = LayoutInflater.from(context);
    }

    public DeviceScreenInfoBean getScreenInfo() {
        return screenInfo;
    }

    /**
     * Rebinds every row, which builds new inner adapters against the new bean; the labels then
     * show whatever choose flags that bean already carries.
     */
    public void setScreenInfo(DeviceScreenInfoBean screenInfo) {
        this.screenInfo = screenInfo;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null bean hides the whole panel. Otherwise all four rows exist even when their lists
        // are empty, since each row then shows its empty text.
        return screenInfo == null ? 0 : sectionCount;
    }

    public void setOnFilterSelectListener(OnFilterSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout. The section is chosen by position in onBindViewHolder,
        // not by view type.
        return new SectionViewHolder(inflater.inflate(R.layout.item_device_screen, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SectionViewHolder viewholder = (SectionViewHolder) holder;
        // The stored level is read on every bind but only matters for position 2.
        String levelString = SPUtils.getInstance().getString("level");
        // A fresh layout manager, and below it a fresh inner adapter, is made on every bind, so a
        // recycled holder never keeps another row's labels.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexWrap(1);
        layoutManager.setFlexDirection(0);
        layoutManager.setAlignItems(4);
        layoutManager.setJustifyContent(0);
        viewholder.recyclerView.setLayoutManager(layoutManager);
        // Reset first because holders are recycled: a holder collapsed at position 2 would
        // otherwise stay at zero size when reused for another row.
        viewholder.setItemVisible(true);
        if (position == 0) {
            viewholder.title.setText(context.getString(R.string.text_choose_workshop));
            // Null and empty lists are handled alike: the empty text takes the place of the label
            // list.
            if (screenInfo.getWorkShops() != null && screenInfo.getWorkShops().size() > 0) {
                viewholder.emptyView.setVisibility(View.GONE);
                viewholder.recyclerView.setVisibility(View.VISIBLE);
                // Passing the position as the type ties the inner adapter to this row. Its bind
                // and click code read screenInfo's list for that type, so the list given here must
                // be that same list.
                FilterItemAdapter<DeviceScreenInfoBean.WorkShop> adapter = new FilterItemAdapter<>(position, screenInfo.getWorkShops());
                viewholder.recyclerView.setAdapter(adapter);
            } else {
                viewholder.emptyView.setVisibility(View.VISIBLE);
                viewholder.recyclerView.setVisibility(View.GONE);
            }
        }
        if (position == 1) {
            viewholder.title.setText(context.getString(R.string.text_choose_group));
            if (screenInfo.getGroups() != null && screenInfo.getGroups().size() > 0) {
                viewholder.emptyView.setVisibility(View.GONE);
                viewholder.recyclerView.setVisibility(View.VISIBLE);
                FilterItemAdapter<DeviceScreenInfoBean.Group> adapter = new FilterItemAdapter<>(position, screenInfo.getGroups());
                viewholder.recyclerView.setAdapter(adapter);
            } else {
                viewholder.emptyView.setVisibility(View.VISIBLE);
                viewholder.recyclerView.setVisibility(View.GONE);
            }
        }

        if (position == 2) {
            // the members section is hidden for level "5"
            if (levelString.equals("5")) {
                // Only the row's size and visibility change here; title and inner list stay as the
                // recycled holder last had them.
                viewholder.setItemVisible(false);
            } else {
                viewholder.title.setText(context.getString(R.string.text_choose_operator));
                if (screenInfo.getMembers() != null && screenInfo.getMembers().size() > 0) {
                    viewholder.emptyView.setVisibility(View.GONE);
                    viewholder.recyclerView.setVisibility(View.VISIBLE);
                    FilterItemAdapter<DeviceScreenInfoBean.Member> adapter = new FilterItemAdapter<>(position, screenInfo.getMembers());
                    viewholder.recyclerView.setAdapter(adapter);
                } else {
                    viewholder.emptyView.setVisibility(View.VISIBLE);
                    viewholder.recyclerView.setVisibility(View.GONE);
                }
            }

        }

        if (position == 3) {
            viewholder.title.setText(context.getString(R.string.text_choose_current));
            if (screenInfo.getFlowers() != null && screenInfo.getFlowers().size() > 0) {
                viewholder.emptyView.setVisibility(View.GONE);
                viewholder.recyclerView.setVisibility(View.VISIBLE);
                FilterItemAdapter<DeviceScreenInfoBean.Flower> adapter = new FilterItemAdapter<>(position, screenInfo.getFlowers());
                viewholder.recyclerView.setAdapter(adapter);
            } else {
                viewholder.emptyView.setVisibility(View.VISIBLE);
                viewholder.recyclerView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Holds the three views of one outer row, looked up once when the row is inflated.
     */
    class SectionViewHolder extends BaseViewHolder2 {
        TextView title;
        TextView emptyView;
        MyRecyclerView recyclerView;

        public SectionViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            emptyView = (TextView) itemView.findViewById(R.id.empty);
            recyclerView = (MyRecyclerView) itemView.findViewById(R.id.recycle);
        }

        /**
         * Shows or collapses a whole row. Collapsing needs both GONE and zero width and height, so
         * the row takes no space in the outer list.
         */
        public void setItemVisible(boolean hasThisFunction) {
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (hasThisFunction) {
                // These sizes are set again on every visible bind, so a row collapsed earlier gets
                // its size back.
                param.height = -2;
                param.width = -1;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
            }
            // Setting the changed params again makes the parent lay out the new size.
            itemView.setLayoutParams(param);
        }
    }

    /**
     * Inner adapter for one section's labels. Its type (0 to 3) matches the outer row position and
     * decides which screenInfo list is read on bind and which click rule applies.
     */
    class FilterItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Used only for the label count; bind and click go through screenInfo directly.
         */
        private List<T> items = new ArrayList<>();
        private int type;

        public FilterItemAdapter(int type, List<T> items) {
            this.items = items;
            this.type = type;
        }

        // workshops are single choice: clear every other selection first
        public void selectWorkShop(int selectedPosition) {
            List<DeviceScreenInfoBean.WorkShop> workShops = screenInfo.getWorkShops();
            for (int i = 0; i < workShops.size(); i++) {
                if (workShops.get(i).isChoose()) {
                    screenInfo.getWorkShops().get(i).setChoose(false);
                }
            }
            // Example: with workshop 1 chosen, a click on index 3 clears 1 and sets 3, so exactly
            // one workshop is chosen afterwards.
            screenInfo.getWorkShops().get(selectedPosition).setChoose(true);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every label is inflated from the same layout, and its text view has the id title.
            return new FilterItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_device_screen_label, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FilterItemViewHolder viewHolder = (FilterItemViewHolder) holder;
            // Grow is set only when the label sits in a flexbox manager, so each line of labels
            // stretches to fill the row's width.
            ViewGroup.LayoutParams layoutParams = viewHolder.label.getLayoutParams();
            if (layoutParams instanceof FlexboxLayoutManager.LayoutParams) {
                FlexboxLayoutManager.LayoutParams params = (FlexboxLayoutManager.LayoutParams) layoutParams;
                params.setFlexGrow(1.0F);
            }
            // Each branch colors the label from its bean's choose flag and shows that bean's name.
            // The four branches differ only in which list and which name getter they use.
            if (type == 0) {
                DeviceScreenInfoBean.WorkShop workShop = screenInfo.getWorkShops().get(position);
                if (workShop.isChoose()) {
                    viewHolder.label.setBackgroundResource(R.drawable.bg_label_selected);
                    viewHolder.label.setTextColor(context.getResources().getColor(R.color.text_blue, null));
                } else {
                    viewHolder.label.setBackgroundResource(R.drawable.bg_label_normal);
                    viewHolder.label.setTextColor(context.getResources().getColor(R.color.text_gray, null));
                }
                viewHolder.label.setText(workShop.getWorkShopName());
            }
            if (type == 1) {
                DeviceScreenInfoBean.Group group = screenInfo.getGroups().get(position);
                if (group.isChoose()) {
                    viewHolder.label.setBackgroundResource(R.drawable.bg_label_selected);
                    viewHolder.label.setTextColor(context.getResources().getColor(R.color.text_blue, null));
                } else {
                    viewHolder.label.setBackgroundResource(R.drawable.bg_label_normal);
                    viewHolder.label.setTextColor(context.getResources().getColor(R.color.text_gray, null));
                }
                viewHolder.label.setText(group.getGroupName());
            }
            if (type == 2) {
                DeviceScreenInfoBean.Member member = screenInfo.getMembers().get(position);
                if (member.isChoose()) {
                    viewHolder.label.setBackgroundResource(R.drawable.bg_label_selected);
                    viewHolder.label.setTextColor(context.getResources().getColor(R.color.text_blue, null));
                } else {
                    viewHolder.label.setBackgroundResource(R.drawable.bg_label_normal);
                    viewHolder.label.setTextColor(context.getResources().getColor(R.color.text_gray, null));
                }
                viewHolder.label.setText(member.getMemberName());
            }
            if (type == 3) {
                DeviceScreenInfoBean.Flower flower = screenInfo.getFlowers().get(position);
                if (flower.isChoose()) {
                    viewHolder.label.setBackgroundResource(R.drawable.bg_label_selected);
                    viewHolder.label.setTextColor(context.getResources().getColor(R.color.text_blue, null));
                } else {
                    viewHolder.label.setBackgroundResource(R.drawable.bg_label_normal);
                    viewHolder.label.setTextColor(context.getResources().getColor(R.color.text_gray, null));
                }
                viewHolder.label.setText(flower.getFlowerName());
            }
            // The handler keeps this bind's position and uses it as the index into the type's
            // list.
            viewHolder.label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A workshop click changes only the beans here. Its label colors update only
                    // when the inner list is rebound. The outer listener then receives the shared
                    // bean and the clicked index.
                    if (type == 0) {
                        selectWorkShop(position);
                        listener.onItemSelected(screenInfo, position);
                    }
                    if (type == 1) {
                        // Groups are multi-select toggles: the clicked label is recolored at once
                        // and its flag flipped, with no listener call and no rebind.
                        if (screenInfo.getGroups().get(position).isChoose()) {
                            viewHolder.label.setBackgroundResource(R.drawable.bg_label_normal);
                            viewHolder.label.setTextColor(context.getResources().getColor(R.color.text_gray, null));
                            screenInfo.getGroups().get(position).setChoose(false);
                        } else {
                            viewHolder.label.setBackgroundResource(R.drawable.bg_label_selected);
                            viewHolder.label.setTextColor(context.getResources().getColor(R.color.text_blue, null));
                            screenInfo.getGroups().get(position).setChoose(true);
                        }
                    }

                    // Members toggle the same way as groups, one label at a time.
                    if (type == 2) {
                        if (screenInfo.getMembers().get(position).isChoose()) {
                            viewHolder.label.setBackgroundResource(R.drawable.bg_label_normal);
                            viewHolder.label.setTextColor(context.getResources().getColor(R.color.text_gray, null));
                            screenInfo.getMembers().get(position).setChoose(false);
                        } else {
                            viewHolder.label.setBackgroundResource(R.drawable.bg_label_selected);
                            viewHolder.label.setTextColor(context.getResources().getColor(R.color.text_blue, null));
                            screenInfo.getMembers().get(position).setChoose(true);
                        }
                    }

                    // Flowers toggle the same way as groups.
                    if (type == 3) {
                        if (screenInfo.getFlowers().get(position).isChoose()) {
                            viewHolder.label.setBackgroundResource(R.drawable.bg_label_normal);
                            viewHolder.label.setTextColor(context.getResources().getColor(R.color.text_gray, null));
                            screenInfo.getFlowers().get(position).setChoose(false);
                        } else {
                            viewHolder.label.setBackgroundResource(R.drawable.bg_label_selected);
                            viewHolder.label.setTextColor(context.getResources().getColor(R.color.text_blue, null));
                            screenInfo.getFlowers().get(position).setChoose(true);
                        }
                    }
                }
            });
        }

        class FilterItemViewHolder extends BaseViewHolder2 {
            TextView label;

            public FilterItemViewHolder(View itemView) {
                super(itemView);
                // The label is the title view of item_device_screen_label.
                label = itemView.findViewById(R.id.title);
            }
        }
    }

    /**
     * Called once per workshop click, after the choose flags are updated, with the same bean the
     * adapter holds.
     */
    public interface OnFilterSelectListener {
        void onItemSelected(DeviceScreenInfoBean screenInfoBean, int position);
    }
}
