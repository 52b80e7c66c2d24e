package com.dranevel.yuanwang.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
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
        setContentView(onCreateContentView());
    }

    /**
     * Reuses the cached popup only while getContext() is non-null and its local class name matches the
     * given context's. Otherwise it builds a new one. The else branch casts context to Activity,
     * so callers must pass one.
     */
    public static NeedLoginPopup getInstance(Context context){
        if(instance == null || instance.getContext() == null){
            instance = new NeedLoginPopup(context);
        }else {
            boolean isInstance = ((Activity) context).getLocalClassName().equals(instance.getContext().getLocalClassName());
            if(!isInstance){
                instance = new NeedLoginPopup(context);
            }
        }

        return instance;
    }

    public View onCreateContentView() {
        // Content comes from popup_need_login.
        return createPopupById(R.layout.popup_need_login);
    }

    public void setListener(OnLoginClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(View popupContentView) {
        super.onViewCreated(popupContentView);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        // Integer math, multiplied before dividing: a value of 1080 gives 864, which is 80 percent
        // rounded down.
        setHeight(ScreenUtils.getScreenWidth()*8/10);
        setWidth(ScreenUtils.getScreenWidth()*8/10);
        setShowAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.pop_enter_anim_alpha));
        setDismissAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.pop_exit_anim_alpha));
        setBackPressEnable(false);
        ((TextView)findViewById(R.id.tv_tip)).setGravity(Gravity.CENTER);
        ((TextView)findViewById(R.id.tv_tip)).setText("身份已过期，请重新登录");
        // The listener is optional. dismiss() runs after it whether or not one is set.
        findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLoginClick(v);
                }
                dismiss();
            }
        });
    }

    public interface OnLoginClickListener{
        void onLoginClick(View v);
    }
}
