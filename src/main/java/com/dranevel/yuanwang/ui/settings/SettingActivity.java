/*
 * Settings screen that shows the chosen language, app version and cache size. It handles taps for
 * language, update check, cache cleanup, feedback, about, support, privacy, notification settings,
 * logout and account closing. Logout and account closing send the presenter the token read when
 * the confirmation dialog was built. The SettingView callbacks onExitLogin and
 * onCloseAccountSuccess both run one local sign-out: push alias removal, messaging logout, session
 * and preference clearing, two EventBus events, then finish. The cache size computed in initData
 * stays in a field so the clean dialog can decide, report and reset it, and the auto-refresh
 * switch writes straight to its preference.
 */
package com.dranevel.yuanwang.ui.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import event.EventMessage;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.FileUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.VersionBean;
import com.dranevel.yuanwang.ui.feedback.FeedBackAtivity;
import com.dranevel.yuanwang.ui.support.SupportActivity;
import com.dranevel.yuanwang.widget.AppUpdateDialog;
import com.dranevel.yuanwang.widget.WebViewActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import utils.CacheUtil;
import util.ClickGuard;
import org.greenrobot.eventbus.EventBus;
import session.UserSession;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingView {

    /**
     * Total cache in megabytes as computed in initData. The clean dialog is offered only while
     * this is above zero, and confirming the clean resets it to 0.
     */
    private float cacheSize = 0.0f;
    private boolean autoRefresh;

    @BindView(R.id.rel_language)
    RelativeLayout relLanguage;
    @BindView(R.id.tv_language_name)
    TextView tvLanguageName;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rel_my_update)
    RelativeLayout relMyUpdate;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.rel_clean_cache)
    RelativeLayout relCleanCache;
    @BindView(R.id.rel_suggestions)
    RelativeLayout relSuggestions;
    @BindView(R.id.rel_about)
    RelativeLayout relAbout;
    @BindView(R.id.tv_exit_login)
    TextView tvExitLogin;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_build_time)
    TextView tvBuildTime;
    @BindView(R.id.wcpat_auto_refresh)
    SwitchCompat wcpatAutoRefresh;
    @BindView(R.id.rel_notification)
    RelativeLayout relNotification;
    @BindView(R.id.rel_close_account)
    RelativeLayout relCloseAccount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected void initView() {
        setupToolbarWithResId(R.string.action_settings, true, false, null);
        // The logout entry appears only for a logged-in user.
        if (UserSession.isLoggedIn()) {
            tvExitLogin.setVisibility(View.VISIBLE);
        } else {
            tvExitLogin.setVisibility(View.GONE);
        }
        // Account closing needs both the "need_show_del_account" flag (default false) and a
        // logged-in user.
        boolean canDelAcc = SPUtils.getInstance().getBoolean("need_show_del_account", false);
        if (canDelAcc && UserSession.isLoggedIn()) {
            relCloseAccount.setVisibility(View.VISIBLE);
        } else {
            relCloseAccount.setVisibility(View.GONE);
        }
        // Each toggle is stored at once, so the switch needs no separate save step.
        wcpatAutoRefresh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                SPUtils.getInstance().put("device_list_auto_refresh", b);
            }
        });

        // setFlags replaces all paint flags with the underline flag, which drops anti-aliasing, so
        // the next line turns it back on.
        tvPrivacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvPrivacy.getPaint().setAntiAlias(true);
    }

    @Override
    protected void initData() {
        // Same '$' split rule as the language screen. Without exactly two parts, the system
        // language decides, and anything but Chinese shows English.
        String oldLocale = SPUtils.getInstance().getString("KEY_LOCALE");
        String[] oldLocales = oldLocale.split("\\$");
        if (oldLocales.length != 2) {
            Locale locale = context.getResources().getConfiguration().locale;
            if (locale.getLanguage().equals(Locale.CHINA.getLanguage())) {
                tvLanguageName.setText(R.string.simplified_chinese);
            } else {
                tvLanguageName.setText(R.string.english);
            }
        } else {
            // A stored language that is neither Chinese nor English leaves the label as laid out.
            if (oldLocales[0].equals(Locale.CHINA.getLanguage())) {
                tvLanguageName.setText(R.string.simplified_chinese);
            } else if (oldLocales[0].equals(Locale.UK.getLanguage())) {
                tvLanguageName.setText(R.string.english);
            }
        }
        // Sums four directories. Each FileUtils.getLength result is divided by 1024 twice, so 3,145,728 becomes
        // 3.0.
        cacheSize = FileUtils.getLength(getExternalFilesDir("apk")) / 1024.0f / 1024.0f + (float) FileUtils.getLength(getCacheDir())/1024.0f/1024.0f + (float) FileUtils.getLength(new File(CacheUtil.getPrimaryCachePath(context)))/1024.0f/1024.0f + (float) FileUtils.getLength(new File(CacheUtil.getSecondaryCachePath(context)))/1024.0f/1024.0f;
        // Non-positive sizes display as "0.00 MB". A size of 3.0 displays as "3.00 MB".
        tvCache.setText(new DecimalFormat("0.00 MB").format(cacheSize > 0L ? cacheSize : 0));
        tvVersion.setText(AppUtils.getAppVersionName());
        // The key has no explicit default here, so an absent key reads as false and the switch
        // starts off.
        autoRefresh = SPUtils.getInstance().getBoolean("device_list_auto_refresh");
        if (autoRefresh) {
            wcpatAutoRefresh.setChecked(true);
        } else {
            wcpatAutoRefresh.setChecked(false);
        }
    }

    @Override
    public void showUpdate(VersionBean.ContentBean contentBean) {
        AppUpdateDialog.getInstance().showUpdateDialog(context, contentBean);
    }

    @Override
    public void showNoUpdate() {
        ToastUtils.showShort(getString(R.string.now_is_newest));
    }

    @Override
    public void onExitLogin(String message) {
        // The server message is shown before the screen finishes.
        ToastUtils.showShort(message);
        // Signs out locally the same way as a closed account.
        onCloseAccountSuccess();
    }

    @Override
    public void onCloseAccountSuccess() {
        // Removes the push alias stored under the saved phone number with alias type
        // "cust_mobile". This must run before "phone" is removed below, and the callback result is
        // ignored.
        PushAgent.getInstance(context).deleteAlias(SPUtils.getInstance().getString("phone"), "cust_mobile", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
            }
        });
        // Ends the messaging login and the user session before the per-user preference keys are
        // removed one by one.
        JMessageClient.logout();
        UserSession.clearSession();
        UserSession.clearCache();
        SPUtils.getInstance().remove("user_id");
        SPUtils.getInstance().remove("birthday");
        SPUtils.getInstance().remove("company_name");
        SPUtils.getInstance().remove("mfid");
        SPUtils.getInstance().remove("head_img");
        SPUtils.getInstance().remove("level");
        SPUtils.getInstance().remove("role");
        SPUtils.getInstance().remove("nick_name");
        SPUtils.getInstance().remove("real_name");
        SPUtils.getInstance().remove("phone");
        SPUtils.getInstance().remove("sex");
        SPUtils.getInstance().remove("api_version");
        SPUtils.getInstance().remove("identify");

        // Two separate events go out, one announcing logout and one asking listeners to refresh
        // message counts. Both are posted before finish closes this screen.
        EventMessage eventBusMessage = new EventMessage();
        eventBusMessage.type = "msg_logout_succ";
        EventBus.getDefault().post(eventBusMessage);
        EventMessage eventBusMessage2 = new EventMessage();
        eventBusMessage2.type = "refresh_message_nums";
        EventBus.getDefault().post(eventBusMessage2);

        finish();
    }

    public void showMessage(String string) {
        ToastUtils.showShort(string);
    }

    @OnClick({R.id.rel_language, R.id.rel_my_update, R.id.rel_clean_cache, R.id.rel_suggestions, R.id.rel_about, R.id.rel_support, R.id.tv_exit_login, R.id.tv_privacy, R.id.rel_notification, R.id.rel_close_account})
    public void onViewClicked(View view) {
        // Ignores a tap that ClickGuard reports as coming too soon after the previous one, so one
        // tap cannot open two screens or dialogs.
        if (ClickGuard.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.rel_language:// 多语言设置
                startActivity(new Intent(context, LanguageActivity.class));
                break;
            case R.id.rel_my_update:

                // The update check runs only once storage permission is granted. A permanent
                // denial shows a dialog leading to the app's system settings, while an ordinary
                // denial shows a toast.
                PermissionUtils.permission("STORAGE").callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        presenter.checkUpdate();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        if (permissionsDeniedForever.size() > 0) {// 权限获取被拒绝
                            new AlertDialog.Builder(context)
                                    .setTitle("提示")
                                    .setMessage("更新需要存储权限，请允许。")
                                    .setCancelable(true)
                                    .setPositiveButton("好的，去设置", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            PermissionUtils.launchAppDetailsSettings();
                                        }
                                    })
                                    .show();
                        } else if (permissionsDenied.size() > 0) {// 权限获取失败
                            ToastUtils.showShort("权限获取失败！");
                        }
                    }
                }).request();

                break;
            case R.id.rel_clean_cache:

                // After a clean the field is 0, so a second tap shows the no-cache toast until
                // initData runs again and recomputes the size.
                if (cacheSize > 0) {
                    final AlertDialog alertDialog = new AlertDialog.Builder(this)
                            .setMessage(getResources().getString(R.string.suretoclean))
                            .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Cleans the same four locations that initData sums, so the
                                    // reported size matches what was removed.
                                    CleanUtils.cleanCustomDir(getCacheDir().getPath());
                                    CacheUtil.clearPrimaryCache(context);
                                    CacheUtil.clearSecondaryCache(context);
                                    CleanUtils.cleanCustomDir(getExternalFilesDir("apk").getPath());
                                    // The toast reports the size from before cleaning, and only
                                    // afterwards are the label and the field reset.
                                    ToastUtils.showShort(getResources().getString(R.string.cleanfinish) + new DecimalFormat("0.00 MB").format(cacheSize));
                                    tvCache.setText("0.0 MB");
                                    cacheSize = 0;
                                }
                            }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                    // An AlertDialog's buttons exist only after show(), so the colours are set
                    // afterwards.
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorAccent, null));
                    alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.hintText, null));
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.none_cache));
                }

                break;
            case R.id.rel_suggestions:
                // 跳转到意见反馈界面
                startActivity(new Intent(context, FeedBackAtivity.class));
                break;
            case R.id.rel_about:
                // The about page address is the api_base_url string with "tmp/about" appended
                // directly, with no separator added.
                WebViewActivity.launch(this, String.format("%stmp/about", getString(R.string.api_base_url)), getString(R.string.about_us));
                break;
            case R.id.rel_support:
                startActivity(new Intent(context, SupportActivity.class));
                break;
            case R.id.tv_privacy:
                WebViewActivity.launch(this, String.format("%stmp/rulePerson", getString(R.string.api_base_url)), "服务和隐私条款");
                break;
            case R.id.tv_exit_login:
                // The token is captured when the dialog is built. Logout sends that value.
                String token = UserSession.getUserToken();
                // The negative button does nothing beyond the dialog's own dismissal. The positive
                // button sends the token captured above to the presenter's exitLogin.
                AlertDialog dialog = new AlertDialog.Builder(this).setTitle("提示")
                        .setMessage("是否退出登录？")
                        .setNegativeButton("否", (dialog1, which) -> onNoClicked(dialog1, which))
                        .setPositiveButton("退出登录", ((dialog1, which) -> onLogoutConfirmed(token, dialog1, which)))
                        .create();
                dialog.show();
                break;
            case R.id.rel_notification:
                // Opens this app's system details page, where notification settings live, using a
                // "package" URI built from the package name.
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                startActivity(intent);
                break;
            case R.id.rel_close_account:
                // The token is read when the dialog is built, as for logout, and sent to the
                // presenter's closeAccount on confirm.
                String tokenCloseAccount = UserSession.getUserToken();
                AlertDialog dialog2 = new AlertDialog.Builder(this).setTitle("申请注销账号")
                        .setMessage(
                                "为保证你的账号安全，在你提交的注销申请后，我们将在7个工作日内对账号进行注销处理。"
                                        + "注销成功后，您将无法使用示例平台相关服务,"
                                        + "账号将清除，账号内的数据将全部清空，请谨慎操作！（如已申请注销，请勿重申请）"
                        )
                        .setNegativeButton("取消", (dialog1, which) -> onCancelClicked(dialog1, which))
                        .setPositiveButton("申请注销", ((dialog1, which) -> onCancelAccountConfirmed(tokenCloseAccount, dialog1, which)))
                        .create();
                // Shown before the button colours are set, for the same reason as in the cache
                // dialog.
                dialog2.show();
                //按钮设置
                dialog2.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorAccent,null));
                dialog2.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.hintText,null));
                break;
        }
    }

    /**
     * Empty because the dialog already dismisses itself when a button is clicked.
     */
    private static void onNoClicked(DialogInterface dialog, int which) {
    }

    /**
     * Uses the token passed in from dialog build time rather than a fresh read.
     */
    private void onLogoutConfirmed(String token, DialogInterface dialog, int which) {
        presenter.exitLogin(token);
    }

    private static void onCancelClicked(DialogInterface dialog, int which) {
    }

    /**
     * Uses the token captured when the closing dialog was built.
     */
    private void onCancelAccountConfirmed(String token, DialogInterface dialog, int which) {
        presenter.closeAccount(token);
    }

}
