/*
 * Builds a vertical widget by inflating view_scroll_gallery into itself, then keeps the ViewPager
 * and the thumbnail row found in it. The constructor runs all setup, so both are set before either
 * getter can be called. The screen size is read once during setup and is used only to pad the
 * thumbnail row.
 */
package com.yc.gallerylib.gallery;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.yc.gallerylib.R;

import java.util.ArrayList;
import java.util.List;

public class GalleryImageView extends LinearLayout {
	private Context context;

	// 存放图片的容器
	private ViewPager    viewPager;
	// 缩略图容器
	private LinearLayout thumbnailsContainer;

	private Point          displaySize;


	public GalleryImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	private void initViews() {
		List<String> ImageUrls = new ArrayList<>();

		this.setOrientation(LinearLayout.VERTICAL);

		// 获取屏幕分辨率
		displaySize = getDisplaySize();

		// 加载布局
		LayoutInflater.from(context).inflate(R.layout.view_scroll_gallery, this, true);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		// 缩略图滚动视图
		HorizontalScrollView horizontalScrollView = (HorizontalScrollView) findViewById(R.id.thumbnails_scroll_view);

		thumbnailsContainer = (LinearLayout) findViewById(R.id.thumbnails_container);
		// Padding each side by half the screen width makes the row a full screen wider than its
		// thumbnails. For example, a 1080 px wide screen gives 540 px on the left and 540 px on
		// the right.
		thumbnailsContainer.setPadding(displaySize.x / 2, 0, displaySize.x / 2, 0);
	}


	private Point getDisplaySize() {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Point point = new Point();
		// Without a WindowManager the point stays (0,0), so the padding set from it becomes zero.
		if (wm != null) {
			Display display = wm.getDefaultDisplay();
			if (Build.VERSION.SDK_INT >= 15) {
				display.getSize(point);
			} else {
				point.set(display.getWidth(), display.getHeight());
			}
		}
		return point;
	}


	public int getCurrentItem() {
		return viewPager.getCurrentItem();
	}

	public ViewPager getViewPager() {
		return viewPager;
	}
}
