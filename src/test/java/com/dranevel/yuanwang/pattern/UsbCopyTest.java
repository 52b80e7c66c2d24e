/*
 * Runs the pattern download screen through copying a converted file onto a USB drive, plus
 * UsbDownloader on its own. downloadIntent gets the intent that the records list's download button
 * would start. openDownload builds the screen from that intent, and withDrive inserts a UsbDrive
 * and waits until the screen shows it. Tests then tap the download button and check the dialogs,
 * the toasts and the bytes read back from the drive. refusesWhileBusy skips the screen and calls
 * UsbDownloader through its listener callbacks.
 */
package com.dranevel.yuanwang.pattern;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.os.Looper;
import android.widget.TextView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.patterntrans.download.PatternTransDownloadActivity;
import com.dranevel.yuanwang.ui.patterntrans.list.PatternTransListActivity;
import com.dranevel.yuanwang.utils.usb.USBBroadCastReceiver;
import com.dranevel.yuanwang.utils.usb.UsbDownloader;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;
import usbdrive.UsbDrive;

/** P9: copy a converted file to a USB drive (the drive stand-in behind the real libaums), and UsbDownloader's checks. */
@RunWith(RobolectricTestRunner.class)
public class UsbCopyTest extends PatternTest {

    /** What tapping download on the finished record of the records list starts. */
    static Intent downloadIntent() {
        signIn();
        PatternTransListActivity list = Robolectric.setupActivity(PatternTransListActivity.class);
        MultiRecycleView mrv = list.findViewById(R.id.mrv);
        // The records list fills asynchronously, so row 0's download control is tapped only after
        // both records have arrived.
        waitFor(() -> rows(mrv) == 2);
        row(mrv, 0).findViewById(R.id.tv_download).performClick();
        // Robolectric records the intent instead of launching the screen, so callers build the
        // download screen from it and keep its download_url extra.
        return shadowOf(list).getNextStartedActivity();
    }

    static PatternTransDownloadActivity openDownload() {
        return Robolectric.buildActivity(PatternTransDownloadActivity.class, downloadIntent()).setup().get();
    }

    static PatternTransDownloadActivity withDrive(PatternTransDownloadActivity screen) throws Exception {
        UsbDrive.insert(screen);
        // Moves the main looper clock on by 600 ms so delayed work queued by the insert can run.
        // The close-drive control becoming visible is then the sign that the screen has picked up
        // the drive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitLong(() -> screen.findViewById(R.id.tv_close_usb).isShown());
        return screen;
    }

