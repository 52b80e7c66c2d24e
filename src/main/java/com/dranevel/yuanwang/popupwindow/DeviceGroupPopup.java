/*
 * Shows a centered popup that lists device groups under a title and reports the index of the
 * tapped row to a DeviceGroupListener. A static instance is created lazily. show stores the
 * activity context and the group list, inflates and shows the window, and dims the host window to
 * half alpha. It then sets the title, the adapter and the row click handler. Every dismissal runs
 * DismissHandler, which restores full alpha and clears the static instance, so the next
 * getInstance call builds a new object.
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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.DeviceGroupsBean;

import java.util.List;

import adapters.DeviceGroupAdapter;

public class DeviceGroupPopup {
    private PopupWindow popupWindow;
    private static DeviceGroupPopup instance;
    private DeviceGroupListener listener;
    private Context context;

    TextView titleText;
    ListView listView;
    private List<DeviceGroupsBean.ContentBean> groups;

    /**
     * Returns the cached instance, or a new one when none exists yet or DismissHandler has cleared
     * it.
     */
    public static DeviceGroupPopup getInstance() {
        if (instance == null) {
            instance = new DeviceGroupPopup();
        }
        return instance;
    }

    /**
     * 背景变暗
     *
     * @param bgAlpha 1，正常显示 0~1 背景逐渐变暗
     */
    public void setWindowAlpha(float bgAlpha) {
        // The stored context is cast to Activity, so show must receive an Activity; an alpha of
        // 0.5 fades the whole host window behind the popup.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void show(Context context, View showView,String title, List<DeviceGroupsBean.ContentBean> groups) {
        this.context = context;
        this.groups = groups;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_device_group, null);
        titleText = view.findViewById(R.id.address_txt_cancel);
        listView = view.findViewById(R.id.address_list_country);

        // The popup wraps its layout in both directions, and focusable true gives it key and touch
        // focus.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置弹出窗体显示时的动画
        popupWindow.setAnimationStyle(R.style.popup_center_anim);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置背景
        popupWindow.setBackgroundDrawable(dw);
        // Centered in the window that holds showView, with no offset.
        popupWindow.showAtLocation(showView, Gravity.CENTER, 0, 0);
        setWindowAlpha(0.5f);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so normal handling of the event
                // continues.
                return false;
            }
        });
        // Registered right after showing, so the alpha restore and the instance reset run on every
        // close path.
        popupWindow.setOnDismissListener(new DismissHandler());
        titleText.setText(title);



        // The adapter gets the same list reference that was stored in groups.
        DeviceGroupAdapter deviceGroupAdapter = new DeviceGroupAdapter(context, this.groups);
        // 加载 adapter
        listView.setAdapter(deviceGroupAdapter);
        // 点击条目后回调所选位置并关闭弹窗
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the zero-based adapter index, so tapping the third group passes 2;
                // setListener must have been called before any tap, and the popup closes only
                // after the listener returns.
                listener.onItemSelected(position);
                popupWindow.dismiss();
            }
        });

    }

    public void setListener(DeviceGroupListener listener) {
        this.listener = listener;
    }

    class DismissHandler implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            setWindowAlpha(1f);
            instance = null;
        }
    }

    public interface DeviceGroupListener {
        void onItemSelected(int position);
    }
}
