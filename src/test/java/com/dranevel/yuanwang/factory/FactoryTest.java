/*
 * Shared base for the factory tests: each test signs in first. Static helpers build activities,
 * tap views, run toolbar menu items, confirm pickers, read and set text, find popups, lay out list
 * rows and look up the stub server's stored factories. Most helpers idle the main looper after
 * acting, so posted work has run before a test asserts. Results that depend on a network reply are
 * waited for with waitFor.
 */
package com.dranevel.yuanwang.factory;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dranevel.yuanwang.AppTest;
import com.dranevel.yuanwang.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;
import util.ClickGuard;

/** Factory screens' tests: the seeded user (YW0001 super admin and default, YW0002 super admin, YW0003 operator). */
abstract class FactoryTest extends AppTest {

    @Before
    public void signInFirst() {
        signIn();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist when
        // this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A tap after the app's double-tap guard has forgotten the last one, then the main looper runs. */
    static void tap(View view) {
        ClickGuard.isFastClick(View.NO_ID, 0);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void menu(Activity screen, int item) {
        // Idling first lets any posted work finish before the toolbar menu item is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses 确定 on the picker (the first option of each column stays chosen). */
    static void pickFirst() {
        // Only the newest alert dialog is pressed, so the picker has to be the last dialog shown.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** The content of the popup on top. */
    static View popup() {
        // Waits until some popup has been shown and returns the latest one, even if an older popup
        // is still open.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The row at position, once the list has been laid out on a phone-sized screen. */
    static View row(View list, int position) {
        RecyclerView rv = list instanceof RecyclerView ? (RecyclerView) list
                : ((com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView) list).getRecyclerView();
        // Measuring and laying out at 1080×1920 makes the RecyclerView bind the rows that fit on
        // screen. A position outside those rows gives null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    static int rows(View list) {
        RecyclerView rv = list instanceof RecyclerView ? (RecyclerView) list
                : ((com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView) list).getRecyclerView();
        // Counts the adapter's items rather than bound rows, and gives 0 before any adapter is
        // attached.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static String toast(String expected) {
        // Returning lastToast afterwards, instead of expected, lets the caller's assertion show
        // the actual toast if the expected one never appeared.
        waitFor(() -> expected.equals(lastToast()));
        return lastToast();
    }

    static Intent started() {
        // Takes the next intent off the application's started-activity queue, so each started
        // activity can be read only once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The stored factory with this code. */
    static JsonObject factory(String code) {
        // Scans the stored list for a matching company_code. It returns the stored object itself,
        // so the server's data reflects whatever is read or changed through it.
        for (com.google.gson.JsonElement e : StubServer.ensureStarted().area("factories").getAsJsonArray("list"))
            if (code.equals(e.getAsJsonObject().get("company_code").getAsString())) return e.getAsJsonObject();
        return null;
    }
}
