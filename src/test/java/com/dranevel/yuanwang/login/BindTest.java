package com.dranevel.yuanwang.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.login_register.bind.BindAccountActivity;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import session.UserSession;
import stubserver.StubServer;
import utils.CacheUtil;

/** L3 bind a QQ sign-in to a phone account (the screen LoginFragment opens on reply 0050). */
@RunWith(RobolectricTestRunner.class)
public class BindTest extends AccountTest {

    @Test
    public void bindingCreatesTheAccountWithTheQqAvatar() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindAccountActivity.class)
                .putExtra("openId", "qq-open-9").putExtra("sFrom", "qq")
                .putExtra("headImg", StubServer.ensureStarted().baseUrl() + "ywstatic/qq_head.png");
        BindAccountActivity screen = start(BindAccountActivity.class, intent);
        File avatars = new File(CacheUtil.getCacheDirPath(screen));
        waitFor(() -> avatars.list() != null && avatars.list().length > 0 && avatars.listFiles()[0].length() > 0);
        View form = screen.getWindow().getDecorView();
        type(form, R.id.et_phone, "13900000010");
        passwords(form, smsCode(form, "13900000010"), "abc123", "abc123");
        tap(form, R.id.btn_bind);
        waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
        JsonObject user = StubServer.ensureStarted().userOf(UserSession.getUserToken());
        assertEquals("13900000010", StubServer.text(user, "phone"));
        assertEquals("qq-open-9", StubServer.text(user, "qq_openid"));
        assertTrue(StubServer.text(user, "photo").startsWith(StubServer.ensureStarted().baseUrl() + "upload/"));
        assertTrue(UserSession.isLoggedIn());
    }

    @Test
    public void missingSignInDataClosesTheScreen() {
        BindAccountActivity screen = start(BindAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindAccountActivity.class).putExtra("openId", "qq-open-9"));
        assertEquals("参数错误，请重试", lastToast());
        assertTrue(screen.isFinishing());
    }
}
