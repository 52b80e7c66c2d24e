/*
 * Base for the device screens' tests. start builds an activity through its full lifecycle and
 * records its controller, and closeScreens tears every recorded screen down after each test. The
 * helpers find views by their shown text in the newest window and tap them where a finger's touch
 * would land. They let the looper run through settle, with until allowing up to 60 rounds for a
 * condition. machine reads a device record from the stub server's "devices" area, so tests can
 * check or change server state directly.
 */
package com.dranevel.yuanwang.device;


import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevel.yuanwang.AppTest;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** Device screens: started as their callers start them, driven through what they show. */
abstract class DeviceAppTest extends AppTest {

    /**
     * Static so the static helpers can add to it; closeScreens empties it after every test.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Closes the screens a test opened, so none of them hears the next test's events. */
    @After
    public void closeScreens() {
        // Each screen goes through pause, stop and destroy, in that order. Screens left alive
        // could react to the next test's events.
        for (ActivityController<?> screen : started) screen.pause().stop().destroy();
        started.clear();
    }

    static <A extends Activity> A start(Class<A> screen, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        A activity = controller.get();
        // With a condition that is never true, settle cannot stop early, so a new screen always
        // gets all 3 rounds for its first work.
        settle(() -> false, 3);
        return activity;
    }

    static void until(BooleanSupplier condition) {
        // 60 rounds is the most any condition gets. Callers assert after until, so a state that
        // never arrives shows up in their assertions.
        settle(condition, 60);
    }

    /** The window shown last (activity, popup or dialog). */
    static View top() {
        // Reflection reaches WindowManagerGlobal's list of root views, which grows by one per
        // added window. The last entry is the newest activity, popup or dialog. With no window,
        // get(-1) throws.
        Object global = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(DeviceAppTest.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> views = ReflectionHelpers.getField(global, "mViews");
        return views.get(views.size() - 1);
    }

    static TextView text(View root, String text) {
        // Depth-first search. A match is a TextView whose whole text equals the string and that is
        // shown, so hidden copies and partial matches are skipped. Returns null when nothing
        // matches, which the until conditions rely on.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps the view as a finger would (the clickable view around it, a list row through its list), then lets the
     *  app's 500 ms double-tap guard pass. */
    static void tap(View view) {
        View v = view;
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            // getPositionForView supplies the row's adapter position; the item id passed is 0.
            list.performItemClick(v, list.getPositionForView(v), 0);
        } else v.performClick();
        // Five rounds let the click's handlers run before the test goes on.
        settle(() -> false, 5);
        // Waits out the 500 ms guard, so the next tap is not swallowed as a double tap.
        pauseBetweenTaps();
    }

    static void tapText(String text) {
        // If no shown view has this text, text returns null and tap fails with a
        // NullPointerException.
        tap(text(top(), text));
    }

    static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void type(Activity screen, int id, String text, boolean search) {
        EditText field = screen.findViewById(id);
        field.setText(text);
        // Fires the IME search action, as the keyboard's search key would. With search false, only
        // the text is set.
        if (search) field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static int rows(View list) {
        // Unwraps a MultiRecycleView to its RecyclerView. The count comes from the adapter, so it
        // includes rows not laid out.
        RecyclerView view = list instanceof MultiRecycleView ? ((MultiRecycleView) list).getRecyclerView() : (RecyclerView) list;
        return view.getAdapter().getItemCount();
    }

    static JsonObject machine(String id) {
        for (Object m : StubServer.ensureStarted().area("devices").getAsJsonArray("machines"))
            if (id.equals(((JsonObject) m).get("equ_id").getAsString())) return (JsonObject) m;
        // Null when no machine has that equ_id.
        return null;
    }
}
