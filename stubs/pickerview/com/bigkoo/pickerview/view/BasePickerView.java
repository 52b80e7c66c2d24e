// Stand-in for Android-PickerView's BasePickerView (com.contrarywind:Android-PickerView, not served):
// the picker always shows as a plain dialog with 确定/取消 buttons.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnDismissListener;

public abstract class BasePickerView {
    protected final Context context;
    private final String title;
    private final boolean outSideCancelable;
    private AlertDialog dialog;
    private OnDismissListener onDismissListener;

    BasePickerView(Context context, String title, boolean outSideCancelable) {
        this.context = context;
        this.title = title;
        this.outSideCancelable = outSideCancelable;
    }

    abstract View createContent();

    abstract void onSubmit();

    public void show() {
        // Unlike the library, which keeps one picker and ignores show() while showing, each call
        // here opens a new dialog; dismiss() closes only the newest.
        dialog = new AlertDialog.Builder(context).setTitle(title).setView(createContent())
                .setPositiveButton("确定", (d, which) -> onSubmit())
                .setNegativeButton("取消", null).create();
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.setOnDismissListener(d -> {
            if (onDismissListener != null) onDismissListener.onDismiss(this);
        });
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
}
