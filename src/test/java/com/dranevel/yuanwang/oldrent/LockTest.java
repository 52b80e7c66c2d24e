/*
 * Covers the old rent-management lock and unlock flow: the home menu, the one-time SMS check of
 * the phone, building a lock request from stages and a serial, choosing the current factory, the
 * unsupported-factory path, the operation log and the help page. tap returns the intent a click
 * starts, so navigation is checked without running the next screen. The identify preference drives
 * the SMS check: "1" makes the screens show it, and a successful code changes it to "2".
 * Stub-server state set before a screen opens decides what that screen shows.
 */
package com.dranevel.yuanwang.oldrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.rentmanagementold.RentOldHomeActivity;
import com.dranevel.yuanwang.ui.rentmanagementold.addstage.AddStageActivity;
import com.dranevel.yuanwang.ui.rentmanagementold.export.add.ExportAddStageFileActivity;
import com.dranevel.yuanwang.ui.rentmanagementold.operatelog.OperateLogActivity;
import com.dranevel.yuanwang.ui.rentmanagementold.stageset.StageSetActivity;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import session.UserSession;
import stubserver.StubServer;

/** O1 choose lock or unlock, O2 SMS check, O3 lock request, O4 current factory, O12 operation log, O13 help. */
@RunWith(RobolectricTestRunner.class)
public class LockTest extends OldRentTest {

    @Test
    public void homeOpensLockOrUnlock() {
        RentOldHomeActivity home = open(RentOldHomeActivity.class, null);
        assertEquals(AddStageActivity.class.getName(), tap(home, R.id.lin_lock).getComponent().getClassName());
        assertEquals(StageSetActivity.class.getName(), tap(home, R.id.lin_unlock).getComponent().getClassName());
    }

    @Test
    public void phoneIsCheckedBySmsCodeOnce() {
        SPUtils.getInstance().put("identify", "1");
        open(AddStageActivity.class, null);
        // The verification popup appears after a short delay, so 500 ms of looper time pass before
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View popup = popup();
        // The tip shows the signed-in user's phone number with its middle digits masked.
        assertTrue(text(popup, R.id.tv_tip).contains("[138****0001]"));
        popup.findViewById(R.id.tv_request_code).performClick();
        waitFor(() -> text(popup, R.id.tv_request_code).equals("获取验证码(60s)"));
        // The code is read from the server's sms area, keyed by phone number, so the test submits
        // exactly what the server issued.
        String code = StubServer.ensureStarted().area("users").getAsJsonObject("sms").get("13800000001").getAsString();
        ((android.widget.TextView) popup.findViewById(R.id.et_verify_code)).setText(code);
        // The pause separates the verify click from the earlier request-code click.
        pauseBetweenTaps();
        popup.findViewById(R.id.bt_verify).performClick();
        waitFor(() -> "2".equals(SPUtils.getInstance().getString("identify")));
        assertEquals("验证成功", lastToast());
    }

