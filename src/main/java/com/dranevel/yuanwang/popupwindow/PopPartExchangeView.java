/*
 * A BasePopupWindow that offers two choices. It sits to the left of its anchor, vertically
 * centered, and slides in from the right and out to the right over 200 ms. Each choice calls the
 * matching ExchangeListener method and then closes the popup; without a listener, taps leave it
 * open.
 */
package com.dranevel.yuanwang.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.dranevel.yuanwang.R;

import razerdp.basepopup.BasePopupWindow;

public class PopPartExchangeView extends BasePopupWindow {

    TextView tvFirst;
    TextView tvSecond;

    private ExchangeListener listener;

    public PopPartExchangeView(Context context) {
        super(context);
        // Sets the content layout here; onViewCreated then wires the layout's two text views.
        setContentView(onCreateContentView());
    }
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_part_exchange_view);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Moves from its own position to one own width to the right, along the x axis only.
        TranslateAnimation upAnima = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        upAnima.setDuration(200);
        return upAnima;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Starts one own width to the right and ends in place.
        TranslateAnimation upAnima = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        upAnima.setDuration(200);
        return upAnima;
    }


    public void setListener(ExchangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // Shifts the popup 10 further left of the anchor.
        setOffsetX(-10);
        tvFirst = (TextView) findViewById(R.id.tv_first);
        tvSecond = (TextView) findViewById(R.id.tv_second);
        tvFirst.setOnClickListener(v->onFirstClick(v));
        tvSecond.setOnClickListener(v->onSecondClick(v));
    }

    private void onFirstClick(View v){
        if (listener != null){
            listener.onFirstSelected();
            dismiss();
        }
    }

    private void onSecondClick(View v){
        if (listener != null){
            listener.onSecondSelected();
            dismiss();
        }
    }

    public interface ExchangeListener{
        void onFirstSelected();
        void onSecondSelected();
    }
}
