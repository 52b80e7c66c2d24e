/*
 * Builds and shows a PopupWindow from a layout id, and can either fill a ListView with string
 * items or put click handlers on each child of the inflated view. Builder setters write straight
 * into a private CustomPopup, and create() runs createPopup; showAsDropDown and showAtLocation do
 * nothing until that has happened. createPopup inflates the content, binds item listeners, can dim
 * the host activity window, and sizes the popup. It then applies either modal or non-modal touch
 * handling. Item and child clicks, and any close of the PopupWindow, end in dismiss(), which
 * restores the activity window alpha.
 */
package com.dranevel.yuanwang.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dranevel.yuanwang.R;

import java.util.ArrayList;
import java.util.List;

import adapters.ItemAdapter;

public class CustomPopup implements PopupWindow.OnDismissListener {

    /**
     * Receives the clicked direct child of the content view; used only when the item list is
     * empty.
     */
    public interface ClickListener{
        void onChildClick(View view);
    }

    /**
     * Receives the zero-based row index clicked in the dropdown list.
     */
    public interface ItemSelectListener{
        void onItemSelected(int position);
    }

    private final Context context;
    /**
     * Log tag for the non-modal touch interceptor's out-of-bounds messages.
     */
    private String tag = CustomPopup.class.getSimpleName();
    private View contentView;
    private PopupWindow popupWindow;
    private Window window;
    /**
     * Requested size in pixels. If either stays 0, createPopup wraps the content and then
     * overwrites both with the measured size, so getWidth and getHeight report real values after
     * create().
     */
    private int width;
    private int height;
    private boolean focusable = true;
    private boolean outsideTouchable = true;
    private PopupWindow.OnDismissListener dismissListener;
    private View.OnTouchListener touchListener;
    private int layoutId = -1;// contentView布局
    /**
     * A value of -1 here, and in inputMode and softInputMode, means the PopupWindow default is
     * left untouched.
     */
    private int animStyle = -1;
    private boolean clippingEnabled = true;
    private boolean ignoreCheekPress = false;
    private int inputMode = -1;
    private int softInputMode = -1;
    private boolean touchable = true;// 是否处理事件
    /**
     * When true, createPopup lowers the activity window alpha to dimAmount, or to 0.7 unless
     * dimAmount lies strictly between 0 and 1.
     */
    private boolean dimBackground = false;
    private float dimAmount = 0;
    /**
     * The default true takes the plain-background path using focusable and outsideTouchable; false
     * installs back-key handling and out-of-bounds touch consumption instead.
     */
    private boolean modal = true; // 是否响应outsideTouchable
    private List<String> items = new ArrayList<>();
    private ItemAdapter adapter;
    private ItemSelectListener itemListener;
    private ClickListener clickListener;

    /**
     * Copies the optional settings onto the popup and skips those left at -1 or null.
     */
    private void applyWindowConfig(PopupWindow popupWindow) {
        popupWindow.setClippingEnabled(clippingEnabled);
        if (ignoreCheekPress) {
            popupWindow.setIgnoreCheekPress();
        }
        if (inputMode != -1) {
            popupWindow.setInputMethodMode(inputMode);
        }
        if (softInputMode != -1) {
            popupWindow.setSoftInputMode(softInputMode);
        }
        // createPopup later replaces this listener with setOnDismissListener(this); the stored
        // listener is still called from dismiss().
        if (dismissListener != null) {
            popupWindow.setOnDismissListener(dismissListener);
        }
        if (touchListener != null) {
            popupWindow.setTouchInterceptor(touchListener);
        }
        popupWindow.setTouchable(touchable);
    }

