/*
 * PC login authorisation tests. login opens AuthLoginActivity with a scanned auth address whose
 * chpds value is the code. The tests then tap submit and check the tips, the errors and the stub
 * server's pds_codes. In pds_codes a code set to "0" is accepted, and it reads "1" after the
 * authorisation.
 */
package com.dranevel.yuanwang.dcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.authorize.AuthLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** B18, B19: authorising a PC login from a scanned auth code, and the help links. */
@RunWith(RobolectricTestRunner.class)
public class AuthLoginTest extends DcsTest {

    AuthLoginActivity login(String chpds) {
        // The param extra carries the scanned address, and only its chpds value changes between
        // tests.
        return open(AuthLoginActivity.class, new Intent().putExtra("param", "https://auth.company.example/pds?chpds=" + chpds));
    }

    @Test
    public void authorisesPcLogin() {
        AuthLoginActivity login = login("PC1001");
        assertEquals("即将在电脑上授权登录示例制版软件", text(login, R.id.tv_tips));
        tap(login, R.id.btn_submit_login);
        // Waits for the OK button, which appears once the server has accepted the code.
        waitFor(() -> login.findViewById(R.id.btn_ok).isShown());
        assertEquals("你已在电脑上登录连接示例平台", text(login, R.id.tv_tips));
        assertEquals(View.VISIBLE, login.findViewById(R.id.iv_auth_succ).getVisibility());
        // The stub records the code as "1" after the authorisation.
        assertEquals("1", StubServer.text(StubServer.ensureStarted().area("dcs").getAsJsonObject("pds_codes"), "PC1001"));
        tap(login, R.id.btn_ok);
        assertTrue(login.isFinishing());
    }

    @Test
    public void usedCodeShowsTheServersReasonAndMayBeRetried() {
        AuthLoginActivity login = login("PC1002");
        tap(login, R.id.btn_submit_login);
        waitFor(() -> login.findViewById(R.id.tv_error).isShown());
        // The refusal text shown is the one the server sent.
        assertEquals("二维码已失效，请在电脑上刷新后重新扫码", text(login, R.id.tv_error));
        // Submit stays enabled after a refusal, so the user can try again.
        assertTrue(login.findViewById(R.id.btn_submit_login).isEnabled());
        // Setting the code to "0" in the stub makes the second try succeed and turns the code to
        // "1".
        StubServer.ensureStarted().area("dcs").getAsJsonObject("pds_codes").addProperty("PC1002", "0");
        tap(login, R.id.btn_submit_login);
        waitFor(() -> login.findViewById(R.id.btn_ok).isShown());
        assertEquals("1", StubServer.text(StubServer.ensureStarted().area("dcs").getAsJsonObject("pds_codes"), "PC1002"));
    }

    @Test
    public void helpLinksOpenInTheBrowser() {
        AuthLoginActivity login = login("PC1001");
        RecyclerView help = login.findViewById(R.id.mrv_tips);
        // Two help rows come from the server, and the first one's text carries the ◆ prefix.
        waitFor(() -> help.getChildCount() == 2);
        assertEquals("◆ 如何在电脑上扫码登录", text(help.getChildAt(0), R.id.tv_tips));
        Intent browser = tap(login, help.getChildAt(1));
        // The second row opens ACTION_VIEW on a path under the stub server's base URL.
        assertEquals(Intent.ACTION_VIEW + " " + StubServer.ensureStarted().baseUrl() + "tmp/pdshelp/fail", browser.getAction() + " " + browser.getDataString());
    }
}
