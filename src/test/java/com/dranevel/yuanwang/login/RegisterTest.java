/*
 * Covers registering a new account on the second tab of the login screen. It checks the field
 * rules that run before any request, the code button's 60-second countdown, and a full
 * registration that ends signed in. registerForm switches tabs and drains the main looper so that
 * fl_main holds the registration form before a test types into it.
 */
package com.dranevel.yuanwang.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.login_register.LoginRegisterActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import session.UserSession;
import stubserver.StubServer;

/** L4 register a new account, with the form's rules and the code button's countdown. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AccountTest {
    private LoginRegisterActivity screen;

    private View registerForm() {
        screen = start(LoginRegisterActivity.class, null);
        screen.findViewById(R.id.rb_right).performClick();
        // The tab click switches content through posted work; without idling, fl_main may still
        // hold the login form.
        shadowOf(Looper.getMainLooper()).idle();
        return screen.findViewById(R.id.fl_main);
    }

    @Test
    public void newAccountIsRegisteredAndSignedIn() {
        View form = registerForm();
        type(form, R.id.et_phone, "13900000009");
        String code = smsCode(form, "13900000009");
        passwords(form, code, "abc123", "abc123");
        tap(form, R.id.ck_isRead);
        tap(form, R.id.btn_regist);
        waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
        // The new account is found through the token the session now holds, which shows that
        // registering also signed the user in.
        assertEquals("13900000009", StubServer.text(StubServer.ensureStarted().userOf(UserSession.getUserToken()), "phone"));
        assertEquals("1", SPUtils.getInstance().getString("level"));
        assertTrue(UserSession.isLoggedIn());
    }

    @Test
    public void codeButtonCountsDownAMinute() {
        View form = registerForm();
        tap(form, R.id.btn_identify_code);
        assertEquals("请输入手机号码", lastToast());
        type(form, R.id.et_phone, "13900000009");
        smsCode(form, "13900000009");
        // The label changes to the countdown only after the code request returns, so the test
        // waits for the " s" suffix before reading the first value.
        waitFor(() -> text(form, R.id.btn_identify_code).endsWith(" s"));
        assertEquals("60 s", text(form, R.id.btn_identify_code));
        assertFalse(form.findViewById(R.id.btn_identify_code).isClickable());
        // Idling 61 s of looper time runs the whole 60-second countdown plus one, so the button
        // returns to its default label and becomes clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(form, R.id.btn_identify_code));
        assertTrue(form.findViewById(R.id.btn_identify_code).isClickable());
    }

    @Test
    public void formRulesComeBeforeTheRequest() {
        // The checks run in a fixed order, and each toast names the first failure. The order is:
        // code, then at least six characters ("abc12" has five), then matching entries, then the
        // agreement box. Only after that is the request sent; the server refuses the made-up code
        // 123456, and the screen stays open.
        View form = registerForm();
        type(form, R.id.et_phone, "13900000009");
        passwords(form, "", "abc123", "abc123");
        tap(form, R.id.btn_regist);
        assertEquals("请输入验证码", lastToast());
        passwords(form, "123456", "abc12", "abc12");
        tap(form, R.id.btn_regist);
        assertEquals("密码不能少于6位", lastToast());
        passwords(form, "123456", "abc123", "abc124");
        tap(form, R.id.btn_regist);
        assertEquals("两次输入的密码不一致", lastToast());
        passwords(form, "123456", "abc123", "abc123");
        tap(form, R.id.btn_regist);
        assertEquals("请先阅读并同意《服务和隐私条款》", lastToast());
        tap(form, R.id.ck_isRead);
        tap(form, R.id.btn_regist);
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertEquals("验证码错误", lastToast());
        assertFalse(screen.isFinishing());
    }
}
