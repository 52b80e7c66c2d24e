/*
 * Tests the web pages reached from settings, the login form and the support entry. opensPage
 * starts WebViewActivity from the intent a tap queued. It checks the loaded URL against the stub
 * server and reads the toolbar title. The support test also drives the WebView's file chooser
 * through its WebChromeClient. It answers the picture picker once with a picked item and once with
 * a cancellation.
 */
package com.dranevel.yuanwang.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.login_register.LoginRegisterActivity;
import com.dranevel.yuanwang.ui.settings.SettingActivity;
import com.dranevel.yuanwang.ui.support.SupportActivity;
import com.dranevel.yuanwang.widget.WebViewActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/** S5 read the terms / about pages, L18 the live support page. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest extends AccountTest {
    private static void opensPage(String path, String title) {
        WebViewActivity page = start(WebViewActivity.class, next());
        assertEquals(StubServer.ensureStarted().baseUrl() + path, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(title, text(page.getWindow().getDecorView(), R.id.toolbar_title));
    }

    @Test
    public void termsAndAboutPagesComeFromTheServer() {
        signIn();
        View settings = start(SettingActivity.class, null).getWindow().getDecorView();
        // The same settings view serves two taps. Each tap queues one intent, and opensPage takes
        // it.
        tap(settings, R.id.rel_about);
        opensPage("tmp/about", "关于我们");
        tap(settings, R.id.tv_privacy);
        opensPage("tmp/rulePerson", "服务和隐私条款");
        // The login form's terms link opens the same page as the one in settings.
        tap(start(LoginRegisterActivity.class, null).findViewById(R.id.fl_main), R.id.tv_privcy);
        opensPage("tmp/rulePerson", "服务和隐私条款");
    }

    @Test
    public void supportPageOpensFromSettingsAndPicksOnePicture() {
        signIn();
        tap(meTab(), R.id.lin_setting);
        tap(start(SettingActivity.class, next()).getWindow().getDecorView(), R.id.rel_support);
        Intent page = next();
        assertEquals(SupportActivity.class.getName(), page.getComponent().getClassName());
        SupportActivity support = start(SupportActivity.class, page);
        WebView web = support.findViewById(R.id.web_view);
        assertEquals(StubServer.ensureStarted().baseUrl() + "tmp/liveChart.html", shadowOf(web).getLastLoadedUrl());
        List<Uri[]> answers = new ArrayList<>();
        // answers collects what the page's callback receives; the chooser params are null here.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, null);
        ShadowActivity.IntentForResult picker = shadowOf(support).getNextStartedActivityForResult();
        // 188 is the request code the support screen uses for its picture picker.
        assertEquals(188, picker.requestCode);
        LocalMedia media = new LocalMedia();
        media.setCompressPath("/data/p.jpg");
        // A picked item with a compressed path comes back as a file URI of that path.
        shadowOf(support).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(media)));
        assertEquals("file:///data/p.jpg", answers.get(0)[0].toString());
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, null);
        // A cancelled pick still answers the callback, and the value it receives is null.
        shadowOf(support).receiveResult(shadowOf(support).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, new Intent());
        assertNull(answers.get(1));
        // The back button closes the support screen.
        tap(support.getWindow().getDecorView(), R.id.iv_back);
        assertTrue(support.isFinishing());
    }
}
