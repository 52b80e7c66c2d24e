/*
 * Feeds values to the scanner opened in scan-all mode and checks where each kind of content leads.
 * The outcome can be a started screen with its extras, a toast with reading paused, a login popup,
 * or a result handed back to the home tab. read and type share the scanner field, which is created
 * on first use; tests set it to null when they need a fresh scanner after one has finished. The
 * home-tab tests open MainActivity first and then the scanner from the intent it started, so main
 * and scanner stay paired.
 */
package com.dranevel.yuanwang.dcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.ErrorPageActivity;
import com.dranevel.yuanwang.ui.authorize.AuthLoginActivity;
import com.dranevel.yuanwang.ui.dcs.bindpart.BindPartActivity;
import com.dranevel.yuanwang.ui.device_rent.authorize.AuthorizeActicvity;
import com.dranevel.yuanwang.ui.device_rent.orderdetail.RentOrderDetailActivity;
import com.dranevel.yuanwang.ui.factory.bind.BindFactoryMethodActivity;
import com.dranevel.yuanwang.ui.factory.manager.FactoryManagerActivity;
import com.dranevel.yuanwang.ui.login_register.LoginRegisterActivity;
import com.dranevel.yuanwang.ui.main.MainActivity;
import com.dranevel.yuanwang.ui.scancode.ScanCodeActivity;
import com.huawei.hms.ml.scan.HmsScan;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import session.UserSession;

/** B17: the home scanner's scan-all routing, one test per kind of content (branches 1–12 of survey E); S7: a server notice. */
@RunWith(RobolectricTestRunner.class)
public class ScanAllTest extends DcsTest {
    /**
     * Created by type on first use or set by scanFromHome; setting it to null forces a new scanner
     * at the next read.
     */
    ScanCodeActivity scanner;
    /**
     * Set only by scanFromHome; in the other tests it stays null.
     */
    MainActivity main;

    /** Reads value with the home scanner; the screen it starts (waiting for the server), or null. */
    Intent read(String value) {
        type(value);
        Intent[] next = {null};
        // Polls until the scanner finishes or starts an activity. The array lets the lambda keep
        // the intent it pulled, because getNextStartedActivity consumes it.
        waitFor(() -> scanner.isFinishing() || (next[0] = shadowOf(scanner).getNextStartedActivity()) != null);
        // If the wait ended on finishing, a start may still be queued, so the queue is asked once
        // more; null means nothing was started.
        return next[0] != null ? next[0] : shadowOf(scanner).getNextStartedActivity();
    }

