// Stand-in for the YCGallery library's resource ids (com.yc.gallerylib.R): the app holds the library's layout.
package com.yc.gallerylib;

public final class R {
    public static final class id {
        public static final int thumbnails_scroll_view = com.dranevel.yuanwang.R.id.thumbnails_scroll_view;
        public static final int thumbnails_container = com.dranevel.yuanwang.R.id.thumbnails_container;
        public static final int viewpager = com.dranevel.yuanwang.R.id.viewpager;
    }

    public static final class layout {
        public static final int view_scroll_gallery = com.dranevel.yuanwang.R.layout.view_scroll_gallery;
    }
}
