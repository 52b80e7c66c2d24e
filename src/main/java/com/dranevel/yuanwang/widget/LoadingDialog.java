/*
 * Dialog that shows the dialog_loading layout in the given theme and lets callers change its
 * single line of text.
 */
package com.dranevel.yuanwang.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.dranevel.yuanwang.R;

/**
 * Progress indicator with one line of text; the text reads R.string.loading until setMessage.
 */
public class LoadingDialog extends Dialog {
    private final TextView messageView;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_loading);
        // The text view is looked up only after setContentView, because the layout is not inflated
        // before that.
        messageView = findViewById(R.id.tv_loading_message);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
