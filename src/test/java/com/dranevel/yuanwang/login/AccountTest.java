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
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Shared steps of the login and account tests. */
abstract class AccountTest extends AppTest {

    @Before
    public void clearPrefs() {
        SPUtils.getInstance().clear();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void tap(View root, int id) {
        pauseBetweenTaps();
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void menu(Activity screen, int item) {
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
    }

    /** Asks for an SMS code with the screen's button and returns the code the server stand-in sent. */
    static String smsCode(View root, String phone) {
        tap(root, R.id.btn_identify_code);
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
}
