// Stand-in for Android-PickerView's IPickerViewData (com.contrarywind:Android-PickerView, not served).
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
