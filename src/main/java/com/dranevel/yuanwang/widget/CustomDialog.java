/*
 * Builds a popup dialog in two steps. Builder setters store settings on a private CustomDialog,
 * and create turns them into a focusable PopupWindow. show and dismiss then work on that window,
 * so show must come after create, and dismiss does nothing before it. Settings changed after
 * create do not reach the window.
 */
package com.dranevel.yuanwang.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A dialog shown through a PopupWindow: the given content at the given size, the host window
 * dimmed by the dim amount while it shows.
 */
public class CustomDialog {
    private final Context context;
    private View contentView;
    private int width;
    private int height;
    private boolean cancelable;
    private float dimAmount;
    /**
     * -1 means no animation style is set, so the window keeps its default.
     */
    private int animStyle = -1;
    private PopupWindow.OnDismissListener onDismissListener;
    private PopupWindow popupWindow;

    /**
     * Only Builder makes instances.
     */
    private CustomDialog(Context context) {
        this.context = context;
    }

    /**
     * Shown on the activity's window: the parent may already be off screen (a closed popup).
     */
    public CustomDialog show(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), gravity, x, y);
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        // Dimming works through the activity window's alpha. A dimAmount of 0.4 gives alpha 0.6,
        // and 0 leaves the window opaque.
        lp.alpha = 1f - dimAmount;
        ((Activity) context).getWindow().setAttributes(lp);
        return this;
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Each Builder owns one CustomDialog. Calling create again builds a new PopupWindow that
     * replaces the old one on the same dialog.
     */
    public static class Builder {
        private final CustomDialog dialog;

        public Builder(Context context) {
            dialog = new CustomDialog(context);
        }

        public Builder setContentView(View contentView) {
            dialog.contentView = contentView;
            return this;
        }

        public Builder setSize(int width, int height) {
            dialog.width = width;
            dialog.height = height;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.cancelable = cancelable;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            dialog.dimAmount = dimAmount;
            return this;
        }

        public Builder setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
            dialog.onDismissListener = onDismissListener;
            return this;
        }

        public Builder setAnimStyle(int animStyle) {
            dialog.animStyle = animStyle;
            return this;
        }

        public CustomDialog create() {
            // The last argument makes the popup focusable, so it takes focus from the activity
            // while it shows.
            PopupWindow popupWindow = new PopupWindow(dialog.contentView, dialog.width, dialog.height, true);
            if (dialog.animStyle != -1) {
                popupWindow.setAnimationStyle(dialog.animStyle);
            }
            // Outside taps close it only when cancelable.
            popupWindow.setOutsideTouchable(dialog.cancelable);
            // A fully transparent background, so nothing is drawn around the content view.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setOnDismissListener(dialog.onDismissListener);
            dialog.popupWindow = popupWindow;
            return dialog;
        }
    }
}
