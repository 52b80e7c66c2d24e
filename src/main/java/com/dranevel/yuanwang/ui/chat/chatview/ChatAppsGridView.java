/*
 * A RelativeLayout used as an extra panel in the chat input bar. Its constructor inflates
 * chat_view_apps_grid into itself and then fills the grid with two app entries, a photo entry and
 * a camera entry, through AppAdapter. The entry list is fixed at construction and does not change
 * later.
 */
package com.dranevel.yuanwang.ui.chat.chatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.dranevel.yuanwang.R;

import java.util.ArrayList;

import sj.keyboard.common.data.AppBean;

public class ChatAppsGridView extends RelativeLayout {
    protected View contentView;

    public ChatAppsGridView(Context context) {
        this(context, null);
    }

    public ChatAppsGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated layout to the view itself. The returned
        // contentView is therefore this view, and findViewById searches the inflated children.
        contentView = inflater.inflate(R.layout.chat_view_apps_grid, this);

        initAppGrid();
    }

    private void initAppGrid() {
        GridView appGridView = (GridView) contentView.findViewById(R.id.app_grid_view);
        ArrayList<AppBean> list = new ArrayList<AppBean>();
        // The order here is the order of the grid cells: the photo icon comes first, then the
        // camera icon.
        list.add(new AppBean(R.mipmap.sk_icon_photo, "图片"));
        list.add(new AppBean(R.mipmap.sk_icon_camera, "拍摄"));
        AppAdapter appAdapter = new AppAdapter(getContext(), list);
        appGridView.setAdapter(appAdapter);
    }
}
