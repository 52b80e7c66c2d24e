/*
 * Abstract MVP base activity. onCreate sets the layout, builds the presenter, registers with
 * EventBus and JMessage, binds views with ButterKnife, and then calls initView and initData;
 * onDestroy undoes those registrations and detaches the presenter. Subclasses supply the layout
 * id, the presenter and the init steps. The BaseView callbacks route loading, error and info calls
 * to one shared LoadingDialog and to toasts, and showLoading runs the logged-out flow. Touching
 * outside a focused EditText hides the keyboard, and focus is cleared whenever the keyboard
 * closes.
 */
package com.dranevel.yuanwang.base.mvp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import event.EventMessage;

import cn.jpush.im.android.api.JMessageClient;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.app.BaseApplication;
import com.dranevel.yuanwang.bean.GeneralBean;
import com.dranevel.yuanwang.popupwindow.NeedLoginPopup;
import com.dranevel.yuanwang.ui.login_register.LoginRegisterActivity;
import com.dranevel.yuanwang.ui.main.MainActivity;
import com.dranevel.yuanwang.widget.LoadingDialog;

import g6.KeyboardListener;

import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

import session.UserSession;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    protected P presenter;
    protected Unbinder unbinder;
    public Context context;
    private LoadingDialog loadingDialog;
    private android.app.AlertDialog.Builder dialogBuilder;
    private QuickPopup centerTipPopup;
    protected Toolbar toolbar;
    protected TextView titleView;
    /**
     * Kept so that subclasses can read the restore state after onCreate through getSavedBundle.
     */
    private Bundle savedBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        savedBundle = savedInstanceState;

        // Set before setContentView and the init hooks, so subclass code and the LoadingDialog
        // constructor can use it.
        context = this;

        setContentView(getLayoutId());
        KeyboardUtils.fixSoftInputLeaks(this);
        KeyboardUtils.fixAndroidBug5497(this);

        // This runs before binding and before initView and initData, so those steps can use
        // presenter. createPresenter may return null, as ErrorPageActivity does, which is why
        // onDestroy and showLoading check for null.
        presenter = createPresenter();
        // EventBus.register throws when the class has no @Subscribe method; the empty onEvent
        // below guarantees there is always one.
        EventBus.getDefault().register(this);
        // Binding comes after setContentView so that @BindView fields can resolve, and before
        // initView so they are already set there.
        unbinder = ButterKnife.bind(this);

        initView();
        initData();

        setupKeyboardListener();

        JMessageClient.registerEventReceiver(this);
        ((BaseApplication) getApplication()).addActivity(this);
    }


    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Called by the retry buttons wired in setupMultiStateView, after the view has been switched
     * to state 10002; subclasses override this to reload.
     */
    protected void onRetry() {

    }

    @Override
    public void showCenterTip(GeneralBean.CenterTipBean bean) {
        // Hook for subclasses, invoked before each new tip popup replaces centerTipPopup.
        onCenterTipDismiss();
        // Both size values are 8/10 of ScreenUtils.getScreenWidth(); multiplying first truncates only once, e.g. 1080
        // * 8 / 10 = 864. popup_center_tip must contain btn_check, textContent and textTitle.
        centerTipPopup = QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_center_tip)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .outSideDismiss(false)
                        .maxWidth(ScreenUtils.getScreenWidth() * 8 / 10)
                        .minWidth(ScreenUtils.getScreenWidth() * 8 / 10)
                        .withShowAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_fade_in_center))
                        .withDismissAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_fade_out_center))
                        .withClick(R.id.btn_check, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The popup is dismissed before the hook runs, so
                                // onCenterTipConfirm sees it closed.
                                centerTipPopup.dismiss();
                                onCenterTipConfirm();
                            }
                        }))
                .show();
        TextView textContent = centerTipPopup.findViewById(R.id.textContent);
        textContent.setText(bean.getMsg());
        TextView textTitle = centerTipPopup.findViewById(R.id.textTitle);
        textTitle.setText(bean.getTitle());
    }

    public void onCenterTipConfirm() {
    }

    public void onCenterTipDismiss() {
    }

    /**
     * Registers view_load_error as custom state 9999. Whenever state 10004, 10003 or 9999 is
     * inflated, its btn_retry is wired to switch to 10002 and call onRetry. Each of those layouts
     * must contain btn_retry, or findViewById returns null and setOnClickListener throws.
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
                            multiStateView.setViewState(10002);
                            onRetry();
                        }
                    });
                } else if (viewState == 10003) {
                    inflatedView.findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            multiStateView.setViewState(10002);
                            onRetry();
                        }
                    });
                } else if (viewState == 9999) {
                    inflatedView.findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            multiStateView.setViewState(10002);
                            onRetry();
                        }
                    });
                }
            }
        });
    }

    /**
     * The layout needs both toolbar and toolbar_title. The toolbar's own title is blanked so that
     * only titleView shows text. With isBack, the back icon finishes the activity. With isAddMenu,
     * every menu click goes to listener, which must then be non-null; returning false leaves the
     * event unconsumed.
     */
    protected void setupToolbar(String title, boolean isBack, boolean isAddMenu, final MenuItemListener listener) {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = (TextView) findViewById(R.id.toolbar_title);
        toolbar.setTitle("");
        titleView.setText(title);
        setSupportActionBar(toolbar);
        if (isBack) {
            toolbar.setNavigationIcon(R.drawable.ic_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        if (isAddMenu) {
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {

                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    listener.onMenuItemSelected(item);
                    return false;
                }
            });
        }
    }

    /**
     * Same as setupToolbar, except the title is read from a string resource.
     */
    protected void setupToolbarWithResId(int titleResId, boolean isBack, boolean isAddMenu, final MenuItemListener listener) {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = (TextView) findViewById(R.id.toolbar_title);
        toolbar.setTitle("");
        titleView.setText(context.getResources().getString(titleResId));
        setSupportActionBar(toolbar);
        if (isBack) {
            toolbar.setNavigationIcon(R.drawable.ic_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        if (isAddMenu) {
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {

                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    listener.onMenuItemSelected(item);
                    return false;
                }
            });
        }
    }

    public interface MenuItemListener {
        void onMenuItemSelected(MenuItem item);
    }

    /**
     * Returns the bundle passed to onCreate, which is null on a fresh start.
     */
    public Bundle getSavedBundle() {
        return savedBundle;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Undoes the registrations made in onCreate; otherwise EventBus would keep holding this
        // destroyed activity and delivering events to it.
        EventBus.getDefault().unregister(this);

        if (presenter != null) {
            // Detaching stops the presenter from calling back into a destroyed view.
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (dialogBuilder != null) {
            dialogBuilder = null;
        }
        JMessageClient.unRegisterEventReceiver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscribe
    public void onEvent(EventMessage event) {

    }

    public boolean isLoadingShowing() {
        if (loadingDialog != null) {
            return loadingDialog.isShowing();
        }
        return false;
    }

    /**
     * The dialog is created once and then reused. If the dialog is already showing, it keeps its
     * current message.
     */
    public void showDefaultLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context, R.style.loadingDialog);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent event) {
                    // Returning true consumes the Back key, so the user cannot dismiss the dialog
                    // that way.
                    if (i == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
            loadingDialog.setMessage(getResources().getString(R.string.loading));
        }
    }

    /**
     * Shares loadingDialog with showDefaultLoading. A dialog first created here gets only
     * setCancelable(false) and no Back-key listener, because showDefaultLoading configures only a
     * dialog it creates itself. A dialog that is already showing keeps its old message.
     */
    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context, R.style.loadingDialog);
        }
        loadingDialog.setCancelable(false);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
            loadingDialog.setMessage(message);
        }
    }

    private void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessageDialog(String message) {
        showLoading(message);
    }

    @Override
    public void showLoadingDialog() {
        showDefaultLoading();
    }

    /**
     * Runs the logged-out flow. It first calls clearDisposables on the presenter if one exists,
     * then hides the dialog, wipes stored user data without navigating, and shows NeedLoginPopup
     * on whichever activity is on top.
     */
    @Override
    public void showLoading() {
        if (presenter != null) {
            presenter.clearDisposables();
        }
        hideLoadingDialog();
        // false means the data is cleared but navigation is left to the popup's login button.
        clearUserData(false);
        NeedLoginPopup.getInstance(ActivityUtils.getTopActivity()).showPopupWindow();
        NeedLoginPopup.getInstance(ActivityUtils.getTopActivity()).setListener(new NeedLoginPopup.OnLoginClickListener() {
            @Override
            public void onLoginClick(View view) {
                // Finishes every activity except MainActivity before opening login, so Back from
                // the login screen returns to MainActivity if one is open.
                ActivityUtils.finishOtherActivities(MainActivity.class);
                startActivity(new Intent(context, LoginRegisterActivity.class));
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Empty default; subclasses override it to react to an error result.
     */
    @Override
    public void showErrorResult(ApiResult errorResult) {

    }

    public void showToast(String msg) {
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
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each ACTION_DOWN, if an EditText has focus and the touch falls outside it, focus is
        // cleared and the keyboard hidden. The event is still dispatched normally afterwards, so
        // the touched view receives it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View v = getCurrentFocus();

            if (isTouchOutsideEditText(v, event)) {
                // v is non-null here, because isTouchOutsideEditText returns true only for a
                // non-null EditText.
                v.clearFocus();

                //获取InputMethodManager，隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 判断点击是否在当前获得焦点的EditText之外
     *
     * @param v
     * @return
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            // Window coordinates are compared with the event's x and y. Example: an EditText at
            // (100, 400) sized 300x80 spans x 100 to 400 and y 400 to 480. A touch at (250, 450)
            // returns false; one at (250, 500) returns true. The strict comparisons count a touch
            // exactly on an edge as outside.
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // 点击的不是输入框区域
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * Only the hide event is handled: when the keyboard closes, a focused EditText loses focus.
     */
    private void setupKeyboardListener() {
        KeyboardListener keyboardListener = new KeyboardListener(this);
        keyboardListener.setOnKeyboardChangedListener(new KeyboardListener.OnKeyboardChangedListener() {
            @Override
            public void onKeyboardChanged(boolean isShow, int keyboardHeight) {
                if (!isShow) {
                    View currentView = getCurrentFocus();
                    if (currentView instanceof EditText) {
                        currentView.clearFocus();
                    }
                }
            }
        });
    }

    /**
     * Removes the stored profile keys from the default SPUtils store, clears UserSession, and
     * posts an EventMessage of type msg_untoken so subscribers can react. With needLogin set, it
     * also opens LoginRegisterActivity with NEW_TASK and CLEAR_TOP.
     */
    public void clearUserData(boolean needLogin) {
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
        SPUtils.getInstance().remove("api_version");
        SPUtils.getInstance().remove("identify");
        UserSession.clearSession();
        UserSession.clearCache();
        EventMessage msgevent = new EventMessage();
        msgevent.type = "msg_untoken";
        EventBus.getDefault().post(msgevent);
        if (needLogin) {
            Intent intent = new Intent(this, LoginRegisterActivity.class);
            // 设置清空activity栈
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // new Intent(intent) copies the flagged intent, so the flags carry over to the started
            // activity.
            startActivity(new Intent(intent));
        }
    }

    /**
     * ErrorPageActivity reads only msg from the extras; title is put in the bundle, but that
     * screen sets its own fixed toolbar title.
     */
    public void startErrorPage(String title, String msg) {
        Intent intent = new Intent(this, ErrorPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("msg", msg);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startLogin() {
        startActivity(new Intent(context, LoginRegisterActivity.class));
    }
}
