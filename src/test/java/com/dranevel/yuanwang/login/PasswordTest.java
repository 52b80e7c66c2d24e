/*
 * Drives the forgotten-password and change-password screens end to end against the stub server.
 * Each test checks both the toasts the user sees and the password the server stored for user 1. A
 * test opens a screen with start, follows the intent that screen launches with next, and fills
 * fields through the shared type, tap, smsCode and passwords helpers. Server replies arrive
 * asynchronously, so every assertion on a server-driven toast or on a finishing screen is preceded
 * by waitFor.
 */
package com.dranevel.yuanwang.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.EncryptUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.login_register.LoginRegisterActivity;
import com.dranevel.yuanwang.ui.login_register.forgetpwd.ForgetPwdActiity;
import com.dranevel.yuanwang.ui.login_register.modifypwd.ModifyPwdActiity;
import com.dranevel.yuanwang.ui.personinfo.ModifyInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import session.UserSession;
import stubserver.StubServer;

/** L5 reset a forgotten password, L6 change the password while logged in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends AccountTest {

    /**
     * Reads the pwd field of the user whose id is "1" straight from the stub server, so the
     * assertions see what was actually saved rather than what a screen shows.
     */
    private static String storedPassword() {
        return StubServer.text(StubServer.ensureStarted().userBy("id", "1"), "pwd");
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        tap(start(LoginRegisterActivity.class, null).findViewById(R.id.fl_main), R.id.tv_find);
        ForgetPwdActiity screen = start(ForgetPwdActiity.class, next());
        View form = screen.getWindow().getDecorView();
        type(form, R.id.et_phone, "13900000099");
        tap(form, R.id.btn_identify_code);
        // The not-registered toast comes from the server reply, so the test waits for it before
        // asserting.
        waitFor(() -> "该手机号未注册".equals(lastToast()));
        assertEquals("该手机号未注册", lastToast());
        type(form, R.id.et_phone, "13800000001");
        passwords(form, smsCode(form, "13800000001"), "newpass1", "newpass1");
        tap(form, R.id.btn_commit);
        waitFor(screen::isFinishing);
        assertEquals("密码重置成功", lastToast());
        // The server keeps the lowercase hexadecimal MD5 of the password, so the expected value is
        // built the same way from the new plain text.
        assertEquals(EncryptUtils.encryptMD5ToString("newpass1").toLowerCase(), storedPassword());
    }

    @Test
    public void loggedInUserChangesThePassword() {
        signIn();
        tap(start(ModifyInfoActivity.class, null).getWindow().getDecorView(), R.id.rel_modify_pwd);
        ModifyPwdActiity screen = start(ModifyPwdActiity.class, next());
        View form = screen.getWindow().getDecorView();
        assertEquals("13800000001", text(form, R.id.tv_phone));
        passwords(form, smsCode(form, "13800000001"), "newpass2", "newpass3");
        tap(form, R.id.btn_commit);
        // The mismatch is caught on the form before any request is made, so the toast is asserted
        // at once, with no wait.
        assertEquals("两次输入的密码不一致", lastToast());
        type(form, R.id.et_repassword, "newpass2");
        tap(form, R.id.btn_commit);
        waitFor(screen::isFinishing);
        assertEquals("密码修改成功", lastToast());
        assertEquals(EncryptUtils.encryptMD5ToString("newpass2").toLowerCase(), storedPassword());
    }

    @Test
    public void withoutATokenPasswordChangeAsksForLogin() {
        tap(start(ModifyInfoActivity.class, null).getWindow().getDecorView(), R.id.rel_modify_pwd);
        // Without signing in first, the tap does not reach the change screen; the next started
        // intent targets the login screen instead.
        assertEquals(LoginRegisterActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void resendLockSurvivesReopening() {
        // The code was sent 20000 ms ago, so the 60 s countdown has about 40 s left. The pattern
        // accepts any value from 10 through 40 so that a slow start still passes. The button must
        // stay unclickable for that time.
        UserSession.setCodeSendTime(System.currentTimeMillis() - 20000);
        View form = start(ForgetPwdActiity.class, new Intent(RuntimeEnvironment.getApplication(), ForgetPwdActiity.class))
                .getWindow().getDecorView();
        assertTrue(text(form, R.id.btn_identify_code).matches("([1-3][0-9]|40) s"));
        assertFalse(form.findViewById(R.id.btn_identify_code).isClickable());
    }
}