    private PopupWindow createPopup() {
        if (contentView == null) {
            // layoutId must be a valid layout whenever contentView is null; setLayoutId clears
            // contentView so that the new layout is inflated here.
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
        }
        // Listeners and the list adapter are attached before the PopupWindow is built and
        // measured.
        bindItemListeners();
        // The cast requires the Context passed to Builder to be an Activity.
        Activity activity = (Activity) contentView.getContext();
        if (activity != null && dimBackground) {
            // Example: a dimAmount of 0.4 gives 0.4, while the default 0, or 1.0, both give 0.7.
            float amount = dimAmount > 0f && dimAmount < 1.0f ? dimAmount : 0.7f;
            // The window is kept so that dismiss() can set its alpha back to 1.0.
            window = activity.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = amount;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(params);
        }
        // Both dimensions must be non-zero to be used. For example, width 300 with height 0 falls
        // back to WRAP_CONTENT for both.
        if (width != 0 && height != 0) {
            popupWindow = new PopupWindow(contentView, width,
                    height);
        } else {
            popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (animStyle != -1) {
            popupWindow.setAnimationStyle(animStyle);
        }
        applyWindowConfig(popupWindow);
        // Measuring with UNSPECIFIED gives the content's natural size, which the non-modal
        // interceptor below uses as its hit bounds.
        if (width == 0 || height == 0) {
            popupWindow.getContentView().measure(
                    View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            width = popupWindow.getContentView().getMeasuredWidth();
            height = popupWindow.getContentView().getMeasuredHeight();
        }
        // Routes every close through onDismiss and so through dismiss(). The PopupWindow.dismiss
        // call inside it is then skipped because isShowing is already false.
        popupWindow.setOnDismissListener(this);
        if (!modal) {
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(null);
            popupWindow.getContentView().setFocusable(true);
            popupWindow.getContentView().setFocusableInTouchMode(true);
            // The content view is made focusable in touch mode so that it receives the back key,
            // which closes the popup.
            popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        popupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int xPos = (int) event.getX();
                    int yPos = (int) event.getY();
                    // A down event outside the box from 0 to width-1 and 0 to height-1 is
                    // consumed, so nothing inside reacts and the popup stays open. With width 200,
                    // x = 200 already counts as outside.
                    if (event.getAction() == MotionEvent.ACTION_DOWN && (xPos < 0 || xPos >= width || yPos < 0 || yPos >= height)) {
                        Log.e(tag, "out side ");
                        Log.e(tag, "width:" + popupWindow.getWidth()
                                + "height:" + popupWindow.getHeight()
                                + " x:" + xPos + " y  :" + yPos);
                        return true;
                    } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        Log.e(tag, "out side ...");
                        return true;
                    }
                    return false;
                }
            });
        } else {
            popupWindow.setFocusable(focusable);
            // A transparent background is set so that outside touches can close the popup when
            // outsideTouchable is true.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setOutsideTouchable(outsideTouchable);
        }
        // Applies the flags changed above to the popup.
        popupWindow.update();
        return popupWindow;
    }

    /**
     * Does nothing unless at least one listener is set. With a non-empty items list, the layout
     * must contain a ListView with id dropdown_list. Otherwise contentView must be a ViewGroup,
     * and each direct child gets a click handler.
     */
    private void bindItemListeners() {
        if (itemListener == null && clickListener == null) return;
        if (items.size() != 0){
            ListView listView = (ListView) contentView.findViewById(R.id.dropdown_list);
            adapter = new ItemAdapter(context, items);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // After reporting the row, the popup closes through onDismiss.
                    itemListener.onItemSelected(position);
                    CustomPopup.this.onDismiss();
                }
            });
        }else {
            for (int i = 0; i < ((ViewGroup)contentView).getChildCount();i++){
                ((ViewGroup)contentView).getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onChildClick(v);
                        CustomPopup.this.onDismiss();
                    }
                });
            }
        }
    }

    @Override
    public void onDismiss() {
        dismiss();
    }

    /**
     * Only the fields set here can be configured; the rest keep their field defaults, so modal
     * stays true and dimming stays off.
     */
    public static class Builder {
        private CustomPopup popup;

        public Builder(Context context) {
            popup = new CustomPopup(context);
        }

        /**
         * Must run before showing. Calling it again builds a new PopupWindow and replaces the
         * stored reference.
         */
        public CustomPopup create() {
            popup.createPopup();
            return popup;
        }

        public Builder setAnimStyle(int animStyle) {
            popup.animStyle = animStyle;
            return this;
        }

        public Builder setItems(List<String> items){
            popup.items = items;
            return this;
        }

        public Builder setItemListener(ItemSelectListener itemSelectListener){
            popup.itemListener = itemSelectListener;
            return this;
        }

        public Builder setLayoutId(int layoutId) {
            popup.layoutId = layoutId;
            popup.contentView = null;
            return this;
        }

        public Builder setClickListener(ClickListener listener){
            popup.clickListener = listener;
            return this;
        }

    }

    /**
     * Notifies the stored listener, restores the activity window to full alpha, and then closes
     * the PopupWindow only if it is still showing.
     */
    public void dismiss() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = 1.0f;
            window.setAttributes(params);
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * The configured height, or the measured height once create() has run with a zero dimension.
     */
    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Private, so instances come only from Builder.
     */
    private CustomPopup(Context context) {
        this.context = context;
    }

    /**
     * Does nothing before create(), while popupWindow is still null.
     */
    public CustomPopup showAsDropDown(View anchor, int xoff, int yoff) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        }
        return this;
    }

    /**
     * Does nothing before create(), while popupWindow is still null.
     */
    public CustomPopup showAtLocation(View parent, int gravity, int x, int y) {
        if (popupWindow != null) {
            popupWindow.showAtLocation(parent, gravity, x, y);
        }
        return this;
    }
}
