package com.dranevel.yuanwang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import org.junit.Before;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import session.UserSession;
import util.ClickGuard;
import stubserver.StubServer;

/** What every test needs: the server stand-in in its seeded state, and ways to wait for results. */
public abstract class AppTest {

    @Before
    public void startServer() {
        StubServer.ensureStarted().reset();
        // The clicks' shared debounce flag is cleared by Robolectric's looper reset between tests.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // The double-tap guard keeps the last tap in a static field across tests.
        ClickGuard.isFastClick(View.NO_ID, 0);
        // Static state that outlives a test's application: subscribers of finished screens, and
        // utilcode's cache of the previous test's preferences.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.<Map<?, ?>>getStaticField(SPUtils.class, "SP_UTILS_MAP").clear();
    }

    /** The state a login with the seeded user leaves, with the first-run screens already passed. */
    protected static void signIn() {
        UserSession.setUserToken("token-user1");
        UserSession.setLoggedIn(true);
        SPUtils.getInstance().put("user_id", "1");
        SPUtils.getInstance().put("phone", "13800000001");
        SPUtils.getInstance().put("level", "4");
        SPUtils.getInstance().put("role", "2");
        SPUtils.getInstance().put("is_first_choose_language", false);
        SPUtils.getInstance().put("is_agree_privacy", true);
    }

    /** Runs the main looper until the condition holds (results come back on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the app started last. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Lets server replies and the app's own timers (100 ms of app time per round) run until the condition holds. */
    protected static void settle(BooleanSupplier condition, int rounds) {
        for (int i = 0; i < rounds && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Text of the latest toast; utilcode toasts carry it in a custom view. */
    protected static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        if (text == null && ShadowToast.getLatestToast().getView() != null) {
            TextView view = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
            text = view == null ? null : view.getText().toString();
        }
        return text;
    }

    /** already, or the next screen that screen starts (waiting for a server result). */
    protected static Intent started(Activity screen, Intent already) {
        Intent[] next = {already};
        waitFor(() -> next[0] != null || (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Taps view (past the double-tap guard) and returns the screen it starts, if any. */
    protected static Intent tap(Activity screen, View view) {
        pauseBetweenTaps();
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    protected static Intent tap(Activity screen, int id) {
        return tap(screen, screen.findViewById(id));
    }

    /** The pull-down gesture of a list: its refresh indicator shows and its refresh listener runs. */
    protected static void pull(MultiRecycleView list) {
        list.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(list, "mListener")).onRefresh();
    }

    /** Lets the app's 500 ms double-tap guard pass before the next tap. */
    protected static void pauseBetweenTaps() {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // ButterKnife re-enables clicks from a runnable on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
