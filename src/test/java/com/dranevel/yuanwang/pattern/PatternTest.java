/*
 * Gives the pattern screen tests shared steps. A guarded tap is reset before each test. Taps drain
 * the main looper, and toast waits return the latest toast text. One wait advances the fake clock
 * for delayed results, and another repeats the base wait for slow copies. List rows are read after
 * laying the list out at phone size, and shown toasts are read back as text.
 */
package com.dranevel.yuanwang.pattern;

import android.view.View;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevel.yuanwang.AppTest;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;

import util.ClickGuard;


/** Pattern screens' tests: rows of the app's pull-to-refresh lists. */
abstract class PatternTest extends AppTest {

    /** Forgets the last guarded tap of an earlier test (ClickGuard keeps it in a static). */
    @Before
    public void forgetLastTap() {
        // Passing NO_ID and time 0 replaces whatever tap an earlier test left. Without it, this
        // test's first tap could be dropped.
        ClickGuard.isFastClick(View.NO_ID, 0);
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only after that). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the toast (utilcode shows it from the main looper) and returns the latest one. */
    static String toast(String expected) {
        // Callers assert that the returned text equals the one they waited for, so a single line
        // both waits and checks.
        waitFor(() -> expected.equals(lastToast()));
        return lastToast();
    }

    /** waitFor while the clock also moves on, for results that come after a delay (retries, polls). */
    static void waitTicking(BooleanSupplier condition) {
        // At most 100 rounds. Each round moves main-looper time on 100 ms and sleeps 20 ms so
        // background threads can reply. That gives up to about 10 s of looper time and 2 s of real
        // time. The loop ends without failing if the condition stays false, so the caller's
        // assertions must check the outcome.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupted sleep fails the test instead of waiting silently on.
                throw new AssertionError(e);
            }
        }
    }

    /** The row at position, once the list has been laid out on a phone-sized screen. */
    static View row(MultiRecycleView list, int position) {
        RecyclerView rv = list.getRecyclerView();
        // Exact 1080 by 1920 specs make the layout manager create the visible rows. A position off
        // that area gives null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    static int rows(MultiRecycleView list) {
        // Counts the adapter's items, not the laid-out views, so it works before any layout.
        return list.getRecyclerView().getAdapter().getItemCount();
    }

    /** Texts of every toast shown so far, oldest first (utilcode toasts carry the text in their view). */
    static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (android.widget.Toast t : org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts()) {
            // A toast without a custom view or a message view adds null, so every shown toast
            // keeps its place in the list.
            TextView view = t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
            texts.add(view == null ? null : view.getText().toString());
        }
        return texts;
    }

    /** The last n toasts, oldest first. */
    static List<String> lastToasts(int n) {
        List<String> all = toasts();
        // max(0, …) handles having fewer than n toasts. For example, 3 toasts with n = 5 gives all
        // 3. The result is a view of the new list.
        return all.subList(Math.max(0, all.size() - n), all.size());
    }

    /** waitFor for slower work (a copy through the USB stand-in): up to 20 s. */
    static void waitLong(java.util.function.BooleanSupplier condition) {
        // Stops as soon as the condition holds, and at most 20 waitFor calls are made.
        for (int i = 0; i < 20 && !condition.getAsBoolean(); i++) waitFor(condition);
    }
}
