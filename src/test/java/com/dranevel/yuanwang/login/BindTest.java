/*
 * Tests the bind screen reached from a QQ sign-in. A full bind creates a phone account that
 * carries the QQ openId and an uploaded avatar, and logs it in; after that the same QQ sign-in
 * logs straight in. A bind screen started with incomplete extras closes itself.
 */
package com.dranevel.yuanwang.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.login_register.LoginRegisterActivity;
import com.dranevel.yuanwang.ui.login_register.bind.BindAccountActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import session.UserSession;
import stubserver.StubServer;

/** L3 bind a QQ sign-in to a phone account (the screen LoginFragment opens on reply 0050). */
@RunWith(RobolectricTestRunner.class)
public class BindTest extends AccountTest {

    @Test
    public void qqSignInBindsANewAccountWithItsAvatarThenLogsIn() {
        LoginRegisterActivity login = signInWith(R.id.lin_qq_login);
        Intent opened = started(login, null);
        // The toast and the sFrom extra show the bind screen was opened for a QQ account.
        assertEquals("需要绑定手机 qq", lastToast() + " " + opened.getStringExtra("sFrom"));
        bind(opened, "13900000010", "abc123");
        JsonObject user = StubServer.ensureStarted().userOf(UserSession.getUserToken());
        assertEquals("13900000010", StubServer.text(user, "phone"));
        // The new user stores the intent's openId as qq_openid, and its photo URL lies under the
        // server's upload path.
        assertEquals(opened.getStringExtra("openId"), StubServer.text(user, "qq_openid"));
        assertTrue(StubServer.text(user, "photo").startsWith(StubServer.ensureStarted().baseUrl() + "upload/"));
        assertTrue(UserSession.isLoggedIn() && login.isFinishing());
        LoginRegisterActivity again = signInWith(R.id.lin_qq_login);
        waitFor(again::isFinishing);
        // The new account's name ends in the last four digits of its phone, 0010.
        assertEquals("登录成功,欢迎您：用户0010", lastToast());
    }

    @Test
    public void missingSignInDataClosesTheScreen() {
        BindAccountActivity screen = start(BindAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindAccountActivity.class).putExtra("openId", "qq-open-9"));
        assertEquals("参数错误，请重试", lastToast());
        assertTrue(screen.isFinishing());
    }
}
