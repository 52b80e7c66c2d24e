/*
 * Renders each factory as a swipeable row showing its name, city, device count, role badge and
 * default status, and passes the row's buttons to one listener. The base adapter builds holders
 * through createViewHolder using the layout from getItemLayoutId, then calls bindViewHolder for
 * each position. Binding fills the holder's views and installs click handlers that report the
 * bound position through OnFactoryActionListener. Each action button closes the swipe menu after
 * reporting, while the set-default label only reports. Until setOnItemActionListener is called,
 * taps still open and close the menu but report nothing.
 */
package com.dranevel.yuanwang.ui.factory.manager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.FactoryInfoListBean;
import com.dranevel.yuanwang.widget.swipemenulayout.SwipeMenuLayout;

import java.util.List;

public class FactoryInfoAdapter extends BaseRecyclerAdapter<FactoryInfoListBean.ContentBean> {
    /**
     * Receiver of every row action. It is null until setOnItemActionListener is called, and each
     * click handler checks it for null before calling it.
     */
    private OnFactoryActionListener itemListener;

    @Override
    public BaseViewHolder2 createViewHolder(View view) {
        return new FactoryInfoViewHolder(view);
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 baseHolder, final int position, List<FactoryInfoListBean.ContentBean> list) {
        // The cast relies on createViewHolder having returned a FactoryInfoViewHolder.
        final FactoryInfoViewHolder holder = (FactoryInfoViewHolder) baseHolder;
        final FactoryInfoListBean.ContentBean factoryInfo = list.get(position);
        holder.cityText.setText("所在城市：" + factoryInfo.getCompany_city());
        // An Is_default of 1 marks the current default factory. Any other value shows the
        // set-default label on the button background instead.
        if (factoryInfo.getIs_default() == 1) {
            holder.defaultText.setText("当前默认");
            holder.defaultText.setBackground(getContext().getResources().getDrawable(R.drawable.factory_default_purple, null));
        } else {
            holder.defaultText.setText("设为默认");
            holder.defaultText.setBackground(getContext().getResources().getDrawable(R.drawable.factory_button, null));
        }
        // Levels "5" and "2" show the member area, hide the super-admin area, and show the
        // operator or administrator badge. Level "4" does the reverse and shows the
        // super-administrator badge. Any other level changes none of these views.
        if (factoryInfo.getLevel().equals("5")) {
            holder.managerLayout.setVisibility(View.VISIBLE);
            holder.superAdminLayout.setVisibility(View.GONE);
            holder.levelText.setText("操作工");
            holder.levelText.setBackground(getContext().getResources().getDrawable(R.drawable.green_corner1, null));
        } else if (factoryInfo.getLevel().equals("2")){
            holder.managerLayout.setVisibility(View.VISIBLE);
            holder.superAdminLayout.setVisibility(View.GONE);
            holder.levelText.setText("管理员");
            holder.levelText.setBackground(getContext().getResources().getDrawable(R.drawable.blue_corner1, null));
        } else if (factoryInfo.getLevel().equals("4")){
            holder.managerLayout.setVisibility(View.GONE);
            holder.superAdminLayout.setVisibility(View.VISIBLE);
            holder.levelText.setText("超级管理员");
            holder.levelText.setBackground(getContext().getResources().getDrawable(R.drawable.orange_corner1, null));
        }
        holder.equipmentCountText.setText("联网设备数量：" + factoryInfo.getEqu_nums());
        String factoryName = factoryInfo.getCompany_name();
        // Names longer than 11 characters are cut to their first 11 characters plus "...". For
        // example, a 15-character name shows as 14 characters, while a name of exactly 11 is left
        // whole.
        if (factoryName.length() > 11) {
            factoryName = String.format("%s...", factoryName.substring(0, 11));
        }
        holder.nameText.setText(factoryName);
        // Tapping the row body opens the swipe menu, so its buttons can be reached without
        // swiping.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.swipeMenuLayout.openMenu();
            }
        });
        // Each action button passes the position captured at bind time, which the activity uses to
        // index its own list. The menu closes afterwards whether or not a listener is set.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener != null) {
                    itemListener.onEditFactory(position);
                }
                holder.swipeMenuLayout.closeMenu();
            }
        });
        holder.enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener != null) {
                    itemListener.onEnterFactory(position);
                }
                holder.swipeMenuLayout.closeMenu();
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener != null) {
                    itemListener.onDeleteFactory(position);
                }
                holder.swipeMenuLayout.closeMenu();
            }
        });
        holder.exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener != null) {
                    itemListener.onExitFactory(position);
                }
                holder.swipeMenuLayout.closeMenu();
            }
        });
        // The current default row gets no set-default listener (a recycled holder's one is removed).
        if (factoryInfo.getIs_default() != 1)
        holder.defaultText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener != null) {
                    itemListener.onSetDefault(position);
                }
            }
        });
        else holder.defaultText.setOnClickListener(null);
    }

    /**
     * The click handlers read this field at click time, so a later call takes effect for every row
     * at once.
     */
    public void setOnItemActionListener(OnFactoryActionListener listener) {
        this.itemListener = listener;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_factory_info;
    }

    /**
     * Keeps direct references to the row's views so that bindViewHolder does not search the layout
     * on each bind. The fields are package-visible and are read by the adapter.
     */
    public class FactoryInfoViewHolder extends BaseViewHolder2 {
        TextView nameText, levelText, equipmentCountText, cityText, defaultText;
        LinearLayout superAdminLayout, managerLayout;
        SwipeMenuLayout swipeMenuLayout;
        TextView editButton, enterButton, exitButton, deleteButton;

        public FactoryInfoViewHolder(View view) {
            super(view);
            nameText = findView(R.id.name);
            levelText = findView(R.id.level);
            equipmentCountText = findView(R.id.equipment_count);
            cityText = findView(R.id.city);
            defaultText = findView(R.id.default_);
            RelativeLayout layout = findView(R.id.layout);
            swipeMenuLayout = findView(R.id.swipe_layout);
            editButton = findView(R.id.edit);
            enterButton = findView(R.id.enter);
            exitButton = findView(R.id.exit);
            deleteButton = findView(R.id.delete);
            superAdminLayout = findView(R.id.super_admin);
            managerLayout = findView(R.id.manager);
        }
    }

    /**
     * Row callbacks, each given the adapter position of the tapped row. The implementer maps that
     * position back to its own data list.
     */
    public interface OnFactoryActionListener {
        void onEnterFactory(int position);
        void onEditFactory(int position);
        void onDeleteFactory(int position);
        void onExitFactory(int position);
        void onSetDefault(int position);
    }
}
