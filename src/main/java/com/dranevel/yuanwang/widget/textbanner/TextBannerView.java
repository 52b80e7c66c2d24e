/*
 * setDataWithIcon rebuilds all children as one single-line TextView per string. Each line gets its
 * own copy of the icon and a click handler that reports the string and its index. Flipping itself
 * is ViewFlipper's, stepping at the interval set here once started.
 */
package com.dranevel.yuanwang.widget.textbanner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

import banner.OnBannerItemClickListener;

/**
 * Vertical text banner: one line per item, flipped in turn (startFlipping/stopFlipping), each
 * with an icon on the given side (Gravity LEFT, TOP, RIGHT or BOTTOM).
 */
public class TextBannerView extends ViewFlipper {
    private OnBannerItemClickListener itemOnClickListener;

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Interval between flips, in milliseconds.
        setFlipInterval(3000);
    }

    public void setDataWithIcon(final List<String> data, Drawable icon, int iconSizeDp, int direction) {
        removeAllViews();
        // The icon size in dp also serves as the gap between icon and text; e.g. 16 dp at density
        // 2 gives 32 px for both.
        int size = (int) (iconSizeDp * getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            TextView line = new TextView(getContext());
            line.setText(data.get(i));
            line.setSingleLine();
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setCompoundDrawablePadding(size);
            if (icon != null) {
                // A fresh mutable copy for each line keeps bounds and state changes on one line
                // from reaching the others; a drawable without constant state is shared as is.
                Drawable d = icon.getConstantState() == null ? icon : icon.getConstantState().newDrawable().mutate();
                d.setBounds(0, 0, size, size);
                // Only one slot gets the icon; a direction other than the four Gravity values
                // shows none.
                line.setCompoundDrawables(direction == Gravity.LEFT ? d : null, direction == Gravity.TOP ? d : null,
                        direction == Gravity.RIGHT ? d : null, direction == Gravity.BOTTOM ? d : null);
            }
            line.setOnClickListener(v -> {
                // Reads the list that was passed in, so changing it later changes what a click
                // reports.
                if (itemOnClickListener != null) itemOnClickListener.onItemClick(data.get(position), position);
            });
            addView(line);
        }
    }

    public void setItemOnClickListener(OnBannerItemClickListener listener) {
        itemOnClickListener = listener;
    }
}
