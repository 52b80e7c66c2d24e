/*
 * Runs the schedule statistics screen, the staff schedule list and the schedule editor against a
 * StubServer. The server's seeded data is read back to check what the editor saved. openList
 * starts the list and waits for its three staff rows, while days and range walk the editor's
 * nested recycler views by day and by range index. Several tests change the stub data in place and
 * then deliver a result to the list so it reloads. The tall screen in @Config lets every row lay
 * out at once.
 */
package com.dranevel.yuanwang.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.device.allocate.DeviceAllocateActivity;
import com.dranevel.yuanwang.ui.device.personnel.PersonnelManagementActivity;
import com.dranevel.yuanwang.ui.device.statistics.schedule.DeviceScheduleActivity;
import com.dranevel.yuanwang.ui.schedule.detail.ScheduleDetailActivity;
import com.dranevel.yuanwang.ui.schedule.list.ScheduleListActivity;
import com.dranevel.yuanwang.widget.androidchart.charts.LineChart;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** T4 (date range), T6–T11: schedule statistics, the staff schedule list and editing a schedule. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w400dp-h2000dp")
public class ScheduleTest extends StatsAppTest {
    /**
     * Set by openList, so tests can reach the list's shadow to read intents started for a result
     * and to deliver results.
     */
    private ScheduleListActivity list;

    /** Opened as the me tab opens it; waits for the three staff rows. */
    private RecyclerView openList() {
        list = start(ScheduleListActivity.class, intent(ScheduleListActivity.class));
        RecyclerView rows = ((MultiRecycleView) list.findViewById(R.id.mrv)).getRecyclerView();
        // The rows arrive from an asynchronous load, so until waits for them instead of asserting
        // on an empty list.
        until(() -> rows.getChildCount() == 3);
        return rows;
    }

    private static RecyclerView days(View screen) {
        return screen.findViewById(R.id.mrv_main);
    }

    private static View range(View screen, int day, int index) {
        // day picks a day row in mrv_main, and index picks a time range inside that day's own
        // mrv_item list.
        return ((RecyclerView) days(screen).getChildAt(day).findViewById(R.id.mrv_item)).getChildAt(index);
    }

    /** Zhang San's shifts from today on, as "start-end". */
    private static List<String> saved() {
        List<String> out = new ArrayList<>();
        // Read after a save, so the list reflects what the editor sent to the stub.
        for (JsonElement e : seeded("schedules")) {
            JsonObject o = e.getAsJsonObject();
            // Keeps rows for cust_id 11 whose start, compared as text, is today or later. A
            // "yyyy-MM-dd HH:mm" start compares at or above the bare "yyyy-MM-dd" today for any
            // time of day.
            if ("11".equals(StubServer.text(o, "cust_id")) && StubServer.text(o, "start").compareTo(LocalDate.now().toString()) >= 0)
                out.add(StubServer.text(o, "start") + "-" + StubServer.text(o, "end"));
        }
        return out;
    }

