/*
 * Covers the pattern conversion screens against the stub server's patterns area. A picked file is
 * submitted and recorded with its default parameters. Finished and failed records are listed
 * differently, and the details screen passes on the download URL. A converted file is e-mailed
 * after the address is checked, or shared through a file provider Uri. The stub's stored records,
 * e-mails and URLs are what the assertions compare with.
 */
package com.dranevel.yuanwang.pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.patterntrans.PatternTransActivity;
import com.dranevel.yuanwang.ui.patterntrans.detail.PatternTransDetailActivity;
import com.dranevel.yuanwang.ui.patterntrans.download.PatternTransDownloadActivity;
import com.dranevel.yuanwang.ui.patterntrans.list.PatternTransListActivity;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.StubServer;

/** P5 convert a pattern file, P6 conversion records, P7 a record's details, P8 e-mail, P10 share the converted file. */
@RunWith(RobolectricTestRunner.class)
public class PatternTransTest extends PatternTest {

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * The stub's stored state for the pattern screens, which tests both read and change.
     */
    private static JsonObject patterns() {
        return StubServer.ensureStarted().area("patterns");
    }

    @Test
    public void convertsPickedFile() throws Exception {
        signIn();
        // An external storage dir and granted storage permissions let the screen's storage checks
        // pass.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PatternTransActivity screen = Robolectric.setupActivity(PatternTransActivity.class);
        // Converting with no file picked is refused with a toast.
        tap(screen.findViewById(R.id.btn_convert));
        assertEquals("请选择需要转换的文件", toast("请选择需要转换的文件"));

        // A real file in the cache gives a file Uri to return as the pick result.
        File pattern = new File(screen.getCacheDir(), "S200.dat");
        Files.write(pattern.toPath(), "S200 knit".getBytes());
        tap(screen.findViewById(R.id.tv_choose_file));
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pattern)));
        // The file-name field shows the full path of the picked file, not just its name.
        assertEquals(pattern.getPath(), text(screen.findViewById(R.id.tv_file_name)));

        tap(screen.findViewById(R.id.btn_convert));
        assertEquals("提交成功，正在转换", toast("提交成功，正在转换"));
        assertEquals(PatternTransListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The stub already holds two records, so the one this submit adds is at index 2.
        JsonObject record = patterns().getAsJsonArray("trans").get(2).getAsJsonObject();
        assertEquals("S200.dat", StubServer.text(record, "pattern_name"));
        // The submitted parameters include fz_interval with the value 5, stored as key/val pairs.
        assertTrue(record.get("param").toString().contains("{\"key\":\"fz_interval：\",\"val\":\"5\"}"));
    }

    @Test
    public void listsRecordsAndShowsDetails() {
        signIn();
        PatternTransListActivity list = Robolectric.setupActivity(PatternTransListActivity.class);
        MultiRecycleView records = list.findViewById(R.id.mrv);
        waitFor(() -> rows(records) == 2);
        // Row 0 is a finished record and row 1 a failed one.
        View done = row(records, 0), failed = row(records, 1);
        assertEquals("STOLL", text(done.findViewById(R.id.rtv_type)));
        assertEquals("已完成", text(done.findViewById(R.id.rtv_status)));
        assertEquals(View.VISIBLE, done.findViewById(R.id.tv_download).getVisibility());
        assertEquals("失败", text(failed.findViewById(R.id.rtv_status)));
        // For a failed record, the finish-time field shows the failure reason, and the download
        // control is hidden.
        assertEquals("花型文件为空，转换失败", text(failed.findViewById(R.id.tv_finish_time)));
        assertEquals(View.GONE, failed.findViewById(R.id.tv_download).getVisibility());

        tap(done.findViewById(R.id.tv_detail));
        // The details screen is opened with the intent the detail tap started, so it receives the
        // record's extras.
        PatternTransDetailActivity detail = Robolectric.buildActivity(PatternTransDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        LinearLayout base = detail.findViewById(R.id.linBase);
        // Two base-info lines are added once the record's details load.
        waitFor(() -> base.getChildCount() == 2);
        assertEquals("文件名称：S100.dat", text(base.getChildAt(0)));
        assertEquals("fz_interval：5", text(((LinearLayout) detail.findViewById(R.id.linParam)).getChildAt(0)));
        tap(detail.findViewById(R.id.btnDownload));
        // The download URL is the stub's base URL plus the converted file's path.
        assertEquals(StubServer.ensureStarted().baseUrl() + "patterntrans/file/302_S100.pat",
                shadowOf(detail).getNextStartedActivity().getStringExtra("download_url"));
    }

    @Test
    public void emailsConvertedFile() {
        // The expected URLs and file names below tie this screen to the converted file
        // 302_S100.pat.
        PatternTransDownloadActivity screen = UsbCopyTest.openDownload();
        ((EditText) screen.findViewById(R.id.et_email)).setText("boss@example");
        tap(screen.findViewById(R.id.btn_sure_send_email));
        // An address with no dot after the @ is refused before anything is sent.
        assertEquals("输入的邮箱有误，请检查后修改", toast("输入的邮箱有误，请检查后修改"));

        ((EditText) screen.findViewById(R.id.et_email)).setText("boss@example.com");
        tap(screen.findViewById(R.id.btn_sure_send_email));
        assertEquals("文件已发送到邮箱", toast("文件已发送到邮箱"));
        // A successful send closes the screen, and the stub stores the address and file URL as one
        // JSON object.
        assertTrue(screen.isFinishing());
        assertEquals("{\"email\":\"boss@example.com\",\"file_url\":\"" + StubServer.ensureStarted().baseUrl()
                + "patterntrans/file/302_S100.pat\"}", patterns().getAsJsonArray("emails").get(0).toString());
    }

    @Test
    public void sharesConvertedFile() {
        PatternTransDownloadActivity screen = UsbCopyTest.openDownload();
        tap(screen.findViewById(R.id.btn_sure_share));
        // The share chooser is not started at once, so the test polls for it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared file is exposed through the baseFileProvider authority as a fileCache path,
        // not as a raw file Uri.
        assertEquals("baseFileProvider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("fileCache/302_S100.pat"));
    }
}
