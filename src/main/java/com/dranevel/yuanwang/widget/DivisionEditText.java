/*
 * An EditText that inserts spaces into typed text at positions chosen by contentType (0–3), and
 * uses a smaller text size while it is empty. readAttributes reads the type, maximum length and
 * empty-field size from XML, then updateInputType sets the allowed characters, input type and
 * length filter. On each edit, onTextChanged records where the change happened. afterTextChanged
 * then strips all spaces, re-inserts them where needsSpaceAt says, and moves the cursor.
 * getTextWithoutSpace returns the value without separators.
 */
package com.dranevel.yuanwang.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.ConvertUtils;
import com.dranevel.yuanwang.R;

public class DivisionEditText extends AppCompatEditText {
    private float smallTextSize;
    private float largeTextSize;
    /**
     * Includes the space, so the inserted separators pass the key listener; applied by the
     * overridden setInputType.
     */
    private String digits;
    private int contentType;
    /**
     * Start of the last change, passed from onTextChanged to afterTextChanged together with
     * changeCount, the number of characters inserted.
     */
    private int selectionStart;
    private int changeCount;
    /**
     * readAttributes overwrites this with the XML value, which defaults to 0; updateInputType then
     * swaps 0 for a length that depends on the type.
     */
    private int maxLength = 100;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            selectionStart = start;
            changeCount = count;
            // An empty field shows smallTextSize, taken from the XML dimension; any content shows
            // largeTextSize, the view's original size.
            if (s.length() == 0) {
                DivisionEditText.this.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize);
            } else {
                DivisionEditText.this.setTextSize(TypedValue.COMPLEX_UNIT_SP, largeTextSize);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s == null) {
                return;
            }

            // true when the edit ended before the end of the text. Typing one character after
            // "1234" gives start 4, count 1, length 5, and 5 < 5 is false.
            boolean isAdded = selectionStart + changeCount < s.length();
            boolean needAddSpaceForAdd;
            if (isAdded) {
                needAddSpaceForAdd = false;
            } else {
                // For an edit at the end, the text is rebuilt only if several characters arrived
                // at once or a space is due at the new length.
                needAddSpaceForAdd = changeCount > 1 || (needsSpaceAt(s.length()));
            }
            if (!isAdded && !needAddSpaceForAdd) {
                return;
            }

            // -1、遍历字符，每个字符后面具体是否需要添加空格由needsSpaceAt函数决定。
            // 然后，将处理后的内容重新设置到输入框中。
            String text = s.toString().replace(" ", "");
            StringBuilder sb = new StringBuilder();
            int space = 0;
            for (int i = 0; i < text.length(); i++) {
                sb.append(text.substring(i, i + 1));
                // i + 2 + space is the 1-based position the next character would take, so this
                // asks whether a space goes before it. For type 1 and "12345678", positions 5 and
                // 10 give "1234 5678 ", with a space after the last digit too.
                if (needsSpaceAt(i + 2 + space)) {
                    sb.append(" ");
                    space++;
                }
            }
            // Detached before the replace so the rewrite does not re-enter this watcher; it is
            // re-added at the end.
            removeTextChangedListener(textWatcher);
            s.replace(0, s.length(), sb);

            // 0、在文本末尾编辑或一次输入多个字符时，直接将光标移到末尾（不超过最大长度）。
            if (!isAdded || changeCount > 1) {
                DivisionEditText.this.setSelection(s.length() <= maxLength ? s.length() : maxLength);
            }
            // 1、在文本中间编辑时，根据光标处是否需要空格来重新定位光标。
            else if (isAdded) {
                // A changeCount of 0 means a deletion. If the cursor lands where a separator
                // belongs, it steps back one place, but not below 0.
                if (changeCount == 0) {
                    if (needsSpaceAt(selectionStart)) {
                        DivisionEditText.this.setSelection(selectionStart - 1 > 0 ? selectionStart - 1 : 0);
                    } else {
                        DivisionEditText.this.setSelection(selectionStart > s.length() ? s.length() : selectionStart);
                    }
                } else {
                    // After an insertion in the middle, the cursor skips over a separator placed
                    // right after the inserted text, capped at the text length.
                    if (needsSpaceAt(selectionStart + changeCount)) {
                        DivisionEditText.this.setSelection(selectionStart + changeCount + 1 < s.length() ? selectionStart + changeCount + 1 : s.length());
                    } else {
                        DivisionEditText.this.setSelection(selectionStart + changeCount);
                    }
                }
            }

            // 2、重新把TextWatcher添加回来
            addTextChangedListener(textWatcher);
        }
    };

    public DivisionEditText(Context context) {
        this(context, null);
    }

    public DivisionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public DivisionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * Default lengths apply only when maxLength is 0, and they count spaces: type 0 allows 13,
     * which fits 11 digits grouped 3-4-4. An unknown type keeps the earlier digits and input type
     * but still gets the length filter.
     */
    private void updateInputType() {
        if (contentType == 0) {
            if (maxLength == 0) maxLength = 13;
            digits = "0123456789 ";
            setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (contentType == 1) {
            if (maxLength == 0) maxLength = 23;
            digits = "0123456789 ";
            setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (contentType == 2) {
            if (maxLength == 0) maxLength = 21;
            digits = "0123456789xX ";
            setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (contentType == 3) {
            if (maxLength == 0) maxLength = 35;
            digits = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ ";
            setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        setTextSize(smallTextSize);
    }

    private boolean needsSpaceAt(int position) {
        if (contentType == 0) {
            return isSpaceAtType0(position);
        } else if (contentType == 1) {
            return isSpaceAtType1(position);
        } else if (contentType == 2) {
            return isSpaceAtType2(position);
        } else if (contentType == 3) {
            return isSpaceAtType3(position);
        } else {
            return false;
        }
    }

    /**
     * Spaces go before positions 5, 10 and 15, and so on, giving groups of four.
     */
    private boolean isSpaceAtType1(int position) {
        return (position) % 5 == 0;
    }

    /**
     * Spaces go before positions 7, 12 and 17, and so on, giving a first group of six and then
     * groups of four.
     */
    private boolean isSpaceAtType2(int position) {
        if (position <= 6) return false;
        if (position == 7) {
            return true;
        } else {
            return (position - 2) % 5 == 0;
        }
    }

    /**
     * Spaces go before positions 3, 6 and 9, and so on, giving groups of two.
     */
    private boolean isSpaceAtType3(int position) {
        if (position <= 2) {
            return false;
        }
        return position % 3 == 0;
    }

    /**
     * Spaces go before positions 4, 9 and 14, and so on, giving a first group of three and then
     * groups of four.
     */
    private boolean isSpaceAtType0(int position) {
        if (position < 4) return false;
        if (position == 4) return true;
        return (position + 1) % 5 == 0;
    }

    /**
     * largeTextSize is taken from the view's size before index 0 overrides it for smallTextSize;
     * both are converted to sp. The watcher is added last, so the setup calls do not trigger
     * formatting.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DivisionEditText, 0, 0);
        contentType = a.getInt(2, 0);
        maxLength = a.getInt(1, 0);
        float defaultSize = getTextSize();
        largeTextSize = ConvertUtils.px2sp(defaultSize);
        defaultSize = a.getDimension(0, defaultSize);
        smallTextSize = ConvertUtils.px2sp(defaultSize);
        a.recycle();
        updateInputType();
        setSingleLine();
        addTextChangedListener(textWatcher);
    }

    public String getTextWithoutSpace() {
        String text = super.getText().toString();
        return text.replace(" ", "");
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
        updateInputType();
    }

    /**
     * Every input type change reapplies the DigitsKeyListener. While digits is still empty, as in
     * calls made by the superclass constructor, only the base input type applies.
     */
    @Override
    public void setInputType(int type) {
        super.setInputType(type);
        if (!TextUtils.isEmpty(digits)) {
            setKeyListener(DigitsKeyListener.getInstance(digits));
        }
    }
}
