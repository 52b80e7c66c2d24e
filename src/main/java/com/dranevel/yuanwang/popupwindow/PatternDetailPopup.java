/*
 * Shows a centered popup, half the screen tall, with a title and a list whose rows the caller
 * supplies on request. show stores the context, title and listener, then builds and shows the
 * window. It then calls setupList, which prepares the state view and adapter and fires
 * listener.onRequest. The caller answers by passing the result to setContent, which picks the
 * state view's state and hands the rows to the adapter. Retry buttons in states 10004 and 10003
 * move the view back to 10002 and request again. Dismissal restores alpha, clears the static
 * instance and calls onClosed.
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

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.PatternTransmitDetailBean;
import com.dranevel.yuanwang.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import adapters.PatternAdapter;
import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;
import util.ClickGuard;

public class PatternDetailPopup {
    private PopupWindow popupWindow;
    private static PatternDetailPopup instance;
    private PatternDetailListener listener;
    private Context context;
    /**
     * Starts as an empty list in show and is replaced on each setContent.
     */
    private List<PatternTransmitDetailBean.ContentBean> content;

    MyRecyclerView recyclerView;
    TextView titleText;
    SimpleMultiStateView stateView;

    private String title;

    /**
     * Created in setupList, so setContent works only after show has run.
     */
    private PatternAdapter adapter;

    private void requestData() {
        // Every load goes through the listener, so show must be given a non-null one.
        listener.onRequest();
    }

    public static PatternDetailPopup getInstance() {
        if (instance == null) {
            instance = new PatternDetailPopup();
        }
        return instance;
    }

    /**
     * The state is set to 10002 and the adapter attached before the request, so a reply that
     * arrives even during onRequest finds both ready.
     */
    private void setupList() {
        setupStateView(stateView);
        adapter = new PatternAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        requestData();
    }

    private void setupStateView(final SimpleMultiStateView stateView) {
        // The inflate listener wires the retry button whenever a state view is inflated; the
        // layouts for 10004 and 10003 must both contain retry_button.
        stateView.setOnInflateListener(new MultiStateView.OnInflateListener() {
            @Override
            public void onInflate(int viewState, View inflatedView) {
                if (viewState == 10004) {
                    View button = inflatedView.findViewById(R.id.retry_button);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Rapid repeat taps are ignored so one retry sends one request.
                            if(ClickGuard.isFastClick()) {
                                return;
                            }
                            // Switching to 10002 before re-requesting moves the view out of the
                            // retry state while the answer is pending.
                            stateView.setViewState(10002);
                            requestData();
                        }
                    });

                } else if (viewState == 10003) {
                    View button = inflatedView.findViewById(R.id.retry_button);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(ClickGuard.isFastClick()) {
                                return;
                            }
                            stateView.setViewState(10002);
                            requestData();
                        }
                    });
                }
            }
        });
        // The initial state, set before the first request.
        stateView.setViewState(10002);
    }

    /**
     * 背景变暗
     *
     * @param bgAlpha 1，正常显示 0~1 背景逐渐变暗
     */
    public void setWindowAlpha(float bgAlpha) {
        // The context is cast to Activity; lowering alpha fades the host window behind the popup.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void show(Context context, View showView,String code,String title, PatternDetailListener listener) {
        this.context = context;
        this.title = title;
        this.listener = listener;
        content = new ArrayList<>();
        View view = LayoutInflater.from(context).inflate(R.layout.popup_pattern_detail, null);
        recyclerView = view.findViewById(R.id.recyclerview);
        titleText = view.findViewById(R.id.txt_title);
        stateView = (SimpleMultiStateView) view.findViewById(R.id.state_view);

        // The popup wraps the layout's width, and its height is replaced on the next lines.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View contentView = popupWindow.getContentView();
        contentView.measure(0, 0);
        // Height is half of the screen height: 1920 gives 960.
        popupWindow.setHeight(ScreenUtils.getScreenHeight() / 2 );
        popupWindow.setAnimationStyle(R.style.popup_center_anim);

        titleText.setText(this.title);

        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置背景
        popupWindow.setBackgroundDrawable(dw);
        // Centered in the window holding showView, with no offset.
        popupWindow.showAtLocation(showView, Gravity.CENTER, 0, 0);
        setWindowAlpha(0.5f);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Registered before setupList, so a close during loading still restores alpha and calls
        // onClosed.
        popupWindow.setOnDismissListener(new DismissHandler());

        setupList();
    }

    /**
     * A null row list counts as empty: empty gives state 10003, otherwise 10001, so three rows
     * give 10001, and the adapter receives the list either way.
     */
    public void setContent(PatternTransmitDetailBean bean) {
        List<PatternTransmitDetailBean.ContentBean> list = bean.getContent();
        if (list == null) {
            list = new ArrayList<>();
        }
        content = list;
        if(content.size() == 0) {
            if(stateView != null) {
                stateView.setViewState(10003);
            }
        } else {
            stateView.setViewState(10001);
        }
        // The adapter must exist, which holds only after show has run setupList.
        adapter.setData(content);
    }

    /**
     * onClosed is called after the alpha restore and the singleton reset, so the caller learns the
     * popup has closed.
     */
    class DismissHandler implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            setWindowAlpha(1f);
            instance = null;
            listener.onClosed();
        }
    }

    public interface PatternDetailListener {
        void onRequest();

        void onClosed();
    }
}
