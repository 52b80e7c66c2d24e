/*
 * Shows a full-width bottom sheet presenting one name, with cancel and confirm buttons that both
 * hand that name back to a FlowerTypeListener. show stores the context and the name, dims the host
 * window, binds the title and buttons, then writes the name into the title. Each button dismisses
 * the sheet before calling the listener. Dismissal restores window alpha and clears the static
 * instance. Unlike the device and file sheets, clicks here pass through no ClickGuard check, so a
 * quick double tap can reach the listener twice.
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

public class FlowerTypePopup implements View.OnClickListener {
    private PopupWindow popupWindow;
    private static FlowerTypePopup instance;
    TextView cancelButton;
    TextView selectButton;
    TextView flowerText;
    private View anchorView;
    private Context context;

    private String flowerName;
    private FlowerTypeListener listener;

    /**
     * Returns the cached instance, or a new one after a dismissal has cleared it.
     */
    public static FlowerTypePopup getInstance() {
        if (instance == null) {
            instance = new FlowerTypePopup();
        }
        return instance;
    }

    private void updateFlowerText() {
        // String concatenation turns a null name into the text null after the prefix.
        flowerText.setText("花型：" + flowerName);
    }

    /**
     * 背景变暗
     *
     * @param bgAlpha 1，正常显示 0~1 背景逐渐变暗
     */
    public void setWindowAlpha(float bgAlpha) {
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // FLAG_DIM_BEHIND is added on every call; lp.alpha at 0.5 fades the host window and 1f
        // restores it.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void show(Context context, View showView,String name) {
        this.context = context;
        this.flowerName = name;
        anchorView = showView;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_flower_type, null);
        // The sheet is full width, with its height following the layout.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置弹出窗体显示时的动画
        popupWindow.setAnimationStyle(R.style.popup_bottom_anim);
        ColorDrawable dw = new ColorDrawable(0xffffffff);
        //设置背景
        popupWindow.setBackgroundDrawable(dw);
        // Pinned to the bottom edge of the window that holds the anchor view.
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        setWindowAlpha(0.5f);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Registered right after showing, so the alpha restore runs on every close path.
        popupWindow.setOnDismissListener(new DismissHandler());
        // Bound after showing; updateFlowerText at the end depends on flowerText.
        flowerText = view.findViewById(R.id.txt_title);
        cancelButton = view.findViewById(R.id.txt_cancel);
        selectButton = view.findViewById(R.id.txt_yes);
        cancelButton.setOnClickListener(this);
        selectButton.setOnClickListener(this);
        updateFlowerText();
    }

    public void setListener(FlowerTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_cancel:
                // Dismissal runs first, restoring alpha and clearing the singleton; the listener
                // then receives the name given to show.
                popupWindow.dismiss();
                listener.onCancel(flowerName);
                break;
            case R.id.txt_yes:
                popupWindow.dismiss();
                // The confirm button reports the same name as cancel; only the callback differs.
                listener.onSelect(flowerName);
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

    public interface FlowerTypeListener {
        void onSelect(String name);

        void onCancel(String name);
    }
}
