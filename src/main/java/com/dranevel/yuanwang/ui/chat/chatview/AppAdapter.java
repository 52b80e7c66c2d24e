/*
 * Supplies one cell per AppBean entry, showing its icon and function name, and reuses inflated
 * cells through a holder kept in each view's tag. Tapping the cell at position 0 or 1 posts a
 * ChatMenuEvent with code 1 or 2 on the default EventBus, so the screen that registers for it
 * decides what the menu does.
 */
package com.dranevel.yuanwang.ui.chat.chatview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranevel.yuanwang.R;

import java.util.ArrayList;

import event.ChatMenuEvent;
import org.greenrobot.eventbus.EventBus;
import sj.keyboard.common.data.AppBean;

/**
 * App Adapter
 */
public class AppAdapter extends BaseAdapter {

    /**
     * Starts empty so that a null list passed to the constructor still gives getCount 0; a
     * non-null list is kept as given, not copied.
     */
    private ArrayList<AppBean> apps = new ArrayList<AppBean>();
    private LayoutInflater inflater;

    public AppAdapter(Context context, ArrayList<AppBean> data) {
        inflater = LayoutInflater.from(context);
        if (data != null)
            this.apps = data;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids follow positions if the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        AppViewHolder appViewHolder = null;
        // Inflates and looks up the child views only when no recycled view is offered; later calls
        // read the cached holder from the tag instead of calling findViewById again.
        if (view == null) {
            appViewHolder = new AppViewHolder();
            view = inflater.inflate(R.layout.item_chat_cus_app_chat1, null);
            appViewHolder.icon = (ImageView) view.findViewById(R.id.iv_keyboard_chat);
            appViewHolder.name = (TextView) view.findViewById(R.id.tv_keyboard_chat);
            view.setTag(appViewHolder);
        } else {
            appViewHolder = (AppViewHolder) view.getTag();
        }
        final AppBean mApp = apps.get(position);
        if (mApp != null) {
            appViewHolder.icon.setBackgroundResource(mApp.getIcon());
            appViewHolder.name.setText(mApp.getFuncName());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is set again on every bind, so a recycled view posts the code
                    // for its current position. Position 0 posts 1, position 1 posts 2, and any
                    // other position posts nothing.
                    switch (position) {
                        case 0:
                            EventBus.getDefault().post(new ChatMenuEvent(1));
                            break;
                        case 1:
                            EventBus.getDefault().post(new ChatMenuEvent(2));
                            break;
                    }
                }
            });
        }
        return view;
    }

    class AppViewHolder {
        public ImageView icon;
        public TextView name;
    }

}
