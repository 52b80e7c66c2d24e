/*
 * Shows a full-width bottom sheet holding a four-column RecyclerView and leaves filling it to the
 * caller through getRecyclerView. show stores the context, dims the host window, registers the
 * dismiss handler and sets the grid layout manager; no adapter is set here. A touch that reaches
 * the sheet's root view dismisses the sheet and nulls its reference. Dismissal restores window
 * alpha and clears the static instance.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranevel.yuanwang.R;

public class GridPopup {
    private PopupWindow popupWindow;
    private static GridPopup instance;
    private RecyclerView recyclerView;
    private Context context;

    public static GridPopup getInstance() {
        if (instance == null) {
            instance = new GridPopup();
        }
        return instance;
    }

    /**
     * 背景变暗
     *
     * @param bgAlpha 1，正常显示 0~1 背景逐渐变暗
     */
    public void setWindowAlpha(float bgAlpha) {
        // The context is cast to Activity; the alpha applies to the whole host window.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Null until show has run, so an adapter can be attached only after show; after a dismissal,
     * getInstance returns a new object whose list is null again.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void show(final Context context, View showView) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_grid, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置弹出窗体显示时的动画
        popupWindow.setAnimationStyle(R.style.popup_bottom_anim);
        // A fully transparent background lets the layout's own background show.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置背景
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation(showView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        setWindowAlpha(0.5f);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The null and isShowing checks keep later events in the same gesture from
                // dismissing twice once the field has been cleared.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    // With the field null, a later dismiss call does nothing.
                    popupWindow = null;
                }
                // The touch is left unconsumed so normal handling continues.
                return false;
            }
        });
        popupWindow.setOnDismissListener(new DismissHandler());
        recyclerView = view.findViewById(R.id.recycler_grid);
        // With four columns, ten items lay out as rows of 4, 4 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    class DismissHandler implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            setWindowAlpha(1f);
            instance = null;
        }
    }
}