    @Test
    public void t6_scheduleStatisticsShowPiecesPerShift() {
        DeviceScheduleActivity screen = start(DeviceScheduleActivity.class, intent(DeviceScheduleActivity.class));
        // text returns the matching view or null. The line joins the staff name, the shift and its
        // piece count.
        until(() -> text(screen.findViewById(R.id.rv_list), "张三  00:00-12:00  75件") != null);
        // The chart's first point must carry the same 75 pieces as the first list row.
        assertEquals(75, ((LineChart) screen.findViewById(R.id.chart)).getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0);

        tap(screen.findViewById(R.id.rb_ten_days));
        // The ten-day option is expected to give one list item per day, 10 in all.
        until(() -> ((RecyclerView) screen.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 10);
        assertNotNull(text(screen.findViewById(R.id.rv_list), "张三  08:00-20:00  0件"));
    }

    @Test
    public void t4_scheduleRangeIsPickedInTheDatePopup() {
        DeviceScheduleActivity screen = start(DeviceScheduleActivity.class, intent(DeviceScheduleActivity.class));
        LocalDate yesterday = LocalDate.now().minusDays(1);
        tap(screen.findViewById(R.id.rb_define));
        tap(find(R.id.rl_start_time));
        // The month is passed zero-based, hence getMonthValue() - 1.
        pick(yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
        tap(find(R.id.rl_end_time));
        // pick with no values keeps the popup's preset date, which is expected to be today.
        pick();
        tap(find(R.id.tv_sure));

        // A range from yesterday to today spans two days, so two list items are expected.
        until(() -> ((RecyclerView) screen.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 2);
        assertEquals(yesterday + " -- " + LocalDate.now(), shown(screen.getWindow().getDecorView(), R.id.tv_range));
    }

    @Test
    public void t7_staffShowWithTodaysAndTomorrowsShifts() {
        RecyclerView rows = openList();
        GridView today = rows.getChildAt(0).findViewById(R.id.gv_today);
        // The first row's today grid shows its one shift as a range string.
        assertEquals("00:00-12:00", today.getAdapter().getItem(0));
        assertEquals(2, ((GridView) rows.getChildAt(0).findViewById(R.id.gv_tomorrow)).getAdapter().getCount());
        assertEquals("13900000012", shown(rows.getChildAt(1), R.id.tv_phone));
        // The second staff row has no shift today, so its no-schedule label is shown.
        assertTrue(rows.getChildAt(1).findViewById(R.id.tv_today_no_sch).isShown());
    }

    @Test
    public void t8_aStaffMemberWithMachinesOpensHisSchedule() {
        RecyclerView rows = openList();
        tap(rows.getChildAt(1));
        // The second row has no machines allocated, so tapping it only shows this toast.
        assertEquals("请先给该员工分配机器", lastToast());

        tap(rows.getChildAt(0));
        Intent detail = nextStarted();
        assertEquals(ScheduleDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the tapped row's user id and name as string extras.
        assertEquals("11", detail.getStringExtra("user_id"));
        assertEquals("张三", detail.getStringExtra("real_name"));
    }

    @Test
    public void t9_machinesAreAllocatedFromTheRowMenu() {
        RecyclerView rows = openList();
        tap(rows.getChildAt(1).findViewById(R.id.tv_more));
                // The row menu is open, but its lin_set entry is expected to stay hidden.
                assertTrue(!find(R.id.lin_set).isShown());
        tap(find(R.id.lin_fen));
        ShadowActivity.IntentForResult allocate = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(DeviceAllocateActivity.class.getName(), allocate.intent.getComponent().getClassName());
        assertEquals("12", allocate.intent.getStringExtra("user_id"));

        // Gives the second stub machine to user 12, so that row can open the detail screen once
        // the list reloads.
        StubServer.ensureStarted().area("devices").getAsJsonArray("machines").get(1).getAsJsonObject().addProperty("member_uid", "12");
        // Delivering a result for the allocation intent makes the list reload. Here 1002 is passed
        // as the result code.
        shadowOf(list).receiveResult(allocate.intent, 1002, null);
        // The condition never holds, so settle runs its full limit of 10, leaving time for the
        // reload to finish.
        settle(() -> false, 10);
        tap(rows.getChildAt(1));
        assertEquals("12", nextStarted().getStringExtra("user_id"));
    }

    @Test
    public void t10_staffAreManagedFromTheList() {
        RecyclerView rows = openList();
        tap(list.findViewById(R.id.btn_add));
        ShadowActivity.IntentForResult manage = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(PersonnelManagementActivity.class.getName(), manage.intent.getComponent().getClassName());
        // The list opens staff management with request code 1001.
        assertEquals(1001, manage.requestCode);

        StubServer.ensureStarted().area("devices").getAsJsonArray("staff").get(2).getAsJsonObject().addProperty("inickname", "赵七");
        shadowOf(list).receiveResult(manage.intent, 1002, null);
        // Waiting on the third row's name shows that the reload picked up the renamed stub staff
        // entry.
        until(() -> "赵七".equals(shown(rows.getChildAt(2), R.id.tv_name)));
        assertEquals("赵七", shown(rows.getChildAt(2), R.id.tv_name));
    }

    @Test
    public void t11_aScheduleIsEditedAndSaved() {
        RecyclerView rows = openList();
        tap(rows.getChildAt(0));
        // The intent the list just queued is started, so the editor receives the tapped row's
        // extras.
        ScheduleDetailActivity detail = start(ScheduleDetailActivity.class, nextStarted());
        View screen = detail.getWindow().getDecorView();
        // The editor is expected to open with two day rows.
        until(() -> days(screen).getChildCount() == 2);
        LocalDate later = LocalDate.now().plusDays(2), tomorrow = LocalDate.now().plusDays(1);

        // Deleting the first of tomorrow's two ranges leaves one, which later shows as a single
        // tomorrow shift in the list.
        tap(range(screen, 1, 0).findViewById(R.id.iv_del));
        tapText("添加");
        // A new third day, two days ahead, is picked in the date popup.
        pick(later.getYear(), later.getMonthValue() - 1, later.getDayOfMonth());
        tap(days(screen).getChildAt(2).findViewById(R.id.tv_add_time));
        tap(range(screen, 2, 0).findViewById(R.id.tv_stime));
        // The start time is set to 08:00. The end pick below passes -1 for its three leading
        // fields and 20, 0 for hour and minute.
        pick(8, 0);
        tap(range(screen, 2, 0).findViewById(R.id.tv_etime));
        pick(-1, -1, -1, 20, 0);
        tap(detail.findViewById(R.id.btn_save));

        assertEquals("保存成功", lastToast());
        assertTrue(detail.isFinishing());
        // Three shifts are saved from today on: today's existing one, tomorrow's remaining one and
        // the new one two days ahead.
        assertEquals(3, saved().size());
        assertTrue(saved().contains(tomorrow + " 13:00-" + tomorrow + " 20:00"));
        assertTrue(saved().contains(later + " 08:00-" + later + " 20:00"));
        // The list reloads after the editor finishes, so the test waits until tomorrow's grid
        // shows one shift.
        until(() -> ((GridView) rows.getChildAt(0).findViewById(R.id.gv_tomorrow)).getAdapter().getCount() == 1);
        assertEquals(1, ((GridView) rows.getChildAt(0).findViewById(R.id.gv_tomorrow)).getAdapter().getCount());
    }

    @Test
    public void overlappingShiftsAreAConflictAndNotSaved() {
        Intent open = intent(ScheduleDetailActivity.class).putExtra("real_name", "张三").putExtra("user_id", "11");
        ScheduleDetailActivity detail = start(ScheduleDetailActivity.class, open);
        View screen = detail.getWindow().getDecorView();
        until(() -> days(screen).getChildCount() == 2);

        tap(days(screen).getChildAt(0).findViewById(R.id.tv_add_time));
        // In day 0, range index 1 is the range just added after today's existing one.
        tap(range(screen, 0, 1).findViewById(R.id.tv_stime));
        pick(8, 0);
        tap(range(screen, 0, 1).findViewById(R.id.tv_etime));
        pick(-1, -1, -1, 20, 0);
        // The new 08:00–20:00 range overlaps today's existing 00:00–12:00 range.
        tap(detail.findViewById(R.id.btn_save));

        String today = LocalDate.now().toString();
        // The conflict message names the existing range that the new one overlaps.
        assertNotNull(text("时间段冲突：" + today + " 00:00 至 " + today + " 12:00"));
        // The check holds only if saved() still has 3 entries, meaning the conflicting range was
        // not written.
        assertEquals(4, saved().size() + 1);
    }
}