    /** Holds value before the home scanner's camera. */
    void type(String value) {
        // scanAll=true selects routing. An existing scanner is reused, so any pause left by an
        // earlier shown value still applies.
        if (scanner == null) scanner = open(ScanCodeActivity.class, new Intent().putExtra("scanAll", true));
        // The field is reached by the same positional path as in DcsTest.scan.
        EditText camera = (EditText) ((ViewGroup) ((ViewGroup) scanner.findViewById(R.id.rim)).getChildAt(0)).getChildAt(0);
        camera.setText(value);
        camera.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /** Opens the scanner with the home tab's scan icon (camera allowed); what home started for a result. */
    ShadowActivity.IntentForResult scanFromHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragment 0 is the home tab; tapping its scan icon starts the scanner for result.
        tap(main, main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.iv_saosao));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The scanner is opened with the exact intent that home started, so it keeps the scanAll
        // extra set by the home tab.
        scanner = open(ScanCodeActivity.class, started.intent);
        return started;
    }

    static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    void waitTwoSeconds() {
        // Advances the clock past the two-second pause that follows a shown value, as
        // otherSchemeIsShownAndScanningResumesAfterTwoSeconds demonstrates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
    }

    @Test
    public void bindpartOpensBinding() {
        Intent bind = read("bindpart:BP0001");
        assertEquals(BindPartActivity.class.getName(), screen(bind));
        assertEquals("bindpart:BP0001", bind.getStringExtra("scanCode"));
        // The scanner finishes after handing the code to the binding screen.
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void bind2partOpensBindingAfterLogin() {
        // With no session, the code leads to the login screen and a toast instead of binding.
        UserSession.clearSession();
        assertEquals(LoginRegisterActivity.class.getName(), screen(read("bind2part:BP0002")));
        assertEquals("您还未登录，请登录后重试", lastToast());
        // After signing in, the wait lets the pause on the same scanner run out before the code is
        // read again.
        signIn();
        waitTwoSeconds();
        assertEquals("bind2part:BP0002", read("bind2part:BP0002").getStringExtra("scanCode"));
    }

    @Test
    public void rentloginIsCheckedThenAuthorized() {
        Intent authorize = read("rentlogin:RL1001");
        assertEquals(AuthorizeActicvity.class.getName(), screen(authorize));
        assertEquals("rentlogin:RL1001 rentlogin", authorize.getStringExtra("qrcode") + " " + authorize.getStringExtra("type"));
        // The first scanner finished after starting the authorize screen, so a new one is made;
        // the second read of the same code starts nothing.
        scanner = null;
        assertNull(read("rentlogin:RL1001"));
        assertEquals("二维码已失效，请刷新后重新扫码", lastToast());
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void expiredSessionAsksForLoginOverTheScanner() {
        // With this token the scanner stays open and shows a login popup over itself instead of
        // starting a screen.
        UserSession.setUserToken("token-expired");
        assertNull(read("rentlogin:RL1001"));
        assertFalse(scanner.isFinishing());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void ywwebloginIsAuthorized() {
        assertEquals("ywweblogin", read("ywweblogin:WL1001").getStringExtra("type"));
    }

    @Test
    public void plainValueGoesBackToHome() {
        ShadowActivity.IntentForResult started = scanFromHome();
        assertTrue(started.intent.getBooleanExtra("scanAll", false));
        // A value of no known kind goes back to the home tab as the scan result.
        read("YW-PLAIN-001");
        assertEquals("YW-PLAIN-001", shadowOf(scanner).getResultIntent().<HmsScan>getParcelableExtra("SCAN_RESULT").originalValue);
        // Once home receives the result, it shows the value as a toast.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        assertEquals("YW-PLAIN-001", lastToast());
    }

    @Test
    public void otherSchemeIsShownAndScanningResumesAfterTwoSeconds() {
        assertNull(read("ftp://files.example/1"));
        assertEquals("ftp://files.example/1", lastToast());
        // Inside the pause a second value is ignored, so the toast still shows the first value.
        read("ftp://files.example/2");
        assertEquals("ftp://files.example/1", lastToast());
        waitTwoSeconds();
        read("ftp://files.example/2");
        assertEquals("ftp://files.example/2", lastToast());
    }

    @Test
    public void factoryHashCodeOpensBinding() {
        // vfcode=company_hash_code selects the bind branch, and the code is taken from the
        // company_hash_code parameter.
        String code = "https://api.company.example/bind?sek=K1&vfcode=company_hash_code&company_hash_code=HC-NEW-0001";
        Intent bind = read(code);
        assertEquals(BindFactoryMethodActivity.class.getName(), screen(bind));
        assertEquals("HC-NEW-0001", bind.getStringExtra("company_hash_code"));
        scanner = null;
        // Turning the code into HC-YW0001 gives a factory the server reports as already bound,
        // which leads to the error page carrying that message.
        Intent error = read(code.replace("NEW-0001", "YW0001"));
        assertEquals(ErrorPageActivity.class.getName(), screen(error));
        assertEquals("该工厂已绑定，请联系工厂管理员", error.getStringExtra("msg"));
        scanner = null;
        // With no company_hash_code parameter the link fails to parse and nothing starts.
        assertNull(read("https://api.company.example/bind?vfcode=company_hash_code"));
        assertEquals("二维码数据解析失败", lastToast());
    }

    @Test
    public void factoryCodeOpensFactoryManager() {
        Intent manage = read("http://api.company.example?sek=K1&vfcode=company_code&company_code=YW0001");
        assertEquals(FactoryManagerActivity.class.getName(), screen(manage));
        // The manager is opened with the int extra scan set to 1.
        assertEquals(1, manage.getIntExtra("scan", 0));
    }

    @Test
    public void unknownFactoryCodeKindResumesScanning() {
        // An unknown vfcode starts nothing, and the later bindpart read is routed only after the
        // two-second pause.
        assertNull(read("http://api.company.example?sek=K1&vfcode=other"));
        waitTwoSeconds();
        assertEquals(BindPartActivity.class.getName(), screen(read("bindpart:BP0001")));
    }

    @Test
    public void rentMachineCodeOpensItsOrder() {
        // Inside the mact value the parameters are separated by !, and maccode names the machine
        // whose rent order is looked up.
        Intent order = read("http://scan.company.example/?mact=rent!sact=scan!maccode=M0001");
        assertEquals(RentOrderDetailActivity.class.getName(), screen(order));
        // For M0001 the opened order is ZL1001, and is_scan_code is true.
        assertEquals("ZL1001 M0001 true", order.getStringExtra("zl_order_id") + " " + order.getStringExtra("equ_code") + " " + order.getBooleanExtra("is_scan_code", false));
    }

    @Test
    public void rentMachineWithoutOrderShowsTheNoticeWhoseButtonClosesTheScanner() {
        scanFromHome();
        // type is used instead of read because no screen is started; the answer appears as a
        // popup.
        type("http://scan.company.example?mact=rent!sact=scan!maccode=M9");
        PopupWindow[] tip = {null};
        // Polls until a popup window exists, then reads its title and content.
        waitFor(() -> (tip[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null);
        View notice = tip[0].getContentView();
        assertEquals("提示：该设备没有租赁订单", text(notice, R.id.textTitle) + "：" + text(notice, R.id.textContent));
        // The notice's button finishes the scanner itself, not only the popup.
        notice.findViewById(R.id.btn_check).performClick();
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void pdsCodeOpensPcLogin() {
        String code = "https://auth.company.example/pds?chpds=PC1001";
        Intent login = read(code);
        // The whole scanned link is passed to the login screen as param.
        assertEquals(AuthLoginActivity.class.getName() + " " + code, screen(login) + " " + login.getStringExtra("param"));
        scanner = null;
        // An empty chpds value is refused with the parameter error toast.
        assertNull(read("https://auth.company.example/pds?chpds="));
        assertEquals("参数错误", lastToast());
    }

    @Test
    public void otherHostIsShown() {
        // A link that matches no route is shown as a toast, and nothing starts.
        assertNull(read("http://api.company.example:443/x"));
        assertEquals("http://api.company.example:443/x", lastToast());
    }
}
