/*
 * Drives the app's start flow in Robolectric and reads the shadow application's queues of started
 * activities and services. Each test builds MainActivity, or the language or terms screen, and
 * checks what each one launches, stores in SPUtils or shows. The started intents are read in the
 * order they were queued, so skipping one shifts what later getNextStartedActivity calls return.
 * The resource test reads raw XML under src/main/res, so it depends on the working directory being
 * the module root.
 */
package com.dranevel.yuanwang.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.AppTest;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.app.InitializeService;
import com.dranevel.yuanwang.app.NotificationService;
import com.dranevel.yuanwang.ui.main.MainActivity;
import com.dranevel.yuanwang.ui.main.home.HomeFragment;
import com.dranevel.yuanwang.ui.normal.AgreePrivacyAty;
import com.dranevel.yuanwang.ui.normal.ChooseLanguageAty;
import com.flyco.tablayout.CommonTabLayout;
import com.ns.yc.ycutilslib.viewPager.NoSlidingViewPager;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.Permission;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/** S1–S4: the launcher, the first-run language choice and the terms. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    /**
     * Shadow of the test application. Each call on its started-activity and started-service queues
     * drains one intent, and the call returns null once that queue is empty.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Test
    public void firstStartOpensLanguageOverTerms() {
        // Unlike laterStartShowsHomeTab, this test does not call signIn. Here MainActivity is
        // expected to queue both the language and the terms screens and two services.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The language screen is started last, so it lies on top of the terms.
        assertEquals(ChooseLanguageAty.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertEquals(AgreePrivacyAty.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // Services sit in their own queue, separate from activities, so their order is checked on
        // its own: InitializeService first, then NotificationService.
        assertEquals(InitializeService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        assertEquals(NotificationService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        CommonTabLayout tabs = main.findViewById(R.id.ctl_main);
        assertEquals(4, tabs.getTabCount());
        // The titles are expected in the default Chinese strings because no language has been
        // applied in this test.
        assertEquals("首页", tabs.getTitleView(0).getText().toString());
        assertEquals("我的", tabs.getTitleView(3).getText().toString());
    }

    @Test
    public void languageChoiceRecreatesMainWithoutSecondTerms() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity first = main.get();
        // The language intent is kept to build the language screen below. Taking it also moves the
        // queue on, so the next call yields the terms intent.
        Intent language = app.getNextStartedActivity();
        assertEquals(AgreePrivacyAty.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

        // Tapping the Chinese button is expected to make MainActivity recreate, which the
        // controller shows as a new instance.
        tap(Robolectric.buildActivity(ChooseLanguageAty.class, language).setup().get(), R.id.btn_chinese);
        // settle is given the condition and a limit of 20. The recreation does not happen within
        // the tap, so the check waits for main.get() to change before asserting.
        settle(() -> main.get() != first, 20);

        assertNotSame(first, main.get());
        // Null means the recreated MainActivity queued no further activity, so the terms screen is
        // not opened a second time.
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void laterStartShowsHomeTab() {
        // After signIn, MainActivity is expected to start neither the language nor the terms
        // screen, which the null below confirms.
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertNull(app.getNextStartedActivity());
        NoSlidingViewPager pager = main.findViewById(R.id.vp_main);
        assertEquals(0, pager.getCurrentItem());
        // Index 0 of the fragment manager's list is expected to be the home tab's fragment.
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);
    }

    @Test
    public void choosingEnglishIsRememberedAndShown() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity first = main.get();
        // The first queued intent is the language screen's, passed on so the screen gets the same
        // extras MainActivity sent.
        ChooseLanguageAty screen = Robolectric.buildActivity(ChooseLanguageAty.class, app.getNextStartedActivity()).setup().get();

        screen.findViewById(R.id.btn_english).performClick();
        // Waiting for the recreated MainActivity ensures the English locale is applied before any
        // title is read.
        settle(() -> main.get() != first, 20);

        // The default is true, so the assertion fails unless the choice actually wrote false.
        assertFalse(SPUtils.getInstance().getBoolean("is_first_choose_language", true));
        assertEquals(Locale.UK, LanguageUtils.getAppliedLanguage());
        assertTrue(screen.isFinishing());
        CommonTabLayout tabs = main.get().findViewById(R.id.ctl_main);
        assertEquals("Home", tabs.getTitleView(0).getText().toString());
        assertEquals("Me", tabs.getTitleView(3).getText().toString());
        ViewGroup search = main.get().findViewById(R.id.lin_search);
        // The first child of lin_search is expected to be the search hint's TextView.
        assertEquals("Search devices", ((TextView) search.getChildAt(0)).getText().toString());
    }

    @Test
    public void everyTextOfTheScreensIsAStringWithAnEnglishVersion() throws IOException {
        // Matches a text-like attribute whose value starts with a character other than a quote, @
        // or ?. That is a hard-coded literal rather than a resource or theme reference.
        Pattern literal = Pattern.compile("android:(text|hint|title|contentDescription)=\"[^\"@?]");
        // Group 2 captures the name of each string or string-array. The negative lookahead skips
        // tags with translatable="false" before their closing >, so those need no English version.
        Pattern string = Pattern.compile("<string(-array)? name=\"([^\"]+)\"(?![^>]*translatable=\"false\")");
        Set<String> english = new HashSet<>();
        // English names are gathered first, so each default string is checked with a single set
        // lookup.
        for (Path file : files("values-en")) {
            for (Matcher m = string.matcher(read(file)); m.find(); ) {
                english.add(m.group(2));
            }
        }
        for (Path file : files("layout", "menu")) {
            assertFalse(file + " shows a literal text", literal.matcher(read(file)).find());
        }
        // Only the default values folder is scanned, and every translatable name in it must also
        // exist in values-en.
        for (Path file : files("values")) {
            for (Matcher m = string.matcher(read(file)); m.find(); ) {
                assertTrue(m.group(2) + " has no English version", english.contains(m.group(2)));
            }
        }
    }

    private static List<Path> files(String... folders) throws IOException {
        List<Path> files = new ArrayList<>();
        for (String folder : folders) {
            // Files.list returns only direct children, not subfolders, and throws if the folder is
            // missing. try-with-resources closes the directory stream.
            try (Stream<Path> found = Files.list(Paths.get("src/main/res", folder))) {
                found.forEach(files::add);
            }
        }
        return files;
    }

    private static String read(Path file) throws IOException {
        // The bytes are decoded as UTF-8 so the XML is matched the same way whatever the
        // platform's default charset is.
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }

    @Test
    public void termsAreAcceptedOnlyOnceRead() {
        AgreePrivacyAty screen = Robolectric.buildActivity(AgreePrivacyAty.class).setup().get();

        screen.findViewById(R.id.btn_agree).performClick();
        // Agreeing before the checkbox is checked must only show this toast and leave the screen
        // open.
        assertEquals("请先阅读并同意《服务和隐私条款》", lastToast());
        assertFalse(screen.isFinishing());

        ((CheckBox) screen.findViewById(R.id.ck_is_read)).setChecked(true);
        // pauseBetweenTaps separates the two clicks on btn_agree. The second click is expected to
        // be handled as a new tap.
        pauseBetweenTaps();
        screen.findViewById(R.id.btn_agree).performClick();
        // The default is false, so the flag must have been stored as true.
        assertTrue(SPUtils.getInstance().getBoolean("is_agree_privacy", false));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void refusingTheTermsQuitsTheApp() {
        AgreePrivacyAty screen = Robolectric.buildActivity(AgreePrivacyAty.class).setup().get();
        // The current manager is kept so the finally block can restore it even when an assertion
        // fails.
        SecurityManager host = System.getSecurityManager();
        // The replacement allows every permission but turns System.exit into a SecurityException
        // that carries the status. The test can then observe the exit without the JVM stopping.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            screen.findViewById(R.id.btn_exit).performClick();
            // Reached only if the exit click returned without calling System.exit.
            fail("the app did not quit");
        } catch (SecurityException quit) {
            // Exit status 0 is expected, and the screen must already be finishing when exit is
            // called.
            assertEquals("exit 0", quit.getMessage());
            assertTrue(screen.isFinishing());
        } finally {
            // Restoring the previous manager keeps later tests in the same JVM free of the exit
            // trap.
            System.setSecurityManager(host);
        }
    }
}
