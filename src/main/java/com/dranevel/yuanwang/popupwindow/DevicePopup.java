/*
 * Shows a full-width bottom sheet with a device's name and IP and two actions. Cancel notifies the
 * listener. Rename closes this sheet and opens EditTextPopup with the current name filled in. show
 * stores the activity context, name and IP, dims the host window, then binds the views and writes
 * the text. A changed name from the edit dialog is passed on through onSelect; an unchanged one
 * arrives as null and is dropped. ClickGuard filters out rapid repeat taps, and every dismissal
 * restores window alpha and clears the static instance.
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

public class DevicePopup implements View.OnClickListener {
    private PopupWindow popupWindow;
    private static DevicePopup instance;
    TextView cancelButton;
    TextView selectButton;
    TextView nameText;
    TextView ipText;
    private View anchorView;
    private Context context;

    private String name;
    private String ip;
    private DevicePopupListener listener;

    public static DevicePopup getInstance() {
        if (instance == null) {
            instance = new DevicePopup();
        }
        return instance;
    }

    /**
     * Must run after show has bound nameText and ipText; for name "A1" the first view reads the
     * localized device-name label, a full-width colon, then A1.
     */
    private void updateText() {
        nameText.setText(context.getString(R.string.text_device_name) + "：" + name);
        ipText.setText("IP：" + ip);
    }

    /**
     * 背景变暗
     *
     * @param bgAlpha 1，正常显示 0~1 背景逐渐变暗
     */
    public void setWindowAlpha(float bgAlpha) {
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // FLAG_DIM_BEHIND is added on every call, including the restore call with 1f, and is not
        // cleared here; lp.alpha then sets the host window's transparency.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void show(Context context, View showView, String name, String ip) {
        this.context = context;
        this.name = name;
        this.ip = ip;
        anchorView = showView;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_device, null);
        // MATCH_PARENT width makes the sheet span the window; the height follows the layout.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置弹出窗体显示时的动画
        popupWindow.setAnimationStyle(R.style.popup_bottom_anim);
        // An opaque white background sits behind the sheet's content.
        ColorDrawable dw = new ColorDrawable(0xffffffff);
        //设置背景
        popupWindow.setBackgroundDrawable(dw);
        // BOTTOM with CENTER_HORIZONTAL pins the sheet to the bottom edge; the anchor view only
        // identifies which window to show in.
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        setWindowAlpha(0.5f);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setOnDismissListener(new DismissHandler());
        // Views are looked up after showing, and updateText at the end relies on these
        // assignments.
        selectButton = view.findViewById(R.id.device_yes);
        cancelButton = view.findViewById(R.id.device_cancel);
        nameText = view.findViewById(R.id.device_name);
        ipText = view.findViewById(R.id.device_ip);
        selectButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        updateText();
    }

    public void setListener(DevicePopupListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Drops a tap that ClickGuard judges too close to the previous one, so a double tap cannot
        // open two edit dialogs.
        if(ClickGuard.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.device_cancel:
                // The cancel button acts only when a listener is set; without one the sheet stays
                // open.
                if (listener != null) {
                    listener.onCancel();
                    popupWindow.dismiss();
                }
                break;
            case R.id.device_yes:
                //打开编辑弹窗修改名称
                popupWindow.dismiss();
                // nameText serves as the anchor and the current name becomes the prefilled text.
                EditTextPopup.getInstance().show(context, nameText, name);
                // The listener is set after show, which works because EditTextPopup reads it only
                // when one of its buttons is tapped.
                EditTextPopup.getInstance().setListener(new EditTextPopup.EditTextListener() {
                    @Override
                    public void onConfirm(String name) {
                        // EditTextPopup sends null when the text equals the original, so an
                        // unchanged name never reaches onSelect.
                        if (name == null) {
                            return;
                        }
                        listener.onSelect(name);
                    }

                    @Override
                    public void cancel() {
                    }
                });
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

    public interface DevicePopupListener {
        void onSelect(String toName);

        void onCancel();
    }
}
