/*
 * Steps shared by the rent tests: a fresh signed-in session before each test, the seeded user as a
 * live JSON object, building screens and running their queued work, and reading texts, rows and
 * the latest popup.
 */
package com.dranevel.yuanwang.rent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.AppTest;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Shared steps of the rent tests: the signed-in seeded user, screens, rows, taps and popups. */
public abstract class RentTest extends AppTest {

    @Before
    public void signedIn() {
        // Clears the default preferences before signing in, so no state from an earlier test
        // remains.
        SPUtils.getInstance().clear();
        signIn();
    }

    static JsonObject user() {
        // Returns the stub's own object, so properties a test sets are seen by later requests.
        return StubServer.ensureStarted().userBy("id", "1");
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs the main-thread work queued during setup, so the first load has started or finished
        // before assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Opens the screen the started intent names, with its extras. */
    static <T extends Activity> T follow(Intent started, Class<T> screen) {
        // Fails early if the intent names a different screen, rather than opening the wrong one.
        org.junit.Assert.assertEquals(screen.getName(), started.getComponent().getClassName());
        return open(screen, started);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static View row(RecyclerView list, int i) {
        // Only rows that are laid out have a view holder; for any other position this call throws.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static int rows(RecyclerView list) {
        // Returns 0 until an adapter is set, so waitFor can poll a list that has not loaded yet.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The content of the popup shown last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
