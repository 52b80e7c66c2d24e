/*
 * An EditText that uses one text size while empty and another once it has content, and that stacks
 * numeric input filters. Each setter appends to a shared list and reinstalls the whole list, so
 * the filters combine, and calling a setter twice adds a second filter. Every filter builds the
 * text the edit would produce, then accepts it by returning source or rejects it by returning an
 * empty string.
 */
package com.dranevel.yuanwang.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.ConvertUtils;
import com.dranevel.yuanwang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyEditText extends AppCompatEditText {
    private float hintTextSize;
    private float filledTextSize;
    private List<InputFilter> filters;

    public MyEditText(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        filledTextSize = ConvertUtils.px2sp(getTextSize());

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyEditText);
        // Reads the first attribute of the styleable and falls back to the current size, so
        // without it both sizes are equal.
        hintTextSize = ConvertUtils.px2sp(ta.getDimension(0, getTextSize()));
        hintTextSize = ConvertUtils.px2sp(ta.getDimension(0, getTextSize()));
        ta.recycle();

        // setTextSize(float) takes sp, matching the sp values stored above; from here the watcher
        // switches sizes on each text change.
        setTextSize(hintTextSize);

        // 内容为空时使用提示文字的字号，否则使用正常字号
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, hintTextSize);
                } else {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, filledTextSize);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The list exists only once construction ends, so the setters below must be called
        // afterwards.
        filters = new ArrayList<>();
    }


    //设置最大值和小数位数的限制
    public void setDoubleRangeFilter(double maxRange, int prec) {
        filters.add(new DoubleRangeFilter(0, maxRange, prec));
        // setFilters replaces the view's whole filter array, so only the filters added through
        // these setters stay active.
        this.setFilters(filters.toArray(new InputFilter[filters.size()]));
    }

    public void setDecimalFilter(int numDecimals) {
        filters.add(new DecimalFilter(0, numDecimals));
        this.setFilters(filters.toArray(new InputFilter[filters.size()]));
    }

    public void setIntergerFilter(int numDigits) {
        filters.add(new IntegerFilter(numDigits));
        this.setFilters(filters.toArray(new InputFilter[filters.size()]));
    }

    public void setMaxLengthFilter(int length) {
        filters.add(new InputFilter.LengthFilter(length));
        this.setFilters(filters.toArray(new InputFilter[filters.size()]));
    }

    private static final class DoubleRangeFilter implements InputFilter {
        private final double maxValue;
        private final Pattern pattern;

        DoubleRangeFilter(int numDigits, double maxValue, int numDecimals) {
            // numDigits only decides whether a leading minus is allowed. Example with numDigits 0
            // and numDecimals 2: the pattern is ^[0-9]*\.?[0-9]{0,2}$, which accepts "12.34",
            // "12." and "", but rejects "1.234" and "-1". With numDecimals 0 the fraction length
            // is unlimited.
            pattern = Pattern.compile("^" + (numDigits < 0 ? "-?" : "") + "[0-9]*\\.?[0-9]"
                    + (numDecimals > 0 ? "{0," + numDecimals + "}$" : "*"));
            this.maxValue = maxValue;
        }

        @Override
        public CharSequence filter(CharSequence source, int startIndex, int endIndex, Spanned dest, int dstartIndex, int dendIndex) {
            // A "." is refused at position 0. Elsewhere it is only allowed right after a digit.
            if (source.equals(".")) {
                if (dstartIndex == 0) {
                    return "";
                } else {
                    if (dest.charAt(dstartIndex - 1) >= '0' && dest.charAt(dstartIndex - 1) <= '9') {
                    } else {
                        return "";
                    }
                }
            }
            // Refuses a leading zero typed in front of text that already has a point, for example
            // "0" before "5.2".
            if (source.equals("0") && (dest.toString().contains(".")) && dstartIndex == 0) {
                return "";
            }

            StringBuilder sb = new StringBuilder(dest);
            sb.delete(dstartIndex, dendIndex);
            // Builds the text the edit would produce. Example: dest "12.3", an insert at 4 with
            // source "4" gives "12.34".
            sb.insert(dstartIndex, source);

            Matcher matcher = pattern.matcher(sb.toString());
            if (!matcher.matches()) {
                return "";
            }
            if (!TextUtils.isEmpty(sb)) {
                try {
                    // The maximum itself is allowed. With maxRange 100, "100" passes and "100.1"
                    // is refused.
                    if (Double.parseDouble(sb.toString()) > maxValue) {
                        return "";
                    }
                } catch (NumberFormatException e) {
                    // 例如只剩下"."时无法解析为数字
                    return source;
                }
            }

            return source;
        }
    }


    private static final class DecimalFilter implements InputFilter {
        private final Pattern pattern;

        DecimalFilter(int numDigits, int numDecimals) {
            // Same pattern as DoubleRangeFilter, with no upper bound on the value.
            pattern = Pattern.compile("^" + (numDigits < 0 ? "-?" : "") + "[0-9]*\\.?[0-9]"
                    + (numDecimals > 0 ? "{0," + numDecimals + "}$" : "*"));
        }

        @Override
        public CharSequence filter(CharSequence source, int startIndex, int endIndex, Spanned dest, int dstartIndex, int dendIndex) {
            // Applies the same point and leading-zero rules as DoubleRangeFilter.
            if (source.equals(".")) {
                if (dstartIndex == 0) {
                    return "";
                } else {
                    if (dest.charAt(dstartIndex - 1) >= '0' && dest.charAt(dstartIndex - 1) <= '9') {
                    } else {
                        return "";
                    }
                }
            }
            if (source.equals("0") && (dest.toString().contains(".")) && dstartIndex == 0) {
                return "";
            }

            StringBuilder sb = new StringBuilder(dest);
            sb.delete(dstartIndex, dendIndex);
            sb.insert(dstartIndex, source);

            Matcher matcher = pattern.matcher(sb.toString());
            if (!matcher.matches()) {
                return "";
            }
            return source;
        }
    }

    private static final class IntegerFilter implements InputFilter {
        private final Pattern pattern;

        IntegerFilter(int numDigits) {
            // Only the sign depends on numDigits: a negative value allows a leading minus, and the
            // digit count is not limited.
            pattern = Pattern.compile("^" + (numDigits < 0 ? "-?" : "") + "[0-9]*$");
        }

        @Override
        public CharSequence filter(CharSequence source, int startIndex, int endIndex, Spanned dest, int dstartIndex, int dendIndex) {
            StringBuilder sb = new StringBuilder(dest);
            // Checks dest with source inserted at dstartIndex; the range being replaced stays in
            // place for this check.
            sb.insert(dstartIndex, source);
            Matcher matcher = pattern.matcher(sb.toString());
            if (matcher.matches()) {
                return source;
            }
            return "";
        }
    }
}
