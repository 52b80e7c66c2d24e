/*
 * Exports the lock and unlock files from their screens and checks where each one ends up: mailed
 * through the stub server, written to the USB drive, or handed to the share sheet. lockExport
 * starts the lock-export screen with the serial, the stage times and the binding flag as extras.
 * download runs the shared plug-in-then-download sequence and returns the text of the result
 * dialog. The file on the drive is then read back with UsbDrive.read and compared.
 */
package com.dranevel.yuanwang.oldrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.rentmanagementold.export.ExportFileActivity;
import com.dranevel.yuanwang.ui.rentmanagementold.export.add.ExportAddStageFileActivity;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import usbdrive.UsbDrive;

/** O5 export the lock file and O7 the unlock file: e-mail, USB drive (the drive stand-in), share. */
@RunWith(RobolectricTestRunner.class)
public class ExportTest extends OldRentTest {

    /**
     * An empty timeData makes the screen finish at once with the parameter-error toast, as
     * writesLockFileToDrive checks.
     */
    static ExportAddStageFileActivity lockExport(String timeData) {
        return open(ExportAddStageFileActivity.class, new Intent().putExtra("group_code", "AB123456")
                .putExtra("time_data", timeData).putExtra("bindjt", "1"));
    }

    /** Plugs the drive in, downloads to it; the message of the result dialog. */
    static String download(Activity screen, int downloadId, int closeId) throws Exception {
        // The first tap happens with no drive inserted and must be refused. After insert, 600 ms
        // of looper time pass, and the close button appearing shows the drive was picked up; only
        // then is the second tap made.
        tap(screen, downloadId);
        assertEquals("请检查U盘是否插入，请拔出再插入", lastToast());
        UsbDrive.insert(screen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> screen.findViewById(closeId).isShown());
        tap(screen, downloadId);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void mailsLockFileToTheLastAddress() {
        ExportAddStageFileActivity screen = lockExport("202405011200");
        waitFor(() -> screen.findViewById(R.id.rel_last_email).isShown());
        // The screen offers the address used last time. Tapping tv_inputLastEmail copies it into
        // the field after an incomplete address has been refused.
        assertEquals("上次填写的邮箱：boss@example.com", text(screen, R.id.tv_last_email_addr));
        tap(screen, R.id.btn_sure_sendEmail);
        assertEquals("请输入接收文件的邮箱地址", lastToast());
        type(screen, R.id.et_email, "boss@");
        tap(screen, R.id.btn_sure_sendEmail);
        assertEquals("输入的邮箱有误，请检查后修改", lastToast());
        tap(screen, R.id.tv_inputLastEmail);
        tap(screen, R.id.btn_sure_sendEmail);
        waitFor(screen::isFinishing);
        assertEquals("加锁文件已发送至邮箱boss@example.com", lastToast());
        // The send is confirmed by the server's mails area recording that address as the
        // recipient.
        assertTrue(oldrent("mails").contains("\"to\":\"boss@example.com\""));
    }

    @Test
    public void writesLockFileToDrive() throws Exception {
        assertEquals("下载完成，文件保存在U盘【HQ-MLKFiles】目录下MLK1001.mlk",
                download(lockExport("202405011200_202406011200"), R.id.btn_sure_download, R.id.tv_close_usb));
        // The file holds one key=value line per extra, in the order data, bindjt, group_code, with
        // data carrying the stage times unchanged.
        assertEquals("data=202405011200_202406011200\nbindjt=1\ngroup_code=AB123456",
                new String(UsbDrive.read("HQ-MLKFiles/MLK1001.mlk"), StandardCharsets.UTF_8));
        assertTrue(lockExport("").isFinishing());
        assertEquals("参数错误", lastToast());
    }

    @Test
    public void unlockFileGoesToDriveOrIsShared() throws Exception {
        ExportFileActivity screen = open(ExportFileActivity.class, new Intent().putExtra("group_code", "G01").putExtra("exp_time", "0"));
        assertEquals("下载完成，文件保存在U盘【HQ-MGXFiles】目录下MGX1001.mgx", download(screen, R.id.btnSureDownload, R.id.tvCloseUsb));
        assertEquals("group_code=G01\nexp_time=0", new String(UsbDrive.read("HQ-MGXFiles/MGX1001.mgx"), StandardCharsets.UTF_8));
        tap(screen, R.id.tvCloseUsb);
        assertEquals("已安全移除 U盘 ", lastToast());
        // The pause keeps the share tap apart from the close tap just before it.
        pauseBetweenTaps();
        // The share sheet opens once the file is fetched, during the tap or later.
        Intent send = started(screen, tap(screen, R.id.btnSureShare)).getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser carries the send intent in EXTRA_INTENT. Its stream URI comes from the
        // baseFileProvider authority, and its subject is the file name, numbered one past the copy
        // already downloaded.
        assertEquals("baseFileProvider MGX1002.mgx", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority()
                + " " + send.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
