/*
 * Walks the settings screen row by row for a signed-in user: language, update check, cache
 * cleanup, feedback, the auto-refresh switch, notification settings, logout and account closing.
 * open signs in, starts the screen and keeps it in the screen field so tests can wait for it to
 * finish. confirm presses the positive button of the latest alert dialog for rows that ask first.
 * Outcomes are checked on the stub server, in SPUtils preferences, in UserSession and in the
 * intents the rows start.
 */
package com.dranevel.yuanwang.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.feedback.FeedBackAtivity;
import com.dranevel.yuanwang.ui.main.MainActivity;
import com.dranevel.yuanwang.ui.settings.LanguageActivity;
import com.dranevel.yuanwang.ui.settings.SettingActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.king.app.dialog.AppDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import session.UserSession;
import stubserver.StubServer;

/** L10–L17: the settings screen's rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AccountTest {
    private SettingActivity screen;

    private View open() {
        signIn();
        screen = start(SettingActivity.class, null);
        return screen.getWindow().getDecorView();
    }

    /**
     * The looper is idled after the click so the work posted by the dialog button has run before
     * the test asserts.
     */
    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void languageChangeRelaunchesTheApp() {
        tap(open(), R.id.rel_language);
        LanguageActivity language = start(LanguageActivity.class, next());
        tap(language.getWindow().getDecorView(), R.id.lin_english);
        menu(language, R.id.save);
        // Five seconds of looper time let the delayed relaunch after saving run. The relaunch
        // intent then starts MainActivity, whose fourth tab title must now be in English.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Locale.UK, LanguageUtils.getAppliedLanguage());
        Intent relaunch = next();
        assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
        CommonTabLayout tabs = start(MainActivity.class, relaunch).findViewById(R.id.ctl_main);
        assertEquals("Me", tabs.getTitleView(3).getText().toString());
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() {
        // Both storage permissions are granted before the row is tapped, and the test then expects
        // the update dialog directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(open(), R.id.rel_my_update);
        waitFor(() -> AppDialog.INSTANCE.getDialog() != null && AppDialog.INSTANCE.getDialog().isShowing());
        assertEquals("【新版本】 9.9.9", ((TextView) AppDialog.INSTANCE.getDialog().findViewById(R.id.cl)).getText().toString());
        AppDialog.INSTANCE.dismissDialog();
        // Lowering the server's app_version to "0.0" turns the same tap into the up-to-date case.
        StubServer.ensureStarted().area("common").getAsJsonObject("version").addProperty("app_version", "0.0");
        tap(screen.getWindow().getDecorView(), R.id.rel_my_update);
        waitFor(() -> "当前已是最新版本".equals(lastToast()));
        assertEquals("当前已是最新版本", lastToast());
    }

    @Test
    public void cacheIsCleared() throws IOException {
        // The file is 30000 bytes. Rounded to two decimals that is 0.03 MB, whether a megabyte
        // counts as 1000² or 1024² bytes. A second tap then finds nothing left to clear.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[30000]);
        }
        View form = open();
        tap(form, R.id.rel_clean_cache);
        confirm();
        assertEquals("清理完成，已清除0.03 MB", lastToast());
        assertEquals("0.0 MB", text(form, R.id.tv_cache));
        assertFalse(cached.exists());
        tap(form, R.id.rel_clean_cache);
        assertEquals("暂无缓存", lastToast());
    }

    @Test
    public void feedbackIsSentWithAPhoto() throws IOException {
        tap(open(), R.id.rel_suggestions);
        FeedBackAtivity feedback = start(FeedBackAtivity.class, next());
        View form = feedback.getWindow().getDecorView();
        // Submitting first with nothing chosen, then with only a type, checks the order of the two
        // required-field toasts.
        menu(feedback, R.id.menu_confirm);
        assertEquals("请选择反馈类型", lastToast());
        tap(form, R.id.lin_menu);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.tv_suggestion);
        menu(feedback, R.id.menu_confirm);
        assertEquals("请输入详细描述", lastToast());
        type(form, R.id.et_content, "希望增加夜间模式");
        File photo = new File(feedback.getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        media.setMimeType("image/jpeg");
        // The photo result is delivered by calling onActivityResult directly, with request code
        // 188 and -1, the value of Activity.RESULT_OK.
        feedback.onActivityResult(188, -1, PictureSelector.putIntentResult(Collections.singletonList(media)));
        menu(feedback, R.id.menu_confirm);
        waitFor(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", lastToast());
        // The first entry in the server's feedback list must carry the chosen type, the signed-in
        // user's number and the photo's file name.
        JsonObject sent = StubServer.ensureStarted().area("common").getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals("建议", StubServer.text(sent, "suggest_type"));
        assertEquals("13800000001", StubServer.text(sent, "user_mobile"));
        assertEquals("shot.jpg", sent.getAsJsonArray("photos").get(0).getAsString());
    }

    @Test
    public void autoRefreshSwitchIsKept() {
        tap(open(), R.id.wcpat_auto_refresh);
        assertTrue(SPUtils.getInstance().getBoolean("device_list_auto_refresh"));
        // Opening a fresh screen shows that the switch state is read back from the preference, not
        // kept in the earlier instance.
        View again = start(SettingActivity.class, null).getWindow().getDecorView();
        assertTrue(((androidx.appcompat.widget.SwitchCompat) again.findViewById(R.id.wcpat_auto_refresh)).isChecked());
    }

    @Test
    public void notificationRowOpensTheAppsSystemPage() {
        tap(open(), R.id.rel_notification);
        Intent system = next();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", system.getAction());
        assertEquals("package:com.dranevel.yuanwang", system.getData().toString());
    }

    @Test
    public void logoutEndsTheSession() {
        View form = open();
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_exit_login).getVisibility());
        tap(form, R.id.tv_exit_login);
        confirm();
        waitFor(screen::isFinishing);
        assertEquals("退出登录成功", lastToast());
        assertFalse(UserSession.isLoggedIn());
        assertEquals("", SPUtils.getInstance().getString("level"));
        // Logging out also makes the server drop the token-user1 token, so that token no longer
        // maps to any user.
        assertEquals(null, StubServer.ensureStarted().userOf("token-user1"));
    }

    @Test
    public void closingTheAccountIsRequested() {
        // The need_show_del_account flag is written before open, so the screen is created with it
        // already set; the close-account row is then tapped and confirmed.
        SPUtils.getInstance().put("need_show_del_account", true);
        View form = open();
        tap(form, R.id.rel_close_account);
        confirm();
        waitFor(screen::isFinishing);
        assertEquals("1", StubServer.text(StubServer.ensureStarted().userBy("id", "1"), "del_apply"));
        assertFalse(UserSession.isLoggedIn());
        assertEquals("", SPUtils.getInstance().getString("phone"));
    }
}
