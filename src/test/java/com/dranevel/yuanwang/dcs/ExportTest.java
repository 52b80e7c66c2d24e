/*
 * Drives the export screen that the tree's export button starts, with storage write permission
 * granted first. Every test enters through export(), which checks the card and device codes handed
 * over. It then waits for the last-address block to show, which marks the screen's data as loaded.
 * The tests cover sending by e-mail to the stub server, address checks, writing the config to the
 * drive that UsbDrive.insert attaches and removing that drive, and sharing the file through a
 * chooser.
 */
package com.dranevel.yuanwang.dcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.dcs.export.ExportSettingActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;
import usbdrive.UsbDrive;

/** B10, B11: exporting a device's config by e-mail, to a USB drive (the drive stand-in) or by sharing; removing the drive. */
@RunWith(RobolectricTestRunner.class)
public class ExportTest extends DcsTest {

    ExportSettingActivity export() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // tap returns the intent the tree started, and that intent is opened by hand on the next
        // lines.
        Intent next = tap(tree(), R.id.tv_export_setting);
        assertEquals("CARD0001 EQ0001", next.getStringExtra("card_code") + " " + next.getStringExtra("equ_code"));
        ExportSettingActivity export = open(ExportSettingActivity.class, next);
        // isShown needs the view and every ancestor visible, so this waits until the last-address
        // block is revealed.
        waitFor(() -> export.findViewById(R.id.rel_last_email).isShown());
        return export;
    }

    @Test
    public void mailsConfigAndRemembersTheAddress() {
        ExportSettingActivity export = export();
        assertEquals("上次填写的邮箱：wang@example.com", text(export, R.id.tv_last_email_addr));
        tap(export, R.id.tv_input_last_email);
        assertEquals("wang@example.com", text(export, R.id.et_email));
        ((EditText) export.findViewById(R.id.et_email)).setText("li@example.com");
        tap(export, R.id.btn_sure_send_email);
        // On success the send finishes the screen, and the wait covers the server round trip.
        waitFor(export::isFinishing);
        assertEquals("配置文件发送成功", lastToast());
        // A freshly opened export screen shows the new address, so it was stored and not only
        // typed into the field.
        assertEquals("上次填写的邮箱：li@example.com", text(export(), R.id.tv_last_email_addr));
        // The stub server's dcs area records the mail requests, so exactly one entry means one
        // send.
        assertEquals(1, StubServer.ensureStarted().area("dcs").getAsJsonArray("emails").size());
    }

    @Test
    public void refusesBadAddresses() {
        ExportSettingActivity export = export();
        // The empty field is refused before any format check.
        tap(export, R.id.btn_sure_send_email);
        assertEquals("请输入接收配置文件的邮箱地址", lastToast());
        ((EditText) export.findViewById(R.id.et_email)).setText("li@");
        tap(export, R.id.btn_sure_send_email);
        assertEquals("输入的邮箱有误，请检查后修改", lastToast());
    }

    @Test
    public void writesConfigToDriveThenRemovesIt() throws Exception {
        ExportSettingActivity export = export();
        tap(export, R.id.btn_sure_download);
        // With no drive attached, the download is refused with a prompt to reinsert the drive.
        assertEquals("请检查U盘是否插入，请拔出再插入", lastToast());
        UsbDrive.insert(export);
        // Advances the looper clock 600 ms so that delayed tasks posted after insertion run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> export.findViewById(R.id.tv_close_usb).isShown());
        tap(export, R.id.btn_sure_download);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // dialog(0) reads the completion message without pressing any button.
        assertEquals("下载完成，文件保存在U盘【HQ-DCSFiles】目录下EQ0001.cfg", dialog(0));
        // Read back from the drive as UTF-8, the file must begin with the device line followed by
        // a line for board P30001.
        assertTrue(new String(UsbDrive.read("HQ-DCSFiles/EQ0001.cfg"), "UTF-8").startsWith("device=EQ0001\nP30001="));
        tap(export, R.id.tv_close_usb);
        assertEquals("已安全移除 U盘 ", lastToast());
        assertEquals("当前状态：未检测到U盘", text(export, R.id.tv_udisk_info));
    }

    @Test
    public void sharesConfigFile() {
        ExportSettingActivity export = export();
        // The share button starts a chooser whose EXTRA_INTENT carries the actual send intent.
        Intent chooser = started(export, tap(export, R.id.btn_sure_share));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream URI must come from the provider whose authority is baseFileProvider.
        assertEquals("baseFileProvider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        assertEquals("EQ0001.cfg", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
