/*
 * Adds no behavior of its own; everything, including compound drawables from XML attributes, comes
 * from AppCompatTextView.
 */
package com.dranevel.yuanwang.widget.drawabletextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Clickable TextView showing its compound drawable (android:drawableLeft/Top/...) beside the text.
 */
public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
