/*
 * Scrolls its text leftwards: the posted roll runnable moves offset 2 px every 16 ms and reposts
 * itself until stopRoll. onDraw draws copies one cycle apart, where a cycle is text width plus
 * distance, starting at offset. setContent must come before startRoll, because each step measures
 * the text.
 */
package com.dranevel.yuanwang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * One line of text rolling from right to left; copies follow each other at the text distance (dp).
 */
public class MarqueeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String content;
    private int distance;
    private float offset;
    private final Runnable roll = new Runnable() {
        @Override
        public void run() {
            offset -= 2;
            // Once the text has moved one full cycle, offset jumps back by one cycle, which looks
            // identical on screen. With a cycle of 240, offset becomes 0 after reaching -240, so
            // it always stays within (-cycle, 0].
            if (-offset >= cycle()) {
                offset += cycle();
            }
            invalidate();
            postDelayed(this, 16);
        }
    };

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(SizeUtils.sp2px(13));
        paint.setColor(Color.DKGRAY);
    }

    public void setTextDistance(int dp) {
        distance = SizeUtils.dp2px(dp);
    }

    public void setContent(String content) {
        this.content = content;
        offset = 0;
        invalidate();
    }

    public String getContentText() {
        return content;
    }

    public void startRoll() {
        // Removing first stops repeated starts from queuing a second runnable, which would double
        // the speed.
        stopRoll();
        post(roll);
    }

    public void stopRoll() {
        removeCallbacks(roll);
    }

    private float cycle() {
        return paint.measureText(content) + distance;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A cycle of 0 or less would never advance x in the loop below.
        if (content == null || cycle() <= 0) {
            return;
        }
        // Baseline that centres the text vertically. Ascent is negative, so height 60, ascent -30
        // and descent 8 give (60 + 30 - 8) / 2 = 41.
        float y = (getHeight() - paint.ascent() - paint.descent()) / 2;
        // With width 500, cycle 240 and offset -100, copies start at -100, 140 and 380.
        for (float x = offset; x < getWidth(); x += cycle()) {
            canvas.drawText(content, x, y, paint);
        }
    }
}