    @Test
    public void codeCountdownResumesAcrossVisits() {
        SPUtils.getInstance().put("identify", "1");
        // The code was sent 20000 ms ago, so the 60 s countdown shows 40 s, or 39 s if another
        // tick has already passed. After 41 more seconds the countdown runs out and the send label
        // is restored.
        UserSession.setCodeSendTime(System.currentTimeMillis() - 20000);
        StageSetActivity screen = open(StageSetActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View popup = popup();
        assertTrue(text(popup, R.id.tv_send_code).matches("获取验证码\\((39|40)s\\)"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertEquals("发送验证码", text(popup, R.id.tv_send_code));
        popup.findViewById(R.id.iv_close).performClick();
        // Closing the popup without verifying also finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void lockRequestNeedsStagesAndAnEightCharacterSerial() {
        AddStageActivity screen = open(AddStageActivity.class, null);
        // With no stage added, the request is refused before the serial is even looked at.
        tap(screen, R.id.btn_generate_lock_file);
        assertEquals("您还没有添加分期", lastToast());
        tap(screen, R.id.tv_add_time);
        // Accepting the stage dialog unchanged adds stage 1 for today at 12 o'clock, which is why
        // the expected text is built from the current date.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Date today = new Date();
        assertEquals("第1期：" + new SimpleDateFormat("yyyy-MM-dd").format(today) + " 12时",
                text(row(screen.findViewById(R.id.rv_stages), 0), R.id.tv_time));
        type(screen, R.id.et_serial_num, "1234");
        tap(screen, R.id.btn_generate_lock_file);
        // The serial must be exactly eight characters; with "1234" the toast reports the current
        // length, 4.
        assertEquals("请输入8位序列号，当前长度：4", lastToast());
        type(screen, R.id.et_serial_num, "AB123456");
        ((CheckBox) screen.findViewById(R.id.cb_bind_head)).setChecked(true);
        Intent next = tap(screen, R.id.btn_generate_lock_file);
        assertEquals(ExportAddStageFileActivity.class.getName(), next.getComponent().getClassName());
        // The stage becomes time_data as yyyyMMdd followed by 1200 for the noon hour. The checked
        // bind box becomes bindjt "1".
        assertEquals("AB123456 " + new SimpleDateFormat("yyyyMMdd").format(today) + "1200 1",
                next.getStringExtra("group_code") + " " + next.getStringExtra("time_data") + " " + next.getStringExtra("bindjt"));
    }

    @Test
    public void choosesTheCurrentFactory() {
        AddStageActivity screen = open(AddStageActivity.class, null);
        waitFor(() -> text(screen, R.id.tv_factory).equals("示例横机厂"));
        assertTrue(screen.findViewById(R.id.tv_auth_management).isShown());
        tap(screen, R.id.tv_change_factory);
        // Picking the second row of the factory popup saves it as the current factory on the
        // server, whose record then contains "8", and updates the label.
        row(popup().findViewById(R.id.rv_factory), 1).performClick();
        waitFor(() -> oldrent("current").contains("\"8\""));
        assertEquals("东方电脑横机", text(screen, R.id.tv_factory));
    }

    @Test
    public void unsupportedFactoryOffersPasswordUnlockOnly() {
        // Setting the server's current factory for key "1" to "11" before opening makes the unlock
        // screen treat the factory as unsupported: the generate button is hidden, the serial is
        // locked, and only password unlock is offered.
        StubServer.ensureStarted().area("oldrent").getAsJsonObject("current").addProperty("1", "11");
        StageSetActivity screen = open(StageSetActivity.class, null);
        waitFor(() -> screen.findViewById(R.id.btn_unSupported).isShown());
        assertEquals("设备厂商：旧款控制器厂", text(screen, R.id.tv_factory));
        assertFalse(screen.findViewById(R.id.btn_generate_unlock_file).isShown());
        assertFalse(screen.findViewById(R.id.et_serial_num).isEnabled());
        assertTrue(tap(screen, R.id.btn_unSupported).getComponent().getClassName().endsWith("UnlockActivity"));
    }

    @Test
    public void operationLogShowsNewestFirst() {
        OperateLogActivity log = open(OperateLogActivity.class, tap(open(AddStageActivity.class, null), R.id.tv_operate_log));
        RecyclerView list = ((MultiRecycleView) log.findViewById(R.id.mrv)).getRecyclerView();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The log holds two entries, and row 0 must show the newest one.
        assertEquals("操作员：王经理 2024-05-02 14:10 操作厂商：示例横机厂", text(row(list, 0), R.id.tv_operator) + " "
                + text(row(list, 0), R.id.tv_time) + " " + text(row(list, 0), R.id.tv_factory));
    }

    @Test
    public void helpPageComesFromTheServer() throws Exception {
        String url = tap(open(AddStageActivity.class, null), R.id.tv_help).getStringExtra("url");
        // The help URL is built from the stub server's base URL, and the page it serves is fetched
        // to confirm it carries the help heading.
        assertEquals(StubServer.ensureStarted().baseUrl() + "web/#/docs?page_id=78", url);
        assertTrue(new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("<h3>帮助</h3>"));
    }
}
