// Stand-in for the YCGallery library's GalleryViewPager (com.yc.gallerylib, not served): a plain ViewPager.
package com.yc.gallerylib.gallery;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class GalleryViewPager extends ViewPager {
    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
