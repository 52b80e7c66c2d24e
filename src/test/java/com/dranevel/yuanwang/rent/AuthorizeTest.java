/*
 * Tests the screen that approves a scanned login code. It takes the code, and a type equal to the
 * code's prefix, as extras, marks success or shows the server's reason, and closes without the
 * type.
 */
package com.dranevel.yuanwang.rent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.device_rent.authorize.AuthorizeActicvity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** R12 authorising a scanned rent-platform login (the scan step has marked the code scanned). */
@RunWith(RobolectricTestRunner.class)
public class AuthorizeTest extends RentTest {

    private AuthorizeActicvity authorize(String qrcode, boolean scanned) {
        // Marking the code in the dcs area's login_codes stands for the earlier scan; unmarked
        // codes are refused.
        if (scanned) StubServer.ensureStarted().area("dcs").getAsJsonObject("login_codes").addProperty(qrcode, "1");
        // The type extra is the part before the colon, e.g. "rentlogin:RL1001" gives "rentlogin",
        // which picks the toolbar title.
        return open(AuthorizeActicvity.class, new Intent().putExtra("qrcode", qrcode).putExtra("type", qrcode.split(":")[0]));
    }

    @Test
    public void authorisesScannedLogin() {
        AuthorizeActicvity screen = authorize("rentlogin:RL1001", true);
        assertEquals("租赁授权登录", text(screen, R.id.toolbar_title));
        tap(screen, R.id.btn_submit_login);
        waitFor(() -> screen.findViewById(R.id.btn_ok).isShown());
        assertEquals("授权登录成功，请在电脑上继续操作", text(screen, R.id.tv_tips));
        tap(screen, R.id.btn_ok);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unscannedCodeShowsTheReasonAndAllowsRetry() {
        AuthorizeActicvity screen = authorize("ywweblogin:WL1001", false);
        assertEquals("网页授权登录", text(screen, R.id.toolbar_title));
        tap(screen, R.id.btn_submit_login);
        waitFor(() -> screen.findViewById(R.id.tv_error).isShown());
        assertEquals("二维码已失效，请刷新后重新扫码", text(screen, R.id.tv_error));
        // After the error the submit button stays enabled, so the user can retry.
        assertTrue(screen.findViewById(R.id.btn_submit_login).isEnabled());
        // No type extra here, so the screen reports a parameter error and finishes.
        assertTrue(open(AuthorizeActicvity.class, new Intent().putExtra("qrcode", "rentlogin:RL1001")).isFinishing());
        assertEquals("参数错误", lastToast());
    }
}
