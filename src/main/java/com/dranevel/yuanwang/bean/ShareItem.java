/*
 * Immutable grid entry: the constructor sets id, title and icon once, and only getters follow.
 */
package com.dranevel.yuanwang.bean;

import android.graphics.drawable.Drawable;

/**
 * One entry of the share grid.
 */
public class ShareItem {

    private int id;
    private String title;
    private Drawable icon;

    public ShareItem(int id, String title, Drawable icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }
}
