/*
 * Checks the factory manager screen against the three seeded factories. It covers the list rows,
 * the members popup and handing over super admin, deleting and exiting, and choosing the default.
 * Before each test, this object is registered on the default EventBus and the manager is opened
 * with three rows. Every EventMessage type posted during the test is recorded so the broadcasts
 * can be asserted. After each test the registration is removed, so old test instances do not keep
 * receiving events on the shared bus.
 */
package com.dranevel.yuanwang.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.factory.manager.FactoryManagerActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import event.EventMessage;
import stubserver.StubServer;

/** F1 manage my factories, F2 members and handing over, F3 delete / exit, F4 default factory. */
@RunWith(RobolectricTestRunner.class)
public class FactoryManagerTest extends FactoryTest {
    /**
     * Holds the type of every EventMessage received while registered, in arrival order, with
     * duplicates kept.
     */
    private final List<String> events = new ArrayList<>();
    private FactoryManagerActivity manager;
    private View list;

    @Subscribe
    public void on(EventMessage event) {
        events.add(event.type);
    }

    @Before
    public void openManager() {
        EventBus.getDefault().register(this);
        manager = start(FactoryManagerActivity.class, new Intent());
        list = manager.findViewById(R.id.mrv);
        // Rows exist only after the list request has answered, so every test starts from the full
        // three-row list.
        waitFor(() -> rows(list) == 3);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void listsMyFactoriesWithRoleAndDefault() {
        View first = row(list, 0), last = row(list, 2);
        assertEquals("示例针织厂", text(first, R.id.name));
        assertEquals("超级管理员", text(first, R.id.level));
        assertEquals("当前默认", text(first, R.id.default_));
        assertEquals("所在城市：浙江省杭州市萧山区", text(first, R.id.city));
        assertEquals("联网设备数量：5", text(first, R.id.equipment_count));
        assertEquals(View.GONE, first.findViewById(R.id.manager).getVisibility());
        // The third factory's long name is cut short and shown with a trailing "...".
        assertEquals("南方纺织服装有限责任公...", text(last, R.id.name));
        assertEquals("操作工", text(last, R.id.level));
        assertEquals("设为默认", text(last, R.id.default_));
        assertEquals(View.GONE, last.findViewById(R.id.super_admin).getVisibility());
    }

    @Test
    public void noFactoryLeftClosesTheScreen() {
        // Removes the higher index first so that index 0 still points at the first factory. Only
        // 东方机械厂 is left stored, while the screen still shows three rows. Deleting row 1 then makes
        // the reload come back empty.
        StubServer.ensureStarted().area("factories").getAsJsonArray("list").remove(2);
        StubServer.ensureStarted().area("factories").getAsJsonArray("list").remove(0);
        tap(row(list, 1).findViewById(R.id.delete));
        tap(popup().findViewById(R.id.alert_submit));
        toast("删除成功");
        waitFor(() -> rows(list) == 0);
        // When the reload comes back empty, the stored level is "1" and the manager closes.
        assertEquals("1", SPUtils.getInstance().getString("level"));
        assertTrue(manager.isFinishing());
    }

    @Test
    public void handsSuperAdminToAMember() {
        tap(row(list, 0).findViewById(R.id.enter));
        View members = popup().findViewById(R.id.mrv);
        waitFor(() -> rows(members) == 2);
        assertEquals("示例针织厂", text(popup(), R.id.name));
        assertEquals("李工", text(row(members, 0), R.id.nickname));
        assertEquals("联系电话：13800000003", text(row(members, 1), R.id.phone));
        assertEquals("操作工", text(row(members, 1), R.id.level));

        // Tapping the first member opens the hand-over confirmation for 李工 as 管理员. Submitting it
        // turns the user's own role in row 0 into 管理员 and stores level "4" on YW0001's member at
        // index 1.
        tap(row(members, 0));
        assertEquals("李工", text(popup(), R.id.nickname));
        assertEquals("管理员", text(popup(), R.id.role_name));
        tap(popup().findViewById(R.id.submit));
        waitFor(() -> "管理员".equals(text(row(list, 0), R.id.level)));
        assertEquals("管理员", text(row(list, 0), R.id.level));
        assertEquals("4", FactoryTest.factory("YW0001").getAsJsonArray("members").get(1).getAsJsonObject().get("level").getAsString());
        assertTrue(events.contains("refresh_my_center"));
    }

    @Test
    public void aFactoryWithoutOtherMembersShowsTheNotice() {
        tap(row(list, 1).findViewById(R.id.enter));
        assertEquals("该工厂暂无其他成员\n员工扫描工厂二维码即可加入", text(popup(), R.id.empty_layout));
        assertEquals(View.GONE, popup().findViewById(R.id.mrv).getVisibility());
    }

    @Test
    public void deletesMyFactoryAndExitsAnother() {
        tap(row(list, 1).findViewById(R.id.delete));
        assertEquals("是否删除 东方机械厂 ？删除后数据不可恢复，请谨慎操作。", text(popup(), R.id.alert_content));
        tap(popup().findViewById(R.id.alert_submit));
        assertEquals("删除成功", toast("删除成功"));
        waitFor(() -> rows(list) == 2);
        // factory returns null once no stored entry carries this code, which shows the delete
        // reached the server.
        assertEquals(null, FactoryTest.factory("YW0002"));

        // After the delete, the list has two rows. Row 1 is now the third seeded factory, where
        // the user is an operator, and the test leaves it through its exit button.
        tap(row(list, 1).findViewById(R.id.exit));
        assertEquals("是否退出 南方纺织服装有限责任公司广州分厂 ？", text(popup(), R.id.alert_content));
        tap(popup().findViewById(R.id.alert_submit));
        assertEquals("设置成功", toast("设置成功"));
        waitFor(() -> rows(list) == 1);
        assertEquals(1, rows(list));
        assertTrue(events.containsAll(java.util.Arrays.asList("refresh_my_center", "chat_login_succ", "refresh_home")));
    }

    @Test
    public void setsTheDefaultFactoryOnce() {
        tap(row(list, 1).findViewById(R.id.default_));
        assertEquals("设置成功", toast("设置成功"));
        waitFor(() -> "当前默认".equals(text(row(list, 1), R.id.default_)));
        assertEquals("设为默认", text(row(list, 0), R.id.default_));
        assertEquals("YW0002", StubServer.ensureStarted().userBy("id", "1").get("company_code").getAsString());
        assertTrue(events.containsAll(java.util.Arrays.asList("refresh_my_center", "chat_login_succ", "refresh_home")));

        // The default row's button sends nothing, also on a list row rebound from a non-default one.
        StubServer.ensureStarted().userBy("id", "1").addProperty("company_code", "YW0003");
        tap(row(list, 1).findViewById(R.id.default_));
        // The condition never holds, so waitFor runs for its full allowance. This gives any
        // request the tap might have sent time to arrive before the check.
        waitFor(() -> false);
        assertEquals("YW0003", StubServer.ensureStarted().userBy("id", "1").get("company_code").getAsString());
    }
}
