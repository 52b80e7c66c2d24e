// Stand-in for MPAndroidChart 3.0.x (copied into the app as widget.androidchart; not served): a chart view that keeps its data and draws it plainly, or its no-data text when it has
// none. Touch, animation and highlight settings are accepted; the stand-in draws at once and reacts to no touch.
package com.dranevel.yuanwang.widget.androidchart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dranevel.yuanwang.widget.androidchart.animation.Easing;
import com.dranevel.yuanwang.widget.androidchart.components.Description;
import com.dranevel.yuanwang.widget.androidchart.components.Legend;
import com.dranevel.yuanwang.widget.androidchart.data.ChartData;
import com.dranevel.yuanwang.widget.androidchart.data.Entry;
import com.dranevel.yuanwang.widget.androidchart.highlight.Highlight;
import com.dranevel.yuanwang.widget.androidchart.interfaces.datasets.IDataSet;
import com.dranevel.yuanwang.widget.androidchart.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String noDataText = "No chart data available.";
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        // Unlike MPAndroidChart, which converts extra offsets from dp and adds them to its
        // computed content offsets, this stub makes them the view's padding in raw pixels,
        // truncated to int.
        setPadding((int) left, (int) top, (int) right, (int) bottom);
    }

    public void animateX(int durationMillis, Easing.EasingOption option) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption option) {
        invalidate();
    }

    /**
     * Highlights are dropped here; MPAndroidChart marks the given entries and redraws.
     */
    public void highlightValues(Highlight[] highs) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragDecelerationFrictionCoef(float coefficient) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTextAlign(Paint.Align.CENTER);
        if (mData == null || mData.getDataSetCount() == 0) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(30f);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
        } else {
            drawData(canvas);
        }
    }

    protected abstract void drawData(Canvas canvas);

    /** The set's value label for an entry. */
    protected String valueText(IDataSet<? extends Entry> set, Entry entry, float value, int dataSetIndex) {
        paint.setColor(set.getValueTextColor());
        paint.setTextSize(set.getValueTextSize());
        return set.getValueFormatter() == null ? String.valueOf(value)
                : set.getValueFormatter().getFormattedValue(value, entry, dataSetIndex, viewPortHandler);
    }
}
