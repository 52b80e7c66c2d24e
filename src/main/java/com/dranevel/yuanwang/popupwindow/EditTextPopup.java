/*
 * Shows a full-size dialog with a text field filled with a given value and rename and cancel
 * buttons, and reports the outcome to an EditTextListener. show stores the context and the
 * original text, builds a CustomDialog through its builder with a 0.5 dim amount, then binds the
 * views and fills the field. On rename, text identical to the original is reported as null and any
 * other text as the new string. Every button tap first hides the soft keyboard. Dismissal restores
 * window alpha and clears both the static instance and the listener, so each show needs its own
 * setListener call.
 */
package com.dranevel.yuanwang.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.CustomDialog;

public class EditTextPopup implements View.OnClickListener {
    private CustomDialog dialog;
    private static EditTextPopup instance;
    private EditTextListener listener;
    private EditText inputField;
    private Button cancelButton;
    private Button confirmButton;

    private Context context;

    private String originalText;

    /**
     * Returns the cached instance, or builds a new one after DismissHandler has cleared it.
     */
    public static EditTextPopup getInstance() {
        if (instance == null) {
            instance = new EditTextPopup();
        }
        return instance;
    }

    /**
     * 背景变暗
     *
     * @param bgAlpha 1，正常显示 0~1 背景逐渐变暗
     */
    public void setWindowAlpha(float bgAlpha) {
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // FLAG_DIM_BEHIND is added even on the restore call with 1f; lp.alpha sets the host
        // window's transparency, and context must be an Activity.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show(Context context, View showView, String text) {
        this.context = context;
        this.originalText = text;

        View view = LayoutInflater.from(context).inflate(R.layout.popup_edit_text, null);
        // DismissHandler is registered through the builder, so the alpha restore and the reset of
        // the instance and listener run when the dialog closes.
        dialog =  new CustomDialog.Builder(context)
                //设置dialog布局
                .setContentView(view)
                //设置宽高
                .setSize(-1, -1)
                //设置是否可取消
                .setCancelable(true)
                //设置黑暗度
                .setDimAmount(0.5f)
                //设置弹窗消失监听
                .setOnDismissListener(new DismissHandler())
                //设置动画
                .setAnimStyle(R.style.popup_center_anim)
                //创建CustomDialog
                .create()
                //展开
                .show(showView, Gravity.CENTER, 0, 0);
        // A touch on the dialog's root hides the keyboard; inputField is assigned below, but
        // touches arrive only after show returns, and returning false lets the touch carry on.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
                return false;
            }
        });

        // Views are bound after the dialog is shown; the touch and click handlers read inputField
        // only later, once these assignments have run.
        inputField = view.findViewById(R.id.et_nickname);
        confirmButton = view.findViewById(R.id.btn_rename);
        cancelButton = view.findViewById(R.id.btn_cancel);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // originalText is kept so that onClick can detect an unchanged value.
        inputField.setText(originalText);
    }


    public void setListener(EditTextListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before either branch, so it does not stay over the host screen
        // once the dialog closes.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
        switch (v.getId()) {
            case R.id.btn_cancel:
                // The listener must be set before cancel is tapped.
                listener.cancel();
                dialog.dismiss();
                break;
            case R.id.btn_rename:
                String inputName = inputField.getText().toString();
                // The comparison is exact and case-sensitive: with original "Loom", typing "Loom"
                // sends null, while "loom" or "Loom " is sent as typed.
                if (inputName.equals(originalText)) {
                    listener.onConfirm(null);
                } else
                    listener.onConfirm(inputName);
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Unlike the other popups here, it also drops the listener, so a stale callback is not kept
     * once the dialog closes.
     */
    class DismissHandler implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            setWindowAlpha(1f);
            instance = null;
            listener = null;
        }
    }

    public interface EditTextListener {
        void onConfirm(String inputName);

        void cancel();
    }
}
