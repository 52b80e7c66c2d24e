/*
 * The setters store the tag view and the row's index and count, each asking for a redraw. onDraw
 * centers the line horizontally and puts the dot at the tag view's vertical middle, found from
 * window coordinates relative to this view. With no tag view set, the dot sits at the view's own
 * middle.
 */
package com.dranevel.yuanwang.widget.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Vertical line joining the child rows of a group, with a dot level with the row's tag view; the line
 * stops at the dot on the last child (nowPos == totalNum).
 */
public class TimeLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View tagView;
    private int nowPos;
    private int totalNum;

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFBBBBBB);
        paint.setStrokeWidth(2);
    }

    public void setTagView(View tagView) {
        this.tagView = tagView;
        invalidate();
    }

    public void setNowPos(int nowPos) {
        this.nowPos = nowPos;
        invalidate();
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f, y = getHeight() / 2f;
        if (tagView != null) {
            int[] own = new int[2], tag = new int[2];
            getLocationInWindow(own);
            tagView.getLocationInWindow(tag);
            // E.g. view top at 400 and tag top at 430 with height 40 put the dot at 50.
            y = tag[1] - own[1] + tagView.getHeight() / 2f;
        }
        // Rows before the last run the line the full height to meet the next row; the last row
        // ends it at the dot.
        canvas.drawLine(x, 0, x, nowPos < totalNum ? getHeight() : y, paint);
        // Radius 6 px, drawn with the same grey paint.
        canvas.drawCircle(x, y, 6, paint);
    }
}
