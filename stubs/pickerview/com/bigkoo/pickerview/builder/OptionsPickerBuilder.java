// Stand-in for Android-PickerView's OptionsPickerBuilder (com.contrarywind:Android-PickerView, not served).
// Look settings (colours, sizes, spacing, label centring, decor view, dialog mode) are taken and not
// drawn: the stand-in picker is always a plain dialog.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private String title;
    private String[] labels = {"", "", ""};
    private int[] selectOptions = new int[3];
    private boolean outSideCancelable = true;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        labels = new String[]{label1, label2, label3};
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        selectOptions = new int[]{option1, option2, option3};
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean outSideCancelable) {
        this.outSideCancelable = outSideCancelable;
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean isCenterLabel) { return this; }
    public OptionsPickerBuilder isDialog(boolean isDialog) { return this; }
    public OptionsPickerBuilder setDecorView(ViewGroup decorView) { return this; }
    public OptionsPickerBuilder setBgColor(int bgColor) { return this; }
    public OptionsPickerBuilder setDividerColor(int dividerColor) { return this; }
    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) { return this; }
    public OptionsPickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) { return this; }
    public OptionsPickerBuilder setContentTextSize(int size) { return this; }
    public OptionsPickerBuilder setSubCalSize(int size) { return this; }
    public OptionsPickerBuilder setTitleSize(int size) { return this; }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, title, outSideCancelable, listener, labels, selectOptions);
    }
}
