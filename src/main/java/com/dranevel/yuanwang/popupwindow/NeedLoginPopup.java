package com.dranevel.yuanwang.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.a0_2;
import com.dranevel.yuanwang.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Shared popup that tells the user their login has expired, with a single login button.
 */
public class NeedLoginPopup extends BasePopupWindow {

    private OnLoginClickListener listener;

    private static NeedLoginPopup instance;

    public NeedLoginPopup(Context context){
        super(context);
    }

    /**
     * Reuses the cached popup only while n() is non-null and its local class name matches the
     * given context's. Otherwise it builds a new one. The else branch casts context to Activity,
     * so callers must pass one.
     */
    public static NeedLoginPopup getInstance(Context context){
        if(instance == null || instance.n() == null){
            instance = new NeedLoginPopup(context);
        }else {
            boolean isInstance = ((Activity) context).getLocalClassName().equals(instance.n().getLocalClassName());
            if(!isInstance){
                instance = new NeedLoginPopup(context);
            }
        }

        return instance;
    }

    @Override
    public View B() {
        // Content comes from popup_need_login.
        return h(R.layout.popup_need_login);
    }

    public void setListener(OnLoginClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void S(View popupContentView) {
        super.S(popupContentView);
        B0(Gravity.CENTER);
        t0(false);
        // Integer math, multiplied before dividing: a value of 1080 gives 864, which is 80 percent
        // rounded down.
        m0(a0_2.c()*8/10);
        l0(a0_2.c()*8/10);
        D0(AnimationUtils.loadAnimation(n(), R.anim.pop_enter_anim_alpha));
        g0(AnimationUtils.loadAnimation(n(), R.anim.pop_exit_anim_alpha));
        b0(false);
        ((TextView)l(R.id.tv_tip)).setGravity(Gravity.CENTER);
        ((TextView)l(R.id.tv_tip)).setText("身份已过期，请重新登录");
        // The listener is optional. i() runs after it whether or not one is set.
        l(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLoginClick(v);
                }
                i();
            }
        });
    }

    public interface OnLoginClickListener{
        void onLoginClick(View v);
    }
}
