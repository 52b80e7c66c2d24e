/*
 * Gives the old rent tests shared Robolectric steps, and every test starts signed in. Screens are
 * built through their lifecycle and the main looper is drained, so posted UI work is finished
 * before any view is read. Taps also drain the looper and return the intent of the screen they
 * started. Helpers read text from views, from the latest popup, from laid-out list rows and from
 * the stub server's oldrent area.
 */
package com.dranevel.yuanwang.oldrent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevel.yuanwang.AppTest;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Shared steps of the old rent (lock / unlock file) tests. */
public abstract class OldRentTest extends AppTest {
    @Before
    public void signedIn() {
        signIn();
    }

    /**
     * setup() takes the activity through create, start and resume. The idle afterwards runs work
     * it posted to the main looper, such as list fills, so the test sees a settled screen.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * If the id is absent, findViewById gives null and this throws NullPointerException. If the
     * view is not a TextView, the cast throws ClassCastException.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Searches from the window's decor view, which contains the content layout and everything else
     * in the window.
     */
    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static void type(Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    /** Taps the view; the screen it starts, or null. */
    protected static Intent tap(Activity screen, View view) {
        // Idling after the click lets handlers that post their work finish. getNextStartedActivity
        // removes the intent it returns, so each started screen is reported once.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    protected static Intent tap(Activity screen, int id) {
        return tap(screen, screen.findViewById(id));
    }

    /** The content view of the popup window on top. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Row i of a list, laid out. */
    static View row(RecyclerView list, int i) {
        // Measure specs of 0 mean UNSPECIFIED with size 0. The layout at 1000 by 2000 makes the
        // layout manager create row views, and a position it did not lay out gives null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getLayoutManager().findViewByPosition(i);
    }

    /**
     * Area reads return a Gson element, and toString gives its JSON form. A missing key makes get
     * return null, which throws here.
     */
    static String oldrent(String key) {
        return StubServer.ensureStarted().area("oldrent").get(key).toString();
    }
}
