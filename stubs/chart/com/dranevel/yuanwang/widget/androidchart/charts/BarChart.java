// Stand-in for MPAndroidChart 3.0.x (copied into the app as widget.androidchart; not served): a bar chart: one rectangle per entry, in the set's colours.
package com.dranevel.yuanwang.widget.androidchart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.dranevel.yuanwang.widget.androidchart.data.BarData;
import com.dranevel.yuanwang.widget.androidchart.data.Entry;
import com.dranevel.yuanwang.widget.androidchart.interfaces.datasets.IDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Values are always drawn above the bars. */
    public void setDrawValueAboveBar(boolean enabled) {
    }

    @Override
    protected void drawSet(Canvas canvas, IDataSet<? extends Entry> set) {
        float half = mData.getBarWidth() / 2f;
        for (int j = 0; j < set.getEntryCount(); j++) {
            Entry e = set.getEntryForIndex(j);
            paint.setColor(set.getColor(j));
            canvas.drawRect(pixelX(e.getX() - half), pixelY(e.getY()), pixelX(e.getX() + half), pixelY(Math.max(0f, getAxisLeft().getAxisMinimum())), paint);
        }
    }
}