    @Test
    public void copiesFileToDrive() throws Exception {
        PatternTransDownloadActivity screen = withDrive(openDownload());
        // Before any copy, the status line reports 0 MB used of 8 MB.
        assertEquals("当前状态：\n已使用/总存储(0.44%): 0 MB / 8 MB", ((TextView) screen.findViewById(R.id.tv_udisk_info)).getText().toString());

        tap(screen.findViewById(R.id.btn_sure_download));
        waitLong(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("下载完成，文件保存在U盘【HQ-PatternFile】目录下302_S100.pat", shadowOf(done).getMessage().toString());
        // Decoding the copied bytes as ISO-8859-1 maps each byte to one char, so the file is
        // compared byte for byte with the served text.
        assertEquals("STOLL\nS100 knit program", new String(UsbDrive.read("HQ-PatternFile/302_S100.pat"), "ISO-8859-1"));

        // Closing the drive both shows a toast and resets the status line to the no-drive text.
        tap(screen.findViewById(R.id.tv_close_usb));
        assertEquals("已安全移除 U盘 ", toast("已安全移除 U盘 "));
        assertEquals("当前状态：未检测到U盘", ((TextView) screen.findViewById(R.id.tv_udisk_info)).getText().toString());
    }

    @Test
    public void noDriveAsksToCheckIt() {
        // No drive was inserted in this test, so the download button asks the user to check the
        // drive.
        tap(openDownload().findViewById(R.id.btn_sure_download));
        assertEquals("请检查U盘是否插入，请拔出再插入", toast("请检查U盘是否插入，请拔出再插入"));
    }

    @Test
    public void refusesDownloadsWithin3Seconds() throws Exception {
        PatternTransDownloadActivity screen = withDrive(openDownload());
        tap(screen.findViewById(R.id.btn_sure_download));
        waitLong(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Thread.sleep passes real time, not the looper clock. The second tap comes about 2.1 s
        // after the first, still inside the 3-second window, so it is refused.
        Thread.sleep(2100);
        tap(screen.findViewById(R.id.btn_sure_download));
        assertEquals("请勿频繁下载", toast("请勿频繁下载"));
    }

    @Test
    public void failsOnHttpError() throws Exception {
        signIn();
        // The download_url names a file under the stub server's base URL that this test expects to
        // fail, so the run stops at the download step.
        Intent intent = new Intent().putExtra("download_url", StubServer.ensureStarted().baseUrl() + "patterntrans/file/gone.pat");
        PatternTransDownloadActivity screen = withDrive(Robolectric.buildActivity(PatternTransDownloadActivity.class, intent).setup().get());
        tap(screen.findViewById(R.id.btn_sure_download));
        waitLong(() -> "下载失败".equals(lastToast()));
        // lastToasts lists the older toast first: the retry prompt appears, then the short failure
        // toast.
        assertEquals(List.of("下载失败，请重试", "下载失败"), lastToasts(2));
    }

    @Test
    public void failsWhenDrivePulledOutMidCopy() throws Exception {
        PatternTransDownloadActivity screen = withDrive(openDownload());
        // The drive is ejected after the screen has picked it up but before the tap. The last
        // toast therefore carries a bracketed detail, and the plain failure toast comes just
        // before it.
        UsbDrive.eject(screen);
        tap(screen.findViewById(R.id.btn_sure_download));
        waitLong(() -> String.valueOf(lastToast()).startsWith("下载失败["));
        assertEquals("下载失败", lastToasts(2).get(0));
    }

    @Test
    public void refusesWhileBusy() throws Exception {
        String url = downloadIntent().getStringExtra("download_url");
        Context app = RuntimeEnvironment.getApplication();
        // A CopyOnWriteArrayList is used because the listener callbacks and the waitFor polling
        // may run on different threads.
        List<String> seen = new CopyOnWriteArrayList<>();
        // A one-element array lets the anonymous listener reach the downloader it is passed to,
        // which a plain local could not do.
        UsbDownloader[] usb = new UsbDownloader[1];
        usb[0] = new UsbDownloader(app, new USBBroadCastReceiver.UsbEventListener() {
            public void onAttached(UsbDevice device) { usb[0].requestPermissions(); }
            public void onDetached(UsbDevice device) { }
            public void onPermissionGranted(UsbDevice device) { seen.add("files " + usb[0].listRootFiles(usb[0].findStorageDevice(device)).size()); }
            public void onPermissionDenied(UsbDevice device) { }
        });
        UsbDrive.insert(app);
        // The permission callback records the root file count; "files 0" means the drive was read
        // and is empty.
        waitFor(() -> seen.contains("files 0"));
        usb[0].downloadFile(null, "a.pat", url, new UsbDownloader.DownloadListener() {
            public void onStart() { }
            public void onFailure() { }
            public void onProgress(int progress) {
                try {
                    // Sleeping 3.1 s inside the progress callback passes the 3-second gap. So when
                    // the second call returns false, the cause is the running download, not the
                    // time limit.
                    Thread.sleep(3100);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                seen.add("again " + usb[0].downloadFile(null, "b.pat", url, null));
            }
            public void onSuccess(String s) { seen.add(s); }
        });
        waitLong(() -> seen.size() == 3);
        // A null folder argument appears as 【null】 in the success message.
        assertEquals(List.of("files 0", "again false", "下载完成，文件保存在U盘【null】目录下a.pat"), seen);
        assertEquals("正在下载，请勿重复操作", toast("正在下载，请勿重复操作"));
    }
}
