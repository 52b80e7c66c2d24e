/*
 * Abstract MVP base fragment that mirrors BaseActivity. onCreateView inflates the layout from
 * getLayoutId. onViewCreated builds the presenter, registers with JMessage and EventBus, binds
 * views, and then calls initData before initView, the reverse of the activity's order. JMessage
 * registration follows the view's lifecycle, while EventBus, the presenter and the binder are
 * released in onDestroy. The BaseView callbacks drive one LoadingDialog and toasts, and
 * showLoading runs the same logged-out flow as the activity.
 */
package com.dranevel.yuanwang.base.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import event.EventMessage;

import cn.jpush.im.android.api.JMessageClient;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.GeneralBean;
import com.dranevel.yuanwang.popupwindow.NeedLoginPopup;
import com.dranevel.yuanwang.ui.login_register.LoginRegisterActivity;
import com.dranevel.yuanwang.ui.main.MainActivity;
import com.dranevel.yuanwang.widget.LoadingDialog;

import util.ClickGuard;

import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import session.UserSession;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    protected P presenter;
    protected Unbinder unbinder;
    public Context context;
    private LoadingDialog loadingDialog;

    /**
     * Empty here; unlike in BaseActivity, no popup is shown.
     */
    @Override
    public void showCenterTip(GeneralBean.CenterTipBean tip) {

    }

    /**
     * Works like BaseActivity.setupMultiStateView, except that a retry click is dropped whenever
     * ClickGuard.isFastClick() returns true, so rapid taps do not trigger repeated reloads.
     */
    protected void setupMultiStateView(final SimpleMultiStateView multiStateView) {
        multiStateView.addViewForStatus(9999, R.layout.view_load_error);
        multiStateView.setOnInflateListener(new MultiStateView.OnInflateListener() {
            @Override
            public void onInflate(int viewState, View inflatedView) {
                if (viewState == 10004) {
                    inflatedView.findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (ClickGuard.isFastClick()) {
                                return;
                            }
                            multiStateView.setViewState(10002);
                            onRetry();
                        }
                    });
                } else if (viewState == 10003) {
                    inflatedView.findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (ClickGuard.isFastClick()) {
                                return;
                            }
                            multiStateView.setViewState(10002);
                            onRetry();
                        }
                    });
                } else if (viewState == 9999) {
                    inflatedView.findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (ClickGuard.isFastClick()) {
                                return;
                            }
                            multiStateView.setViewState(10002);
                            onRetry();
                        }
                    });
                }
            }
        });
    }

    protected void onRetry() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    abstract protected int getLayoutId();

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Set to the host activity before createPresenter and the init hooks, so they can use it.
        context = getActivity();
        JMessageClient.registerEventReceiver(this);
        presenter = createPresenter();
        // The guard is needed because onViewCreated runs again each time the view is recreated,
        // and EventBus.register throws if this object is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        unbinder = ButterKnife.bind(this, rootView);
        // initData runs before initView here, so a subclass's initData must not rely on anything
        // set up in initView.
        initData();
        initView();
    }

    @Override
    public void onDestroyView() {
        // Paired with the registration in onViewCreated, so registration is repeated for each new
        // view.
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        // Dismisses a loading dialog that is still showing before the fragment goes away.
        hideLoading2();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected abstract void initData();

    protected abstract void initView();

    protected abstract P createPresenter();

    @Subscribe
    public void onEvent(EventMessage event) {

    }

    /**
     * Reuses one dialog. Unlike the activity version, it sets no message and no Back-key handling.
     */
    public void showLoading2() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context, R.style.loadingDialog);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }


    public void hideLoading2() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * message is not passed on; this just shows the loading dialog.
     */
    @Override
    public void showMessageDialog(String message) {
        showLoading2();
    }

    @Override
    public void showLoadingDialog() {
        showLoading2();
    }

    /**
     * Same logged-out flow as BaseActivity.showLoading. It requires a non-null presenter, because
     * clearDisposables is called on it directly.
     */
    @Override
    public void showLoading() {
        presenter.clearDisposables();
        hideLoading2();
        clearUserData(false);
        NeedLoginPopup.getInstance(ActivityUtils.getTopActivity()).showPopupWindow();
        NeedLoginPopup.getInstance(ActivityUtils.getTopActivity()).setListener(new NeedLoginPopup.OnLoginClickListener() {
            @Override
            public void onLoginClick(View view) {
                ActivityUtils.finishOtherActivities(MainActivity.class);
                startActivity(new Intent(context, LoginRegisterActivity.class));
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    /**
     * Hides the loading dialog first, so any error or info message also ends loading.
     */
    public void showToast(String msg) {
        hideLoading2();
        ToastUtils.showShort(msg);
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @Override
    public void showInfo(String info) {
        showToast(info);
    }

    @Override
    public void showErrorResult(ApiResult errorResult) {

    }

    /**
     * Removes the same keys as BaseActivity.clearUserData, except api_version and identify, and
     * posts the same msg_untoken event.
     */
    private void clearUserData(boolean needLogin) {
        SPUtils.getInstance().remove("user_id");
        SPUtils.getInstance().remove("phone");
        SPUtils.getInstance().remove("company_name");
        SPUtils.getInstance().remove("mfid");
        SPUtils.getInstance().remove("nick_name");
        SPUtils.getInstance().remove("real_name");
        SPUtils.getInstance().remove("sex");
        SPUtils.getInstance().remove("level");
        SPUtils.getInstance().remove("role");
        SPUtils.getInstance().remove("head_img");
        SPUtils.getInstance().remove("birthday");
        SPUtils.getInstance().remove("is_login");
        UserSession.clearSession();
        UserSession.clearCache();
        EventMessage msgevent = new EventMessage();
        msgevent.type = "msg_untoken";
        EventBus.getDefault().post(msgevent);
        if (needLogin) {
            Intent intent = new Intent(context, LoginRegisterActivity.class);
            // 设置清空activity栈
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(new Intent(intent));
        }
    }

    public void startLogin() {
        startActivity(new Intent(context, LoginRegisterActivity.class));
    }

    /**
     * Sizes the view to ScreenUtils.getScreenWidth() minus its side margins, with height from the ratio. Example: 1080
     * with margins 16 and 16 gives width 1048; at 16:9 the height is 1048 * 9 / 16 = 589,
     * truncated. The view needs MarginLayoutParams, and aspectRatioW of 0 throws
     * ArithmeticException.
     */
    protected void setViewAspectRatio(View view, int aspectRatioW, int aspectRatioH) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int otherm = params.leftMargin + params.rightMargin;// 两边间距之和
        int w = (ScreenUtils.getScreenWidth() - otherm);
        int h = w * aspectRatioH / aspectRatioW;

        // This is the same object as params; the cast above was needed only to read the margins.
        ViewGroup.LayoutParams viewParams = view.getLayoutParams();
        viewParams.height = h;
        viewParams.width = w;

        view.setLayoutParams(viewParams);
    }
}
