/*
 * Checks the rent management screens reached from Me: the overview counts, contract search and
 * status filter, customers, contract detail, the live device map and alarm handling. Screens are
 * built with their own private helpers. Unlike RentTest, row scrolls to the position and advances
 * the looper 50 ms so that rows off screen get bound. Map tests read the markers, polylines and
 * circles fields of the AMap. Stub data is changed in place to make the map's next 5-second poll
 * find a new point.
 */
package com.dranevel.yuanwang.rentmgmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.dranevel.yuanwang.AppTest;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.main.MainActivity;
import com.dranevel.yuanwang.ui.rentmanagement.RentManageActivity;
import com.dranevel.yuanwang.ui.rentmanagement.contract.ContractActivity;
import com.dranevel.yuanwang.ui.rentmanagement.customer.CustomerActivity;
import com.dranevel.yuanwang.ui.rentmanagement.detail.DetailActivity;
import com.dranevel.yuanwang.ui.rentmanagement.device.DeviceActivity;
import com.dranevel.yuanwang.ui.rentmanagement.map.LiveMapActivity;
import com.dranevel.yuanwang.ui.rentmanagement.warn.WarnActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import stubserver.StubServer;

/** M1–M6 (rent management overview, contracts, customers, contract detail, map, alarms) and H7 (its entry from Me). */
@RunWith(RobolectricTestRunner.class)
public class RentMgmtTest extends AppTest {

    @Before
    public void signedIn() {
        // Only signs in; unlike RentTest, preferences are not cleared first.
        signIn();
    }

    @Test
    public void m1_overviewShowsCountsAndOpensOverdueDevices() {
        RentManageActivity screen = open(RentManageActivity.class, null);
        // The total device count arriving marks the overview as loaded.
        waitFor(() -> "5".equals(text(screen, R.id.tv_all_device_num)));
        assertEquals("租赁客户数：2", text(screen, R.id.tv_rent_customer_num));
        assertEquals("1", text(screen, R.id.tv_overdue_num));
        assertEquals("2", text(screen, R.id.tv_free_num));
        TextView unusual = screen.findViewById(R.id.tv_unusual_num);
        assertEquals("2", unusual.getText().toString());
        assertEquals(screen.getColor(R.color.red_main), unusual.getCurrentTextColor());
        assertEquals(2, ((ViewGroup) screen.findViewById(R.id.tbv_scan)).getChildCount());
        // Alarms exist in the stub data, so the no-alarm placeholder is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_no_warn).getVisibility());

        Intent next = tap(screen, screen.findViewById(R.id.lin_overdue));
        // The overdue link passes rent_status 2, and the device list it opens shows only that
        // status.
        assertEquals(2, next.getIntExtra("rent_status", -1));
        DeviceActivity devices = follow(next, DeviceActivity.class);
        RecyclerView list = recycler(devices);
        waitFor(() -> rows(list) > 0);
        assertEquals(1, rows(list));
        assertEquals("设备编号：R1002", text(row(list, 0), R.id.tv_device_code));
        assertEquals("逾期设备", text(devices, R.id.toolbar_title));
    }

    @Test
    public void m2_contractsAreSearchedAndFilteredByStatus() {
        ContractActivity screen = open(ContractActivity.class, null);
        RecyclerView list = recycler(screen);
        waitFor(() -> rows(list) == 3);
        ((EditText) screen.findViewById(R.id.met_search)).setText("HT2025");
        tap(screen, screen.findViewById(R.id.btn_search));
        // Searching "HT2025" leaves the one contract whose number has that prefix.
        waitFor(() -> rows(list) == 1);
        assertEquals("合同号：HT2025101", text(row(list, 0), R.id.tv_ht_num));
        assertEquals("已完结", text(row(list, 0), R.id.rtv_ht_status));

        tap(screen, screen.findViewById(R.id.lin_contract_status));
        // Item 1 of the status list filters on top of the search: the search text stays, and no
        // matching contract is in that status.
        choose(1);
        waitFor(() -> rows(list) == 0);
        assertEquals("执行中", text(screen, R.id.tv_contract_status));
        assertEquals("HT2025", text(screen, R.id.met_search));
    }

    @Test
    public void m3_customerRowOpensTheirDevicesOrContracts() {
        CustomerActivity screen = open(CustomerActivity.class, null);
        RecyclerView list = recycler(screen);
        waitFor(() -> rows(list) == 2);
        View first = row(list, 0);
        assertEquals("张三针织", text(first, R.id.tv_name));
        assertEquals("3台设备", text(first, R.id.rtv_device_num));
        assertEquals("2台异常", text(first, R.id.rtv_unusual_num));
        assertEquals("1台逾期", text(first, R.id.rtv_exp));

        tap(screen, first);
        // The row opens a list popup: item 0 leads to the customer's devices and item 1 to their
        // contracts, both carrying the customer's user_id.
        Intent next = choose(0);
        assertEquals("201", next.getStringExtra("user_id"));
        DeviceActivity devices = follow(next, DeviceActivity.class);
        RecyclerView deviceList = recycler(devices);
        waitFor(() -> rows(deviceList) == 3);
        assertEquals("张三针织的设备", text(devices, R.id.toolbar_title));

        // The looper clock is moved on one second before the same row is tapped again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(screen, first);
        ContractActivity contracts = follow(choose(1), ContractActivity.class);
        RecyclerView contractList = recycler(contracts);
        waitFor(() -> rows(contractList) == 2);
        assertEquals("张三针织", text(contracts, R.id.tv_custom));
    }

