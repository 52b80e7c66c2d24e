/*
 * Draws a grey track across the whole view, then a blue fill from the left whose width follows the
 * count set by setCurrentCount.
 */
package com.dranevel.yuanwang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar filled to the current count, a percent from 0 to 100.
 */
public class ProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float currentCount;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentCount(float currentCount) {
        this.currentCount = currentCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(0xFFE5E5E5);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(0xFF009EFF);
        // Fill width is width × count / 100, with the count capped at 100. Width 300 and count 40
        // give 120 px, and count 150 gives the full 300.
        canvas.drawRect(0, 0, getWidth() * Math.min(currentCount, 100) / 100f, getHeight(), paint);
    }
}
