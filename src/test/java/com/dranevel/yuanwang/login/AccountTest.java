/*
 * Shared helpers for the login, bind and page tests, built on AppTest and StubServer. Each test
 * starts with cleared preferences and creates screens with start. Every tap is followed by idling
 * the main looper so click work finishes. next takes the intent a tap started, so it can be passed
 * to start for the following screen. signInWith and bind chain these steps through the Me tab, the
 * login screen and the bind screen.
 */
package com.dranevel.yuanwang.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.AppTest;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.login_register.LoginRegisterActivity;
import com.dranevel.yuanwang.ui.login_register.bind.BindAccountActivity;
import com.dranevel.yuanwang.ui.main.MainActivity;
import com.google.gson.JsonObject;
import com.ns.yc.ycutilslib.viewPager.NoSlidingViewPager;

import java.io.File;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import utils.CacheUtil;

/** Shared steps of the login and account tests. */
abstract class AccountTest extends AppTest {

    @Before
    public void clearPrefs() {
        SPUtils.getInstance().clear();
    }

    /**
     * A null intent is accepted; Robolectric then uses the activity's default launch intent.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Takes the started intent off the application's queue, or returns null when none is left.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Sets the text directly, with no focus change or key events.
     */
    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Unlike the home tests, the looper is idled after the click, so the work the click posts runs
     * before the helper returns.
     */
    static void tap(View root, int id) {
        pauseBetweenTaps();
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the toolbar menu item as if it were chosen, with no flags.
     */
    static void menu(Activity screen, int item) {
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
    }

    /** Asks for an SMS code with the screen's button and returns the code the server stand-in sent. */
    static String smsCode(View root, String phone) {
        tap(root, R.id.btn_identify_code);
        // Waits until the users area's sms object has an entry for this phone, then reads it.
        waitFor(() -> StubServer.text(users().getAsJsonObject("sms"), phone) != null);
        return StubServer.text(users().getAsJsonObject("sms"), phone);
    }

    static JsonObject users() {
        return StubServer.ensureStarted().area("users");
    }

    static void passwords(View root, String code, String password, String again) {
        type(root, R.id.et_code, code);
        type(root, R.id.et_password, password);
        type(root, R.id.et_repassword, again);
    }

    /** The Me tab of a started MainActivity. */
    static View meTab() {
        // Created with no intent and switched to page 3 at once.
        MainActivity main = start(MainActivity.class, null);
        ((NoSlidingViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(3);
        return main.getSupportFragmentManager().getFragments().get(3).getView();
    }

    /** Opens the login screen from the Me tab (first-run screens passed), accepts the terms and taps a QQ or WeChat sign-in button. */
    static LoginRegisterActivity signInWith(int button) {
        // clearPrefs wiped these flags, so they are stored again before MainActivity is built.
        SPUtils.getInstance().put("is_first_choose_language", false);
        SPUtils.getInstance().put("is_agree_privacy", true);
        tap(meTab(), R.id.btn_login);
        LoginRegisterActivity screen = start(LoginRegisterActivity.class, next());
        View form = screen.findViewById(R.id.fl_main);
        tap(form, R.id.ck_isRead);
        tap(form, button);
        return screen;
    }

    /** Binds the phone account on the bind screen the sign-in opened, once its avatar is in. */
    static void bind(Intent opened, String phone, String password) {
        BindAccountActivity screen = start(BindAccountActivity.class, opened);
        File avatars = new File(CacheUtil.getCacheDirPath(screen));
        // The form is filled only once the cache directory holds a non-empty file; the avatar
        // arrives there asynchronously after the screen starts.
        waitFor(() -> avatars.list() != null && avatars.list().length > 0 && avatars.listFiles()[0].length() > 0);
        View form = screen.getWindow().getDecorView();
        type(form, R.id.et_phone, phone);
        passwords(form, smsCode(form, phone), password, password);
        tap(form, R.id.btn_bind);
        // Binding ends with the screen finishing, which the test takes as success.
        waitFor(screen::isFinishing);
    }
}
