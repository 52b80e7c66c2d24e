/*
 * Shows a full-width bottom sheet naming a file taken from a backslash-separated path, with two
 * buttons that return the path to a FileNameListener. show stores the context, path and an extra
 * string, dims the host window, and binds the views. It then derives the display name with
 * extractFileName and writes it into the title. One button calls onSelect(path) and the other
 * calls onConfirm(path, extra); both dismiss the sheet first and are throttled by ClickGuard.
 * Dismissal restores window alpha and clears the static instance.
 */
package com.dranevel.yuanwang.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dranevel.yuanwang.R;

import util.ClickGuard;

public class FileNamePopup implements View.OnClickListener {
    private PopupWindow popupWindow;
    private static FileNamePopup instance;
    TextView confirmButton;
    TextView selectButton;
    TextView flowerText;
    private View anchorView;
    private Context context;

    private String path;
    private String extra;

    private String fileName;
    private FileNameListener listener;

    public static FileNamePopup getInstance() {
        if (instance == null) {
            instance = new FileNamePopup();
        }
        return instance;
    }

    /**
     * Splits on the last backslash only: "a\b\c.txt" gives "c.txt". A path with no backslash,
     * including one with forward slashes, is returned whole. path must be non-null.
     */
    private String extractFileName(String path) {
        String temp = path;
        if(temp.lastIndexOf("\\") != -1) {
            // The substring starts just after the separator, so a path ending in a backslash
            // yields an empty name.
            temp = temp.substring(temp.lastIndexOf("\\") + 1,temp.length());
            // The field is set only in the backslash case; show assigns the return value as well,
            // so both cases end up in fileName.
            fileName = temp;
        }
        return temp;
    }

    /**
     * Reads the fileName field, so it must run after extractFileName in show.
     */
    private void updateFlowerText() {
        flowerText.setText("花型：" + fileName);
    }

    /**
     * 背景变暗
     *
     * @param bgAlpha 1，正常显示 0~1 背景逐渐变暗
     */
    public void setWindowAlpha(float bgAlpha) {
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // FLAG_DIM_BEHIND is added on every call; context must be an Activity for these casts.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void show(Context context, View showView,String path,String extra) {
        this.context = context;
        this.path = path;
        this.extra = extra;
        anchorView = showView;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_file_name, null);
        // The sheet spans the window width and wraps its layout's height; focusable true gives it
        // key and touch focus.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置弹出窗体显示时的动画
        popupWindow.setAnimationStyle(R.style.popup_bottom_anim);
        ColorDrawable dw = new ColorDrawable(0xffffffff);
        //设置背景
        popupWindow.setBackgroundDrawable(dw);
        // Pinned to the bottom edge of the window holding the anchor.
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        setWindowAlpha(0.5f);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setOnDismissListener(new DismissHandler());
        // These lookups must precede updateFlowerText, which writes into flowerText.
        flowerText = view.findViewById(R.id.txt_title);
        confirmButton = view.findViewById(R.id.txt_confirm);
        selectButton = view.findViewById(R.id.txt_select_other);
        confirmButton.setOnClickListener(this);
        selectButton.setOnClickListener(this);
        fileName = extractFileName(this.path);
        updateFlowerText();
    }

    public void setListener(FileNameListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored, so the listener is not called twice for one sheet.
        if(ClickGuard.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.txt_confirm:
                // Dismissing first runs DismissHandler, which restores alpha and resets the
                // singleton before the listener runs; path and extra are still read from this
                // object.
                popupWindow.dismiss();
                listener.onSelect(path);
                break;
            case R.id.txt_select_other:
                popupWindow.dismiss();
                // This button calls onConfirm, passing extra along with the full path rather than
                // the extracted name.
                listener.onConfirm(path,extra);
                break;
            default:
                break;
        }
    }

    class DismissHandler implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            setWindowAlpha(1f);
            instance = null;
        }
    }

    public interface FileNameListener {
        void onSelect(String name);

        void onConfirm(String name,String extra);
    }
}
