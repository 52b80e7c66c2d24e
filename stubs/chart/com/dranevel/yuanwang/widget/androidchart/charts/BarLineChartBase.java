// Stand-in for MPAndroidChart 3.0.x (copied into the app as widget.androidchart; not served): a chart over an x axis and a left y axis; the axes' ranges place the entries and their
// labels are drawn under them.
package com.dranevel.yuanwang.widget.androidchart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.dranevel.yuanwang.widget.androidchart.components.XAxis;
import com.dranevel.yuanwang.widget.androidchart.components.YAxis;
import com.dranevel.yuanwang.widget.androidchart.data.ChartData;
import com.dranevel.yuanwang.widget.androidchart.data.Entry;
import com.dranevel.yuanwang.widget.androidchart.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData != null) {
            xAxis.calculate(mData.getXMin(), mData.getXMax());
            // The left axis takes the data's exact y range and the right axis is never calculated;
            // MPAndroidChart pads the y range by the axis's top and bottom space (10% each by
            // default) and calculates both axes.
            axisLeft.calculate(mData.getYMin(), mData.getYMax());
        }
        super.notifyDataSetChanged();
    }

    /**
     * Drag, scale, pinch-zoom, visible-range and highlight settings are ignored in this stub;
     * MPAndroidChart applies them to its touch handling and viewport.
     */
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setVisibleXRangeMaximum(float range) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    protected float pixelX(float x) {
        float min = xAxis.getAxisMinimum(), max = Math.max(xAxis.getAxisMaximum(), mData.getXMax() + 0.5f);
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * (x - min) / Math.max(max - min, 1f);
    }

    protected float pixelY(float y) {
        float min = axisLeft.getAxisMinimum(), max = axisLeft.getAxisMaximum(), bottom = getHeight() - 40f;
        return bottom - (bottom - getPaddingTop()) * (y - min) / (max > min ? max - min : 1f);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            drawSet(canvas, set);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(valueText(set, e, e.getY(), i), pixelX(e.getX()), pixelY(e.getY()) - 6f, paint);
                }
                if (xAxis.isDrawLabelsEnabled()) {
                    paint.setColor(xAxis.getTextColor());
                    paint.setTextSize(xAxis.getTextSize());
                    String label = xAxis.getValueFormatter() == null ? String.valueOf(e.getX())
                            : xAxis.getValueFormatter().getFormattedValue(e.getX(), xAxis);
                    canvas.drawText(label, pixelX(e.getX()), getHeight() - 8f, paint);
                }
            }
        }
    }

    protected abstract void drawSet(Canvas canvas, IDataSet<? extends Entry> set);
}
