/*
 * Base for the statistics tests. Before each test it signs in and clears the saved alarm-filter
 * range, and afterwards it takes every activity started through start() down again. windows()
 * lists the open windows newest first, and find(), text() and tapText() search them in that order,
 * so a dialog or popup wins over the screen under it. tap() and pick() act and then let the app
 * settle, and seeded() hands out the stub server's records so a test can change what later fetches
 * return.
 */
package com.dranevel.yuanwang.stats;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dranevel.yuanwang.AppTest;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import prefs.AlarmFilterPrefs;
import stubserver.StubServer;

/** Statistics and schedule screens, started as their callers start them and driven through what they show. */
abstract class StatsAppTest extends AppTest {
    /**
     * Holds the controllers of every activity start() built, in start order, so closeScreens can
     * take each one down.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void clearFilter() {
        signIn();
        // A time type of -1 and empty times leave no saved range, so each test starts with no
        // range chosen.
        AlarmFilterPrefs.setTimeType(-1);
        AlarmFilterPrefs.setStartTime("");
        AlarmFilterPrefs.setEndTime("");
    }

    @After
    public void closeScreens() {
        // Each screen is taken down in lifecycle order: pause, then stop, then destroy.
        for (ActivityController<?> screen : started) screen.pause().stop().destroy();
    }

    <A extends Activity> A start(Class<A> screen, Intent intent) {
        // setup() runs the activity through create, start, post-create, resume and visible. The
        // settle that follows gives its first posted work a chance to run before the test reads
        // anything.
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        settle(() -> false, 3);
        return controller.get();
    }

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    static void until(BooleanSupplier condition) {
        settle(condition, 40);
    }

    /** The shown windows (activities, dialogs), the last shown first, after the content of the popup shown last. */
    static List<View> windows() {
        // WindowManagerGlobal is hidden platform API and is reached by reflection; its mViews
        // holds the root of each added window in the order added. Copying that list keeps the
        // reverse below from changing the platform's own list.
        Object global = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(StatsAppTest.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> views = new ArrayList<>(ReflectionHelpers.<List<View>>getField(global, "mViews"));
        // Popups are taken separately from the shadow's latest popup, and only while it is
        // showing. Adding it last puts it first after the reverse.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) views.add(popup.getContentView());
        Collections.reverse(views);
        return views;
    }

    /** The view with this id in the last window that has one. */
    static View find(int id) {
        // Returns the first match in window order, newest first, so a dialog's view wins over a
        // screen view with the same id.
        for (View window : windows()) if (window.findViewById(id) != null) return window.findViewById(id);
        return null;
    }

    /** The shown text view with this text (its hint when empty), or null. */
    static TextView text(View root, String text) {
        // Only shown views match, and a field with no text is matched by its hint, so input fields
        // can be found by their prompt. The search runs depth-first in child order and returns the
        // first match.
        if (root instanceof TextView && root.isShown() && text.equals(String.valueOf(((TextView) root).length() > 0
                ? ((TextView) root).getText() : ((TextView) root).getHint()))) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static void tap(View view) {
        // A null view, as when text() finds nothing, fails here with a NullPointerException.
        view.performClick();
        settle(() -> false, 3);
        pauseBetweenTaps();
    }

    static TextView text(String text) {
        for (View window : windows()) if (text(window, text) != null) return text(window, text);
        return null;
    }

    static void tapText(String text) {
        tap(text(text));
    }

    static String shown(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int rows(View list) {
        // The adapter holds one item more than the data rows, so 3 rows means 4 items; row() skips
        // child 0 for the same reason.
        return ((MultiRecycleView) list).getRecyclerView().getAdapter().getItemCount() - 1;
    }

    /** Sets the shown picker columns (year, month from 0, day, hour, minute as shown) and confirms. */
    static void pick(int... values) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), pickers);
        // values[i] goes to the i-th picker in view order, and a negative value leaves that column
        // as it is. For example, pick(-1, 5) keeps the year and sets the month column to 5, which
        // is June. More values than pickers throws IndexOutOfBoundsException.
        for (int i = 0; i < values.length; i++) if (values[i] >= 0) pickers.get(i).setValue(values[i]);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(() -> false, 3);
        pauseBetweenTaps();
    }

    private static void collect(View root, List<NumberPicker> out) {
        // A picker's own children are not searched, so each NumberPicker is counted once.
        if (root instanceof NumberPicker) out.add((NumberPicker) root);
        else for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) collect(((ViewGroup) root).getChildAt(i), out);
    }

    static JsonArray seeded(String key) {
        // getAsJsonArray returns the array held in the object, not a copy. t1 appends to it and
        // expects the next fetch to include the new record.
        return StubServer.ensureStarted().area("stats").getAsJsonArray(key);
    }
}
