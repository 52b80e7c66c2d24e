/*
 * Shows a full-screen popup with one text field, used to add or edit a named entry, with a title
 * and an optional delete link chosen by a type code. Both show methods copy their arguments into
 * fields and then call showPopup(), which builds the view anew each time. Confirm sends the text
 * to the callback's onAddRoom for types 100 and 101, or to onEditGroup for 200 and 201. Delete
 * asks for confirmation in an AlertDialog and then calls onDeleteRoom, but only when groupCount is
 * 0 or less. Every dismissal restores the window opacity and clears the shared instance.
 */
package com.dranevel.yuanwang.popupwindow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;

import utils.MaxLengthFilter;

public class InputPopup implements View.OnClickListener {

    /**
     * Shared instance for getInstance(); InputDismissListener resets it to null on each dismissal.
     */
    private static InputPopup instance = null;

    TextView tvTitle;


    TextView tvDelete;


    EditText etInput;


    Button btnConfirm;


    Button btnCancel;

    private PopupWindow popupWindow;
    private Context context;
    private View anchorView;
    /**
     * 100 and 101 add, 200 and 201 edit. Any other value keeps the layout's own title, leaves
     * delete visible and makes confirm close the popup with no callback.
     */
    private int type;
    private String targetId;
    private String initialText;
    private InputCallback callback;
    /**
     * Set only by showWithGroupCount(); a fresh instance starts at 0, so show() leaves deletion
     * allowed.
     */
    private int groupCount = 0;


    public static InputPopup getInstance() {
        if (instance == null)
            instance = new InputPopup();
        return instance;
    }

    /**
     * Needs context, anchorView and type already set by one of the show methods; it inflates a new
     * view on every call.
     */
    private void showPopup() {
        View mPopupView = LayoutInflater.from(context).inflate(R.layout.popup_input, null);
        tvTitle = mPopupView.findViewById(R.id.tv_title);
        tvDelete = mPopupView.findViewById(R.id.tv_delete);
        etInput = mPopupView.findViewById(R.id.et_input);
        btnConfirm = mPopupView.findViewById(R.id.btn_confirm);
        btnCancel = mPopupView.findViewById(R.id.btn_cancel);
        tvDelete.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // The add types hide the delete link and start with an empty field; the edit types keep
        // delete visible and prefill the field with initialText.
        if (type == 100) {
            tvTitle.setText(R.string.add_room);
            tvDelete.setVisibility(View.GONE);
        }
        if (type == 101) {
            tvTitle.setText(R.string.add_group);
            tvDelete.setVisibility(View.GONE);
        }
        if (type == 200) {
            tvTitle.setText(R.string.edit_room);
            etInput.setText(initialText);
        }
        if (type == 201) {
            tvTitle.setText(R.string.edit_group);
            etInput.setText(initialText);
        }
        // setFilters replaces any filters set in the layout with only this MaxLengthFilter, built
        // with a limit of 16.
        InputFilter[] inputFilters = {new MaxLengthFilter(16)};
        etInput.setFilters(inputFilters);
        // MATCH_PARENT on both axes makes the popup cover the whole window, so its root view
        // receives background touches.
        popupWindow = new PopupWindow(mPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //解决遮盖软键盘的问题
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setAnimationStyle(R.style.dialog_animation);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        // Dims the host Activity until InputDismissListener restores it.
        setBackgroundAlpha(0.5F);

        // A background touch only hides the keyboard and clears focus; returning false leaves the
        // touch unconsumed, and the popup stays open.
        mPopupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etInput.getWindowToken(),0);
                etInput.clearFocus();
                return false;
            }
        });
        //弹窗消失监听
        popupWindow.setOnDismissListener(new InputDismissListener());

    }

    /**
     * 设置背景透明度
     */
    public void setBackgroundAlpha(float alpha) {
        // Casts context to Activity and sets the window alpha: 0.5 while open, 1.0 after
        // dismissal.
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity)context).getWindow().setAttributes(lp);
    }

    /**
     * 隐藏弹窗
     */
    public void dismissPopup() {
        if (popupWindow != null)
            popupWindow.dismiss();
    }

    /**
     * Same as show(), but also records groupCount, which the delete action checks before allowing
     * deletion.
     */
    public void showWithGroupCount(Context context, View anchorView, int type, String targetId, String initialText, int groupCount, InputCallback callback) {
        this.anchorView = anchorView;
        this.context = context;
        this.type = type;
        this.targetId = targetId;
        this.initialText = initialText;
        this.groupCount = groupCount;
        this.callback = callback;
        showPopup();
    }

    /**
     * Leaves groupCount at its current value, which is 0 on an instance newly created by
     * getInstance().
     */
    public void show(Context context, View anchorView, int type, String targetId, String initialText, InputCallback callback) {
        this.anchorView = anchorView;
        this.context = context;
        this.type = type;
        this.targetId = targetId;
        this.initialText = initialText;
        this.callback = callback;
        showPopup();
    }


    @Override
    public void onClick(View v) {
        // The keyboard is hidden before any button is handled, so it never stays up over the
        // dialog or after the popup closes.
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etInput.getWindowToken(),0);
        etInput.clearFocus();
        switch (v.getId()) {
            case R.id.tv_delete:
                // With groupCount 3, for example, only the toast appears and no confirmation
                // dialog opens.
                if (groupCount > 0) {
                    ToastUtils.showShort("请先删除当前车间下所有组别后，进行删除车间操作");
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(context)
                            .setMessage(R.string.make_sure_delete)
                            .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The callback runs first, then the popup closes, which
                                    // triggers InputDismissListener.
                                    callback.onDeleteRoom(targetId);
                                    popupWindow.dismiss();
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                    // Button colours are set after show() because an AlertDialog creates its
                    // buttons only once it is shown.
                    alertDialog.getButton(alertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.colorFontBlue, null));
                    alertDialog.getButton(alertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.gray4, null));
                }
                break;
            case R.id.btn_confirm:
                // Blankj's isEmpty treats null or zero length as empty, so text made only of
                // spaces still passes to the callback.
                if (StringUtils.isEmpty(etInput.getText())) {
                    ToastUtils.showShort("您还没有填写车间或组别");
                } else {
                    // The add and edit branches each send targetId together with the entered text.
                    if (type == 100 || type == 101) {
                        callback.onAddRoom(targetId, etInput.getText().toString());
                    } else if (type == 200 || type == 201) {
                        callback.onEditGroup(targetId, etInput.getText().toString());
                    }
                    popupWindow.dismiss();
                }
                break;
            case R.id.btn_cancel:
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * 弹窗消失监听
     */
    class InputDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            setBackgroundAlpha(1.0F);
            instance = null;
        }

    }

    /**
     * Implemented by the caller. Add types call onAddRoom, edit types call onEditGroup, and a
     * confirmed delete calls onDeleteRoom with targetId.
     */
    public interface InputCallback {
        void onEditGroup(String id, String inputText);

        void onAddRoom(String id, String inputText);

        void onDeleteRoom(String id);
    }
}
