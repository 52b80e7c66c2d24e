/*
 * Adds nothing to LengthFilter; longer input is cut to max characters.
 */
package utils;

import android.text.InputFilter;

/**
 * Caps the text at max characters.
 */
public class MaxLengthFilter extends InputFilter.LengthFilter {

    public MaxLengthFilter(int max) {
        super(max);
    }
}
