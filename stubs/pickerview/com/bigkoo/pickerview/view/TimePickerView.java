// Stand-in for Android-PickerView's TimePickerView (com.contrarywind:Android-PickerView, not served):
// one NumberPicker per shown column (year, month, day, hour, minute, second); the pick is kept in range.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * The stub's setDate only stores a copy that the next createContent reads, whereas the library's
 * setDate also moves the shown wheels at once.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MAX = {0, 11, 31, 23, 59, 59};
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final String[] labels;
    private final Calendar startDate;
    private final Calendar endDate;
    private Calendar date = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(Context context, String title, OnTimeSelectListener listener, boolean[] type,
                          String[] labels, Calendar startDate, Calendar endDate, Calendar date) {
        super(context, title, true);
        this.listener = listener;
        this.type = type;
        this.labels = labels;
        this.startDate = startDate;
        this.endDate = endDate;
        setDate(date);
    }

    public void setDate(Calendar date) {
        if (date != null) this.date = (Calendar) date.clone();
    }

    @Override
    View createContent() {
        LinearLayout row = new LinearLayout(context);
        Calendar shown = clamp(date);
        for (int i = 0; i < 6; i++) {
            pickers[i] = null;
            if (!type[i]) continue;
            final int column = i;
            NumberPicker picker = new NumberPicker(context);
            picker.setMinValue(i == 0 ? (startDate == null ? 1900 : startDate.get(Calendar.YEAR)) : i == 2 ? 1 : 0);
            picker.setMaxValue(i == 0 ? (endDate == null ? 2100 : endDate.get(Calendar.YEAR)) : MAX[i]);
            picker.setFormatter(value -> (column == 1 ? value + 1 : value) + labels[column]);
            picker.setValue(shown.get(FIELDS[i]));
            row.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            pickers[i] = picker;
        }
        return row;
    }

    @Override
    void onSubmit() {
        Calendar picked = (Calendar) date.clone();
        int day = picked.get(Calendar.DAY_OF_MONTH);
        picked.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (pickers[i] == null) continue;
            if (i == 2) day = pickers[i].getValue();
            else picked.set(FIELDS[i], pickers[i].getValue());
        }
        picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // The view argument is always null here, whereas the library passes the view that was
        // clicked.
        listener.onTimeSelect(clamp(picked).getTime(), null);
    }

    private Calendar clamp(Calendar calendar) {
        if (startDate != null && calendar.before(startDate)) return (Calendar) startDate.clone();
        if (endDate != null && calendar.after(endDate)) return (Calendar) endDate.clone();
        return calendar;
    }
}
