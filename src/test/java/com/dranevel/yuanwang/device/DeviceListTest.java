/*
 * Tests the device list screen. It has five status tabs in a ViewPager, each a fragment with a
 * MultiRecycleView, plus a total counter, per-tab badges, and a menu for filter, reset and
 * statistics. openList signs in, starts the screen and waits until tab 0 holds 5 rows and tab 4
 * holds 1. Most tests then change a machine's equ_status on the stub server and check whether a
 * poll, a pull or a filter brings that change to the screen. The "device_list_auto_refresh"
 * preference decides whether the list polls, so the polling tests set or remove it before opening.
 */
package com.dranevel.yuanwang.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.device.main.DeviceMainActivity;
import com.dranevel.yuanwang.ui.device.screen.DeviceScreenActivity;
import com.dranevel.yuanwang.ui.device.search.DeviceSearchActivity;
import com.dranevel.yuanwang.ui.device.statistics.StatisticsActivity;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import session.UserSession;

/** D1–D7: the device list with its status tabs, refresh, filter, search, rename and statistics. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListTest extends DeviceAppTest {

    private DeviceMainActivity main;

    /** Opened as the home and me tabs open it; waits until every tab holds its devices. */
    private void openList() {
        signIn();
        main = start(DeviceMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), DeviceMainActivity.class));
        // Tabs load separately, so both the first and the last tab are waited for.
        until(() -> rows(tab(0)) == 5 && rows(tab(4)) == 1);
    }

    private MultiRecycleView tab(int position) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>". This
        // lookup works only once the pager has created that position's fragment.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_main + ":" + position).getView().findViewById(R.id.mrv);
    }

    private String badge(int position) {
        return ((SlidingTabLayout) main.findViewById(R.id.stl_table)).getMsgView(position).getText().toString();
    }

    /**
     * The menu's 筛选 entry launches the filter screen, which is then started from that intent. A
     * workshop tap loads its groups, hence the second wait; with a null group, only the workshop
     * filters.
     */
    private void filterByWorkshop(String workshop, String group) {
        tap(main.findViewById(R.id.iv_menu));
        tapText("筛选");
        DeviceScreenActivity screen = start(DeviceScreenActivity.class, nextStarted());
        until(() -> text(screen.findViewById(R.id.mrv), workshop) != null);
        tap(text(screen.findViewById(R.id.mrv), workshop));
        if (group != null) {
            until(() -> text(screen.findViewById(R.id.mrv), group) != null);
            tap(text(screen.findViewById(R.id.mrv), group));
        }
        tap(screen.findViewById(R.id.tv_sure));
    }

    @Test
    public void d1_tabsListDevicesByStatusWithCountsAndNoPollUnlessSet() {
        // With the preference removed, the list is expected not to poll.
        SPUtils.getInstance().remove("device_list_auto_refresh");
        openList();
        until(() -> rows(tab(1)) == 2 && text(tab(3), "4号机") != null);

        // The counter reads shown devices over all devices; tab 0 shows all five.
        assertEquals("5/5", shown(main, R.id.tv_totalNum));
        assertEquals("2", badge(1));
        assertEquals("1", badge(2));
        assertEquals("1", badge(3));
        assertEquals(2, rows(tab(1)));
        assertNotNull(text(tab(3), "4号机"));
        ((SlidingTabLayout) main.findViewById(R.id.stl_table)).setCurrentTab(1);
        assertEquals("2/5", shown(main, R.id.tv_totalNum));
        // Machine 105 moves to equ_status "2", which should add it to tab 1. Even after 60 rounds
        // the badge must stay 2, because nothing reloads without polling.
        machine("105").addProperty("equ_status", "2");
        settle(() -> false, 60);
        assertEquals("2", badge(1));
    }

    @Test
    public void d1_autoRefreshPollsEveryFiveSeconds() {
        SPUtils.getInstance().put("device_list_auto_refresh", true);
        openList();
        machine("105").addProperty("equ_status", "2");

        // 45 rounds fall short of the poll interval in the test's name, so the badge must still
        // read 2. Only the following until sees it become 3.
        settle(() -> false, 45);
        assertEquals("2", badge(1));
        until(() -> "3".equals(badge(1)));
        assertEquals("3", badge(1));
    }

    @Test
    public void d1_emptyTabGreysOutStatistics() {
        // Changed before opening, so tab 3 loads with no devices. Its counter reads 0/5 and the
        // statistics menu is not clickable.
        machine("104").addProperty("equ_status", "2");
        openList();

        ((SlidingTabLayout) main.findViewById(R.id.stl_table)).setCurrentTab(3);

        assertEquals("0/5", shown(main, R.id.tv_totalNum));
        assertFalse(main.findViewById(R.id.tv_bottomMenu).isClickable());
    }

    @Test
    public void d2_pullingATabReloadsIt() {
        openList();
        ((SlidingTabLayout) main.findViewById(R.id.stl_table)).setCurrentTab(1);
        machine("105").addProperty("equ_status", "2");

        pull(tab(1));
        // The pull reloads tab 1, picking up machine 105 as a third row. The refresh indicator
        // must be stopped afterwards.
        until(() -> rows(tab(1)) == 3);

        assertEquals(3, rows(tab(1)));
        assertFalse(tab(1).isRefreshing());
    }

    @Test
    public void d3_filterNarrowsTheList() {
        openList();

        filterByWorkshop("一车间", "A组");
        until(() -> rows(tab(0)) == 2);

        assertEquals("2/5", shown(main, R.id.tv_totalNum));
        assertNotNull(text(tab(0), "2号机"));
        // The chosen filter is kept in UserSession's screen params, with group1_id "1" for 一车间.
        assertEquals("1", UserSession.getScreenParams().getGroup1_id());
    }

    @Test
    public void d4_resetShowsAllDevicesAgain() {
        openList();
        filterByWorkshop("二车间", null);
        until(() -> rows(tab(0)) == 1);

        tap(main.findViewById(R.id.iv_menu));
        tapText("重置筛选");
        until(() -> rows(tab(0)) == 5);

        assertEquals("5/5", shown(main, R.id.tv_totalNum));
        // Resetting clears the screen params to null and brings all five devices back.
        assertNull(UserSession.getScreenParams());
    }

    @Test
    public void d5_searchFindsDevicesByKeyword() {
        openList();
        tap(main.findViewById(R.id.rel_search));
        DeviceSearchActivity search = start(DeviceSearchActivity.class, nextStarted());

        type(search, R.id.et_search, "3号", true);
        until(() -> rows(search.findViewById(R.id.recyclerView)) == 1);
        assertNotNull(text(search.findViewById(R.id.recyclerView), "3号机"));

        type(search, R.id.et_search, "9号", true);
        until(() -> search.findViewById(R.id.tv_none_content).isShown());
        assertEquals("没有搜索到“9号”的相关设备", shown(search, R.id.tv_none_content));
        // An empty keyword is refused with a toast.
        type(search, R.id.et_search, "", true);
        assertEquals("请输入搜索内容", lastToast());
    }

    @Test
    public void d6_renameFromTheList() {
        openList();

        // The edit button first opens a confirm popup (device_yes), and only then the rename
        // editor.
        tap(tab(0).getRecyclerView().getChildAt(0).findViewById(R.id.device_item_edit_tv));
        tap(top().findViewById(R.id.device_yes));
        View editor = top();
        ((EditText) editor.findViewById(R.id.et_nickname)).setText("新1号机");
        tap(editor.findViewById(R.id.btn_rename));
        until(() -> text(tab(0), "新1号机") != null);

        assertEquals("修改成功", lastToast());
        // The new name reaches the server's record for machine 101 as well as the list.
        assertEquals("新1号机", machine("101").get("equ_name").getAsString());
    }

    @Test
    public void d7_statisticsForOneDeviceOrTheTab() {
        openList();

        tap(tab(0).getRecyclerView().getChildAt(0));
        Intent one = nextStarted();
        assertEquals(StatisticsActivity.class.getName(), one.getComponent().getClassName());
        // A row tap starts statistics for that one device, its id wrapped in a JSON array string.
        assertEquals("[\"D101\"]", one.getStringExtra("dev_ids"));

        ((SlidingTabLayout) main.findViewById(R.id.stl_table)).setCurrentTab(1);
        tap(main.findViewById(R.id.tv_bottomMenu));
        tapText("报警统计");
        Intent tab = nextStarted();
        assertEquals(1, tab.getIntExtra("page_type", -1));
        // Statistics from the bottom menu cover every device in the current tab, here tab 1's D101
        // and D102, with page_type 1.
        assertEquals("[\"D101\",\"D102\"]", tab.getStringExtra("dev_ids"));
    }

    @Test
    public void d7_searchResultStatisticsUseTheDeviceId() {
        signIn();
        // Opened directly, without the list screen. A result row still passes its device id, D103
        // for 3号机.
        DeviceSearchActivity search = start(DeviceSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), DeviceSearchActivity.class));
        type(search, R.id.et_search, "3号", true);
        until(() -> rows(search.findViewById(R.id.recyclerView)) == 1);

        tap(((RecyclerView) search.findViewById(R.id.recyclerView)).getChildAt(0));

        assertEquals("[\"D103\"]", nextStarted().getStringExtra("dev_ids"));
    }
}
