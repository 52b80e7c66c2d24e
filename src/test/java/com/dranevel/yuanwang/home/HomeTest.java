/*
 * Drives the home tab of a Robolectric-built MainActivity against StubServer. Each test may sign
 * in, then edit the server's JSON state or stored preferences, then read text views or tap entries
 * and check which activity was started. tab builds the activity lazily on its first call, so
 * whatever a test stores before its first tab, text or tap call is already there when the screen
 * is created. Later changes reach the screen only through reloads the screen does itself.
 */
package com.dranevel.yuanwang.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.AppTest;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.device.apply.DeviceApplyActivity;
import com.dranevel.yuanwang.ui.device.main.DeviceMainActivity;
import com.dranevel.yuanwang.ui.device.search.DeviceSearchActivity;
import com.dranevel.yuanwang.ui.device.statistics.StatisticsActivity;
import com.dranevel.yuanwang.ui.device.statistics.schedule.DeviceScheduleActivity;
import com.dranevel.yuanwang.ui.login_register.LoginRegisterActivity;
import com.dranevel.yuanwang.ui.main.MainActivity;
import com.dranevel.yuanwang.ui.message.MessageActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import stubserver.StubServer;

/** H1–H4: the home tab's summary, badge and entries. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {
    /**
     * Shadow of the application; tap reads its queue of started intents.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    /**
     * Built by the first tab call and reused for the rest of the test. JUnit makes a new test
     * instance for each test, so each test gets its own screen.
     */
    private MainActivity main;

    View tab(int index, int id) {
        if (main == null) {
            // Both first-run flags are stored before the build, the same pair the login helpers
            // set to get past the first-run screens.
            SPUtils.getInstance().put("is_first_choose_language", false);
            SPUtils.getInstance().put("is_agree_privacy", true);
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        // index is the position in the fragment manager's list. In these tests 0 is the home tab
        // and 3 is the Me tab.
        return main.getSupportFragmentManager().getFragments().get(index).getView().findViewById(id);
    }

    String text(int id) {
        return ((TextView) tab(0, id)).getText().toString();
    }

    String tap(int id) {
        // Idling the main looper first lets pending work, such as data loaded after signIn, land
        // before the click. getNextStartedActivity takes the intent off the queue, so the next tap
        // sees only its own.
        pauseBetweenTaps();
        shadowOf(Looper.getMainLooper()).idle();
        tab(0, id).performClick();
        Intent next = app.getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void summaryCountsTheStoredDevicesAndTodaysRecords() {
        signIn();
        JsonObject state = StubServer.ensureStarted().state;
        // Sets the fifth machine's equ_status to 2 and adds a day-0 alarm for D105, so the counts
        // read below include these edits. The expected figures also depend on the stub's seeded
        // devices and records.
        state.getAsJsonObject("devices").getAsJsonArray("machines").get(4).getAsJsonObject().addProperty("equ_status", "2");
        state.getAsJsonObject("stats").getAsJsonArray("alarms").add(JsonParser.parseString("{dev: D105, warn: 断纱, day: 0, s: '00:00', secs: 60}"));
        // The summary loads asynchronously. Waiting until the online count reaches 3 ensures the
        // three fields asserted next hold the reloaded figures.
        waitFor(() -> "3".equals(text(R.id.tv_online)));
        assertEquals("105件 3台 2台", text(R.id.tv_output_nums) + " " + text(R.id.tv_warn_nums) + " " + text(R.id.tv_stop_nums));
    }

    @Test
    public void levelWithoutDevicesSeesZerosAndTheApplyPage() {
        signIn();
        // Stored before the first text call, so MainActivity is built already seeing level 1.
        SPUtils.getInstance().put("level", "1");
        assertEquals("0", text(R.id.tv_online));
        assertEquals("申请设备联网", text(R.id.tv_device_list));
        assertEquals(DeviceApplyActivity.class.getName(), tap(R.id.tv_output_detail));
    }

    @Test
    public void unreadBadgeShowsOnHomeAndMe() {
        signIn();
        waitFor(() -> "5".equals(text(R.id.tv_msg_number)));
        assertEquals(View.VISIBLE, tab(0, R.id.tv_msg_number).getVisibility());
        // Index 3 is the Me tab, which shows the same unread count in its own tv_msg_number.
        assertEquals("5", ((TextView) tab(3, R.id.tv_msg_number)).getText().toString());
    }

    @Test
    public void loggedOutHasNoBadgeAndEntriesAskForLogin() {
        // There is no signIn here, so the badge stays invisible and the message entry leads to the
        // login screen instead of messages.
        assertEquals(View.INVISIBLE, tab(0, R.id.tv_msg_number).getVisibility());
        assertEquals(LoginRegisterActivity.class.getName(), tap(R.id.fl_msg_center));
    }

    @Test
    public void entriesOpenSearchListScheduleAndMessages() {
        signIn();
        assertEquals(DeviceSearchActivity.class.getName(), tap(R.id.lin_search));
        assertEquals(DeviceMainActivity.class.getName(), tap(R.id.lin_detail_list));
        assertEquals(DeviceScheduleActivity.class.getName(), tap(R.id.tv_sch_detail));
        assertEquals(MessageActivity.class.getName(), tap(R.id.fl_msg_center));
        // Level 3 is stored after the screen exists and is read when the device-list entry is
        // tapped. The check is on the toast, so tap's return value is ignored.
        SPUtils.getInstance().put("level", "3");
        tap(R.id.tv_device_list);
        assertEquals("您是服务商，暂时无法申请横机联网", lastToast());
    }

    @Test
    public void detailOpensStatisticsWithTheDevices() {
        signIn();
        // Clicked directly rather than through tap because the statistics screen starts
        // asynchronously. peekNextStartedActivity leaves the intent queued, so
        // getNextStartedActivity can then take it.
        tab(0, R.id.tv_warn_detail).performClick();
        waitFor(() -> app.peekNextStartedActivity() != null);
        Intent statistics = app.getNextStartedActivity();
        assertEquals(StatisticsActivity.class.getName(), statistics.getComponent().getClassName());
        // The default of -1 tells a missing page_type apart from the expected 1.
        assertEquals(1, statistics.getIntExtra("page_type", -1));
    }
}
