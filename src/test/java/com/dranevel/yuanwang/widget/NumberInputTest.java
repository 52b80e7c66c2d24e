/*
 * Checks MyEditText's decimal range filter and DivisionEditText's 3-4-4 grouping on a themed
 * application context, with no activity. type() inserts text into the field's Editable one key at
 * a time, so filters and watchers act on each key as they do during typing.
 */
package com.dranevel.yuanwang.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.EditText;

import com.dranevel.yuanwang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** S12: typing into the number fields, one key at a time, and editing what was typed. */
@RunWith(RobolectricTestRunner.class)
public class NumberInputTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /**
     * Each key goes in at the selection end, so a field that moves its cursor changes where the
     * next key lands.
     */
    private static String type(EditText field, String keys) {
        for (char key : keys.toCharArray()) {
            field.getText().insert(field.getSelectionEnd(), String.valueOf(key));
        }
        return field.getText().toString();
    }

    @Test
    public void boundedDecimalTakesLeadingZeroAndRefusesExtraDecimalsAndOverMax() {
        MyEditText field = new MyEditText(context);
        field.setDoubleRangeFilter(100, 2);
        // With at most 2 decimals the final 7 is refused, so 0.567 stays 0.56.
        assertEquals("0.56", type(field, "0.567"));
        field.setText("");
        // The fourth key would make 1000, which is over the maximum of 100, so it is dropped.
        assertEquals("100", type(field, "1000"));
    }

    @Test
    public void phoneDigitsGroupThreeFourFour() {
        assertEquals("123 4567 8901", type(new DivisionEditText(context), "12345678901"));
    }

    @Test
    public void editingASelectionAtTheStartRegroupsAndKeepsTheCursorThere() {
        DivisionEditText field = new DivisionEditText(context);
        type(field, "12345678901");
        // Deleting "12" leaves the digits 345678901, which regroup as "345 6789 01" with the
        // cursor at the start.
        field.getText().delete(0, 2);
        assertEquals("345 6789 01", field.getText().toString());
        assertEquals(0, field.getSelectionStart());
        // Replacing "345" with 9 leaves 9678901. After two full groups a trailing space is added,
        // and the cursor sits just after the 9.
        field.getText().replace(0, 3, "9");
        assertEquals("967 8901 ", field.getText().toString());
        assertEquals(1, field.getSelectionStart());
    }
}