    @Test
    public void m4_contractDetailListsDevicesAndOpensTheMap() {
        ContractActivity contracts = open(ContractActivity.class, null);
        RecyclerView contractList = recycler(contracts);
        waitFor(() -> rows(contractList) == 3);
        DetailActivity screen = follow(tap(contracts, row(contractList, 0)), DetailActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 2);
        assertEquals("HT2026101", text(screen, R.id.tv_contract_number));
        assertEquals("进行中", text(screen, R.id.tv_status));
        assertEquals("共计2台 已逾期1台", text(screen, R.id.tv_device_status));
        // Row 1 is the overdue device; its alarm text and position icon are checked.
        View overdue = row(list, 1);
        assertEquals(View.VISIBLE, overdue.findViewById(R.id.tv_overdue_mark).getVisibility());
        assertEquals("设备超出报警范围", text(overdue, R.id.tv_tips));

        Intent map = tap(screen, overdue.findViewById(R.id.iv_position));
        assertEquals(LiveMapActivity.class.getName(), map.getComponent().getClassName());
        // The position icon opens the map in alarm mode, enter_type 1, with the alarm id, device
        // code and customer.
        assertEquals(1, map.getIntExtra("enter_type", 0));
        assertEquals("401", map.getStringExtra("warn_id"));
        assertEquals("R1002", map.getStringExtra("equ_codes"));
        assertEquals("201", map.getStringExtra("user_id"));
    }

    @Test
    public void m5_mapDrawsTheTrackAndPollsEveryFiveSeconds() {
        LiveMapActivity screen = openMap(1, "401", "201", "R1002");
        AMap map = ((MapView) screen.findViewById(R.id.aMap_view)).getMap();
        waitFor(() -> text(screen, R.id.tv_now_pos).endsWith("附近"));
        assertEquals("设备：R1002", text(screen, R.id.tv_device_name));
        assertEquals("北纬30.2840° 东经120.1650°附近", text(screen, R.id.tv_now_pos));
        assertEquals("报警范围：500米", text(screen, R.id.tv_warn_distance));
        // The alarm range is drawn as a circle whose radius equals the 500 metres shown.
        assertEquals(500.0, map.circles.get(0).options.radius, 0);
        assertEquals(5, map.markers.size()); // set site, current position, 3 GPS points
        // The track line has five points.
        assertEquals(5, map.polylines.get(0).points.size());

        StubServer.ensureStarted().area("rentmgmt").getAsJsonArray("tracks").add(JsonParser.parseString(
                "{\"equ_code\":\"R1002\",\"warn_sign\":4,\"lat\":\"30.2900\",\"lng\":\"120.1700\",\"is_gps\":1}"));
        // Moving the clock on five seconds triggers one poll; the new track point adds a second
        // polyline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> map.polylines.size() == 2);
        PolylineOptions added = map.polylines.get(1);
        // The added line runs from the last known position to the new point, so each poll extends
        // the track by one segment.
        assertEquals(new LatLng(30.2840, 120.1650), added.points.get(0));
        assertEquals(new LatLng(30.2900, 120.1700), added.points.get(1));
        waitFor(() -> text(screen, R.id.tv_now_pos).startsWith("北纬30.2900"));
        assertEquals(6, map.markers.size());
    }

    @Test
    public void mapOfADeviceWithoutAlarmShowsItsStaticSiteOnly() {
        LiveMapActivity screen = openMap(2, null, "202", "R1003");
        AMap map = ((MapView) screen.findViewById(R.id.aMap_view)).getMap();
        waitFor(() -> !map.polylines.isEmpty());
        // In enter_type 2, with no alarm id, the GPS switch is hidden, and only the set site and
        // the device are marked, joined by one line.
        assertEquals(View.GONE, screen.findViewById(R.id.lin_gps_switch).getVisibility());
        assertEquals("浙江省杭州市西湖区文三路100号", text(screen, R.id.tv_set_pos));
        assertEquals("当前距离：24米", text(screen, R.id.tv_now_distance));
        assertEquals(2, map.markers.size());
        assertEquals(1, map.polylines.size());
    }

