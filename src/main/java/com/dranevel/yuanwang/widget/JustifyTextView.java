/*
 * Wraps the text into lines that fit the view's content width by inserting hard line breaks
 * between characters, so a break can fall anywhere, not only at spaces. setAdaptiveText shows the
 * raw text first, then swaps in the wrapped copy. Paragraphs that already fit are kept whole, and
 * longer ones are split by summing measured character widths.
 */
package com.dranevel.yuanwang.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class JustifyTextView extends AppCompatTextView {

    public JustifyTextView(Context context) {
        super(context);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JustifyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 按可用宽度逐字符折行
    private String justifyText(TextView field) {
        String text = field.getText().toString();

        Paint paint = field.getPaint();
        // Content width; setAdaptiveText waits for layout when it is still 0.
        float width = field.getWidth() - field.getPaddingLeft() - field.getPaddingRight();

        //deal with hard returns
        text = text.replaceAll("\r", "");
        // Each paragraph is wrapped on its own, and split drops trailing empty strings, so
        // trailing blank lines are not kept.
        String[] paragraphs = text.split("\n");

        StringBuilder sb = new StringBuilder();

        float cw = 0;
        for (String p : paragraphs) {
            float pw = paint.measureText(p);

            if (pw <= width) {
                sb.append(p);
            } else {
                int end;
                cw = 0;
                for (end = 0; end != p.length(); ++end) {
                    char c = p.charAt(end);
                    float lineWidth = cw;
                    cw += paint.measureText(String.valueOf(c));

                    // 空行中放不下的字符也直接放入，避免无限循环
                    if (cw <= width || lineWidth == 0) {
                        sb.append(c);
                    } else {
                        sb.append("\n");
                        // On overflow a break is emitted and end steps back, so the loop's ++end
                        // retries the same character on the new line. Example with width 100 and
                        // 40 px per character: characters 1 and 2 reach 80, character 3 gives 120,
                        // so a break goes in and character 3 starts the next line at 40.
                        end--;
                        cw = 0;
                    }
                }
            }
            sb.append("\n");
        }
        if (sb.length() > 0) {
            // Removes the newline appended after the last paragraph.
            sb.setLength(sb.length() - 1);
        }

        return sb.toString();
    }

    public void setAdaptiveText(String adaptiveText) {
        setText(adaptiveText);
        if (getWidth() == 0) {
            // With no width yet, post defers the wrap, so it measures whatever width the view has
            // when the runnable runs.
            post(() -> setText(justifyText(this)));
        } else {
            setText(justifyText(this));
        }
    }
}
