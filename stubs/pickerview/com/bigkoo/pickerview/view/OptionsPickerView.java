// Stand-in for Android-PickerView's OptionsPickerView (com.contrarywind:Android-PickerView, not served):
// up to three linked NumberPicker columns; items show IPickerViewData text or toString().
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final String[] labels;
    private final int[] selectOptions;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private final NumberPicker[] pickers = new NumberPicker[3];

    public OptionsPickerView(Context context, String title, boolean outSideCancelable,
                             OnOptionsSelectListener listener, String[] labels, int[] selectOptions) {
        super(context, title, outSideCancelable);
        this.listener = listener;
        this.labels = labels;
        this.selectOptions = selectOptions;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    @Override
    View createContent() {
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            pickers[i] = new NumberPicker(context);
            row.addView(pickers[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        pickers[0].setOnValueChangedListener((picker, oldValue, newValue) -> fill(1, new int[3]));
        pickers[1].setOnValueChangedListener((picker, oldValue, newValue) -> fill(2, new int[3]));
        fill(0, selectOptions);
        return row;
    }

    private void fill(int column, int[] values) {
        List<?> items = column == 0 ? options1Items
                : column == 1 ? (options2Items == null ? null : options2Items.get(pickers[0].getValue()))
                : (options3Items == null ? null : options3Items.get(pickers[0].getValue()).get(pickers[1].getValue()));
        String[] texts = new String[items == null || items.isEmpty() ? 1 : items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items == null || items.isEmpty() ? "" : items.get(i);
            // Each column's label is appended to every item's text, even where the library, with
            // isCenterLabel set, shows it only beside the selected item.
            texts[i] = (item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item)) + labels[column];
        }
        NumberPicker picker = pickers[column];
        picker.setVisibility(items == null ? View.GONE : View.VISIBLE);
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(Math.min(values[column], texts.length - 1));
        if (column < 2) fill(column + 1, values);
    }

    @Override
    void onSubmit() {
        // The view argument is always null here, while the library passes the view that was
        // clicked.
        listener.onOptionsSelect(pickers[0].getValue(), pickers[1].getValue(), pickers[2].getValue(), null);
    }
}
