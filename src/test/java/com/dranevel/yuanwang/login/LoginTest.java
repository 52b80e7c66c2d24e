/*
 * Tests the login screen against StubServer. A phone and password login stores the session and
 * profile preferences. The form checks its inputs in a fixed order before calling the server. A
 * WeChat sign-in binds to an existing phone account. The radio buttons swap the login and register
 * fragments in fl_main.
 */
package com.dranevel.yuanwang.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.login_register.LoginRegisterActivity;
import com.dranevel.yuanwang.ui.login_register.bind.BindAccountActivity;
import com.dranevel.yuanwang.ui.login_register.login.LoginFragment;
import com.dranevel.yuanwang.ui.login_register.register.RegisterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import session.UserSession;
import stubserver.StubServer;

/** L1 log in with phone and password, L2 QQ / WeChat sign-in, L7 switch between login and register. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AccountTest {

    @Test
    public void phoneLoginStoresTheSessionAndCloses() {
        LoginRegisterActivity screen = start(LoginRegisterActivity.class, null);
        View form = screen.findViewById(R.id.fl_main);
        type(form, R.id.et_phone, "13800000001");
        type(form, R.id.et_password, "yw123456");
        ((CheckBox) form.findViewById(R.id.ck_isRead)).setChecked(true);
        tap(form, R.id.btn_login);
        waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals("登录成功,欢迎您：王经理", lastToast());
        // The stored token belongs to user 1 on the server.
        assertEquals("1", StubServer.text(StubServer.ensureStarted().userOf(UserSession.getUserToken()), "id"));
        assertTrue(UserSession.isLoggedIn());
        // User 1's profile is copied into preferences: level 4, role 2 and the nickname.
        assertEquals("4", SPUtils.getInstance().getString("level"));
        assertEquals("2", SPUtils.getInstance().getString("role"));
        assertEquals("王经理", SPUtils.getInstance().getString("nick_name"));
    }

    @Test
    public void loginChecksInputTermsAndPassword() {
        View form = start(LoginRegisterActivity.class, null).findViewById(R.id.fl_main);
        // Each press stops at the first unmet requirement: phone, then password, then the terms
        // box. The request reaches the server only after all three pass.
        tap(form, R.id.btn_login);
        assertEquals("请输入手机号", lastToast());
        type(form, R.id.et_phone, "13800000001");
        tap(form, R.id.btn_login);
        assertEquals("请输入密码", lastToast());
        type(form, R.id.et_password, "wrong1");
        tap(form, R.id.btn_login);
        assertEquals("请先阅读并同意《服务和隐私条款》", lastToast());
        tap(form, R.id.ck_isRead);
        tap(form, R.id.btn_login);
        // The server rejects the wrong password asynchronously, hence the wait.
        waitFor(() -> "密码错误".equals(lastToast()));
        assertEquals("密码错误", lastToast());
    }

    @Test
    public void wechatSignInBindsThePhoneAccountThenLogsIn() {
        LoginRegisterActivity login = signInWith(R.id.lin_weixin_login);
        Intent opened = started(login, null);
        // The WeChat path opens the bind screen with sFrom set to wx.
        assertEquals(BindAccountActivity.class.getName() + " wx", opened.getComponent().getClassName() + " " + opened.getStringExtra("sFrom"));
        // Binding with user 1's phone and password attaches the openId to that existing account,
        // which then holds it as wx_openid.
        bind(opened, "13800000001", "yw123456");
        assertTrue(login.isFinishing());
        assertEquals(opened.getStringExtra("openId"), StubServer.text(StubServer.ensureStarted().userBy("id", "1"), "wx_openid"));
        LoginRegisterActivity again = signInWith(R.id.lin_weixin_login);
        // The second WeChat sign-in finds the bound account and logs in as user 1 directly.
        waitFor(again::isFinishing);
        assertEquals("登录成功,欢迎您：王经理", lastToast());
    }

    @Test
    public void radioButtonsSwitchThePages() {
        LoginRegisterActivity screen = start(LoginRegisterActivity.class, null);
        screen.findViewById(R.id.rb_right).performClick();
        // Idling lets the fragment transaction commit before fl_main is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.fl_main) instanceof RegisterFragment);
        screen.findViewById(R.id.rb_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.fl_main) instanceof LoginFragment);
    }
}
