/*
 * Mutable holder for a share's title, text, url and an optional Bitmap. Unlike the response beans
 * it has setters and no base class, so callers build it field by field.
 */
package com.dranevel.yuanwang.bean;

import android.graphics.Bitmap;

/**
 * What a share sends.
 */
public class ShareDataBean {

    private String title;
    private String content;
    private String url;
    /**
     * Keeps the reference it is given; the bean neither copies nor recycles the Bitmap.
     */
    private Bitmap shareBitmap;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Bitmap getShareBitmap() {
        return shareBitmap;
    }

    public void setShareBitmap(Bitmap shareBitmap) {
        this.shareBitmap = shareBitmap;
    }
}
