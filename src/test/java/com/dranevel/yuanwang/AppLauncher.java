/*
 * Command-line entry that boots the app headless: main sets system properties, starts StubServer
 * and runs the launch test with JUnitCore, exiting 0 on success and 1 otherwise. The test builds
 * MainActivity, then keeps building each activity the app starts until no new ones appear. It
 * prints the simple name of the last screen built, followed by every non-empty visible text in its
 * view tree, depth first.
 */
package com.dranevel.yuanwang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The host's part of starting the app: starts the server stand-in, launches the launcher activity
 * under Robolectric, follows the screens it opens and prints the texts the top screen shows.
 * Argument "returning": the first-run language and privacy choices were already made.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    public static void main(String[] args) {
        // Makes Robolectric instrument the Android framework jars itself instead of using
        // preinstrumented copies.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // The test below runs in Robolectric's own class loader, so the choice travels as a property.
        System.setProperty("start.returning", String.valueOf(args.length > 0 && "returning".equals(args[0])));
        // The server has to be up before any screen sends a request.
        StubServer.ensureStarted();
        boolean ok = new JUnitCore().run(AppLauncher.class).wasSuccessful();
        System.exit(ok ? 0 : 1);
    }

    @Test
    public void launch() {
        // Boolean.getBoolean reads the property main set; when run without main it is absent and
        // reads false.
        if (Boolean.getBoolean("start.returning")) {
            // These two flags mark the first-run choices as made.
            SPUtils.getInstance().put("is_first_choose_language", false);
            SPUtils.getInstance().put("is_agree_privacy", true);
        }
        // setup drives the activity through create, start and resume and makes it visible, so the
        // screens it starts are recorded.
        Activity top = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Intent> started = new ArrayList<>();
        // Each pass builds the screens found by the previous pass, then drains what those screens
        // started; the loop ends after a pass starts nothing. The first pass has an empty list and
        // only drains what MainActivity started.
        do {
            // Robolectric hands the started screens back newest first; they open oldest first.
            Collections.reverse(started);
            for (Intent next : started) {
                // Intents without a component, such as implicit ones, are drained but never built.
                if (next.getComponent() != null) {
                    // The last screen built becomes top, so a screen started later wins.
                    top = Robolectric.buildActivity(activityClass(next), next).setup().get();
                }
            }
            started.clear();
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                started.add(next);
            }
        } while (!started.isEmpty());
        // Runs posted work so texts set asynchronously appear before printing.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("== " + top.getClass().getSimpleName());
        print(top.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The component's class has to load in the test class loader, or the launch fails with
            // IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view) {
        // Views with no visible area on screen, including gone ones, are skipped along with all
        // their children.
        if (!view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, which gives a depth-first listing.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