    @Test
    public void mapWithoutDeviceCodesClosesWithParameterError() {
        LiveMapActivity screen = openMap(1, "401", "201", null);
        // A missing device code makes the screen report a parameter error and finish.
        assertEquals("参数错误", lastToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void mapOfAnUnknownDeviceShowsTheErrorAndDropsTheLoadingDialog() {
        openMap(2, null, "202", "R9999");
        waitFor(() -> "设备不存在".equals(lastToast()));
        // On a server error the loading dialog is dismissed as well as the toast being shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void m6_alarmIsHandledAfterConfirmAndRemark() {
        RentManageActivity overview = open(RentManageActivity.class, null);
        WarnActivity screen = follow(tap(overview, overview.findViewById(R.id.lin_unusual)), WarnActivity.class);
        RecyclerView list = recycler(screen);
        waitFor(() -> rows(list) == 3);
        View row = row(list, 2);
        assertEquals("设备：R1002", text(row, R.id.tv_title));
        // Row 2 is unhandled, so its result block is hidden until the alarm is handled.
        assertEquals(View.GONE, row.findViewById(R.id.lin_todo_result).getVisibility());

        tap(screen, row.findViewById(R.id.tv_todo));
        // The confirm popup and the remark popup appear one after the other, so each is polled for
        // by a view only it contains.
        waitFor(() -> popupHas(R.id.tv_message));
        assertEquals("设备当前仍在报警范围外，确定要处理该报警吗？", text(popup(), R.id.tv_message));
        popup().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> popupHas(R.id.et_message));
        ((EditText) popup().findViewById(R.id.et_message)).setText("已联系客户");
        popup().findViewById(R.id.tv_save).performClick();
        waitFor(() -> "处理成功".equals(lastToast()));
        View done = row(list, 2);
        assertEquals("处理人：王经理", text(done, R.id.tv_done_user));
        assertEquals("处理结果：已联系客户", text(done, R.id.tv_done_remark));
        // After handling, the row shows the handler and remark, and the handle control becomes
        // invisible.
        assertEquals(View.INVISIBLE, done.findViewById(R.id.tv_todo).getVisibility());

        Intent map = tap(screen, done);
        assertEquals("401", map.getStringExtra("warn_id"));
        // A handled alarm's row opens the map with is_done set.
        assertTrue(map.getBooleanExtra("is_done", false));
    }

    @Test
    public void h7_meRowLoadsTheMapLibraryThenOpensRentManagement() {
        JsonObject user = StubServer.ensureStarted().userBy("id", "1");
        // tolrole holds a JSON string of role fields, which decides whether the rent management
        // row on Me is shown.
        user.addProperty("tolrole", "{\"level\":\"4\",\"role\":\"4\",\"rent_old\":\"0\",\"per_dcs\":\"0\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.ctl_main)).getChildAt(0)).getChildAt(3).performClick();
        View me = main.getSupportFragmentManager().getFragments().get(3).getView();
        View rentRow = me.findViewById(R.id.lin_rent_manage);
        waitFor(() -> rentRow.getVisibility() == View.VISIBLE);

        Intent next = started(main, rentRow);
        assertEquals(RentManageActivity.class.getName(), next.getComponent().getClassName());
        // The first tap downloads the map library into the files directory; the test checks the
        // file is not empty.
        assertTrue(new File(main.getFilesDir(), "libAMapSDK_MAP_v7_9_0_1_v7a.so").length() > 0);
        // Once downloaded, the library is loaded from the file and the screen opens at once.
        assertNotNull(tap(main, rentRow));
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Runs the main-thread work queued during setup before returning, as RentTest.open does.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static <T extends Activity> T follow(Intent started, Class<T> screen) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return open(screen, started);
    }

    private static LiveMapActivity openMap(int type, String warnId, String userId, String codes) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveMapActivity.class);
        // Null arguments go in as null extras, which is how the missing-code and no-alarm cases
        // are built.
        intent.putExtra("enter_type", type).putExtra("warn_id", warnId).putExtra("user_id", userId).putExtra("equ_codes", codes);
        return open(LiveMapActivity.class, intent);
    }

    /** Taps the view and waits for the screen it starts after a download. */
    private static Intent started(Activity screen, View view) {
        // Clicks, then hands a null intent to the inherited started, which waits for the screen
        // the click starts.
        view.performClick();
        return started(screen, (Intent) null);
    }

    /** Picks an item of the list popup shown last; returns the screen it started, if any. */
    private static Intent choose(int position) {
        // Polls until a popup exists and contains a ListView, since the popup's list can appear
        // after the popup itself.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null && find(popup(), ListView.class) != null);
        ListView items = find(popup(), ListView.class);
        // performItemClick with a null view runs the list's item listener for that position, as a
        // tap would.
        items.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the chosen item starts no screen, as for a status filter.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static boolean popupHas(int id) {
        // Checks for a popup before calling popup(), which would throw while none has been shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null && popup().findViewById(id) != null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search that checks the view itself first, then each child in order,
        // returning the first match.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    private static RecyclerView recycler(Activity screen) {
        // The RecyclerView is found by type inside the MultiRecycleView rather than by id.
        return find(screen.findViewById(R.id.mrv), RecyclerView.class);
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list, int i) {
        // Scrolling and advancing the looper 50 ms binds the row's view holder, so rows that start
        // off screen can be read.
        list.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }
}
