/*
 * Shows a full-width bottom popup where the user picks one of two payment options and presses pay.
 * show() dims the activity to half alpha, resets the selection to the second option, finds the
 * views and sets the title. onClick moves the check marks and, on pay, calls the PayListener
 * method for the selected option. Closing the popup restores the window alpha and clears the
 * shared instance from getInstance.
 */
package com.dranevel.yuanwang.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.dranevel.yuanwang.R;

import util.ClickGuard;

public class PopPayWayTool implements View.OnClickListener {

    /**
     * Set back to null by PayDismissListener.
     */
    private static PopPayWayTool instance;

    private Context context;
    private PopupWindow popupWindow;
    private LinearLayout layoutFirst;
    private LinearLayout layoutSecond;
    private Button btnPay;
    private TextView tvTitle;
    private ImageView ivCheckFirst;
    private ImageView ivCheckSecond;
    /**
     * 1 means the first option and 2 the second; -1 holds only before the first show(), because
     * show() sets 2.
     */
    private int payType = -1;
    private PayListener payListener;

    public interface PayListener{
        void onPayFirst();
        void onPaySecond();
    }

    public static PopPayWayTool getInstance() {
        if (instance == null) {
            instance = new PopPayWayTool();
        }
        return instance;
    }

    /**
     * Requires an Activity context; 0.5 is used while showing and 1.0 after the popup closes.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * Null before show(). Pressing pay does not close the popup, so callers can dismiss it through
     * this.
     */
    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void show(final Context context, View parent,String title,PayListener payListener) {
        this.context = context;
        this.payListener = payListener;
        // Resets the selection to the second option on every show; the check mark images start as
        // the layout defines them.
        payType = 2;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_pay_way, null);
        popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setAnimationStyle(R.style.pay_way_anim);
        ColorDrawable cd = new ColorDrawable(Color.WHITE);
        popupWindow.setBackgroundDrawable(cd);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        setWindowAlpha(0.5f);
        // Returns false, so touches on the root view continue to normal handling.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
               return false;
            }
        });
        popupWindow.setOnDismissListener(new PayDismissListener());
        layoutFirst = (LinearLayout) view.findViewById(R.id.layout_first);
        layoutSecond = (LinearLayout) view.findViewById(R.id.layout_second);
        btnPay = (Button) view.findViewById(R.id.btn_pay);
        ivCheckFirst = (ImageView) view.findViewById(R.id.iv_check_first);
        ivCheckSecond = (ImageView) view.findViewById(R.id.iv_check_second);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        layoutFirst.setOnClickListener(this);
        layoutSecond.setOnClickListener(this);
        btnPay.setOnClickListener(this);
        tvTitle.setText(title);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped.
        if (ClickGuard.isFastClick()){
            return;
        }
        switch (v.getId()){
            // Choosing an option only moves the check mark; nothing is reported until pay is
            // pressed.
            case R.id.layout_first:
                payType = 1;
                ivCheckSecond.setVisibility(View.INVISIBLE);
                ivCheckFirst.setVisibility(View.VISIBLE);
                break;
            case R.id.layout_second:
                payType = 2;
                ivCheckSecond.setVisibility(View.VISIBLE);
                ivCheckFirst.setVisibility(View.INVISIBLE);
                break;
            // Reports the current selection and leaves the popup open.
            case R.id.btn_pay:
                if (payType == -1){
                    ToastUtils.showShort("请选择支付方式");
                }else if (payType == 1){
                    payListener.onPayFirst();
                }else if (payType == 2){
                    payListener.onPaySecond();
                }
                break;
        }
    }

    /**
     * Restores full alpha and clears the shared instance so the next getInstance builds a new
     * tool.
     */
    class PayDismissListener implements PopupWindow.OnDismissListener{

        @Override
        public void onDismiss() {
            PopPayWayTool.this.setWindowAlpha(1.0f);
            PopPayWayTool.instance = null;
        }
    }
}
