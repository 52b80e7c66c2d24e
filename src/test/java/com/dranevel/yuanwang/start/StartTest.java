package com.dranevel.yuanwang.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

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

import java.security.Permission;
import java.util.Locale;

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

    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Test
    public void firstStartOpensLanguageOverTerms() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The language screen is started last, so it lies on top of the terms.
        assertEquals(ChooseLanguageAty.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertEquals(AgreePrivacyAty.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertEquals(InitializeService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        assertEquals(NotificationService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        CommonTabLayout tabs = main.findViewById(R.id.ctl_main);
        assertEquals(4, tabs.getTabCount());
        assertEquals("首页", tabs.getTitleView(0).getText().toString());
        assertEquals("我的", tabs.getTitleView(3).getText().toString());
    }

    @Test
    public void languageChoiceRecreatesMainWithoutSecondTerms() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity first = main.get();
        Intent language = app.getNextStartedActivity();
        assertEquals(AgreePrivacyAty.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

        tap(Robolectric.buildActivity(ChooseLanguageAty.class, language).setup().get(), R.id.btn_chinese);
        settle(() -> main.get() != first, 20);

        assertNotSame(first, main.get());
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void laterStartShowsHomeTab() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertNull(app.getNextStartedActivity());
        NoSlidingViewPager pager = main.findViewById(R.id.vp_main);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);
    }

    @Test
    public void choosingEnglishIsRemembered() {
        ChooseLanguageAty screen = Robolectric.buildActivity(ChooseLanguageAty.class).setup().get();

        screen.findViewById(R.id.btn_english).performClick();

        assertFalse(SPUtils.getInstance().getBoolean("is_first_choose_language", true));
        assertEquals(Locale.UK, LanguageUtils.getAppliedLanguage());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void termsAreAcceptedOnlyOnceRead() {
        AgreePrivacyAty screen = Robolectric.buildActivity(AgreePrivacyAty.class).setup().get();

        screen.findViewById(R.id.btn_agree).performClick();
        assertEquals("请先阅读并同意《服务和隐私条款》", lastToast());
        assertFalse(screen.isFinishing());

        ((CheckBox) screen.findViewById(R.id.ck_is_read)).setChecked(true);
        pauseBetweenTaps();
        screen.findViewById(R.id.btn_agree).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("is_agree_privacy", false));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void refusingTheTermsQuitsTheApp() {
        AgreePrivacyAty screen = Robolectric.buildActivity(AgreePrivacyAty.class).setup().get();
        SecurityManager host = System.getSecurityManager();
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
            fail("the app did not quit");
        } catch (SecurityException quit) {
            assertEquals("exit 0", quit.getMessage());
            assertTrue(screen.isFinishing());
        } finally {
            System.setSecurityManager(host);
        }
    }
}
