/*
 * Tests the Me tab of MainActivity against StubServer's user and rent data. openMe signs in,
 * builds the activity, switches its view pager to page 3 and keeps that fragment. It then waits
 * for the company name, so every test starts from a filled profile. Tests read views through text
 * and open screens through tap. They make the fragment reload by editing server state and then
 * posting a refresh_my_center EventMessage on the default EventBus.
 */
package com.dranevel.yuanwang.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dranevel.yuanwang.AppTest;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.device.main.DeviceMainActivity;
import com.dranevel.yuanwang.ui.device_rent.DeviceRentActivity;
import com.dranevel.yuanwang.ui.main.MainActivity;
import com.dranevel.yuanwang.ui.main.me.MeFragment;
import com.dranevel.yuanwang.ui.patterntrans.PatternTransActivity;
import com.dranevel.yuanwang.ui.rentmanagement.RentManageActivity;
import com.dranevel.yuanwang.ui.settings.SettingActivity;
import com.dranevel.yuanwang.widget.MarqueeView;
import com.ns.yc.ycutilslib.viewPager.NoSlidingViewPager;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import event.EventMessage;
import stubserver.StubServer;

/** H5–H7: the Me tab's profile centre and menu. */
@RunWith(RobolectricTestRunner.class)
public class MeTest extends AppTest {
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    private MeFragment me;

    @Before
    public void openMe() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NoSlidingViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(3);
        me = (MeFragment) main.getSupportFragmentManager().getFragments().get(3);
        // Waiting on this field keeps tests from reading the profile before the first asynchronous
        // load ends.
        waitFor(() -> "示例针织厂".equals(text(R.id.tv_company_name)));
    }

    String text(int id) {
        return ((TextView) me.getView().findViewById(id)).getText().toString();
    }

    /**
     * Idles the main looper so earlier work finishes, clicks, then takes the started intent off
     * the queue. Returns null when nothing was started.
     */
    Intent tap(int id) {
        pauseBetweenTaps();
        shadowOf(Looper.getMainLooper()).idle();
        me.getView().findViewById(id).performClick();
        return app.getNextStartedActivity();
    }

    @Test
    public void centreShowsTheProfile() {
        assertEquals("王经理", text(R.id.tv_nick_name));
        assertEquals("超级管理员", text(R.id.tv_level));
        assertEquals("2", text(R.id.tv_need_recharge_tips));
        assertEquals("设备租金将于本月底结算，请及时充值", ((MarqueeView) me.getView().findViewById(R.id.marqueeView)).getContentText());
    }

    @Test
    public void rentFiguresFollowTheStoredBalanceAndOrders() {
        // Baseline before any edits: balance 0.00, two need-recharge items and one overdue item.
        assertEquals("0.00 2 1", text(R.id.tv_account_money) + " " + text(R.id.tv_need_recharge_tips) + " " + text(R.id.tv_overdue_tips));
        StubServer server = StubServer.ensureStarted();
        // Raises user 1's balance and moves the exp_date of the second order's first device. After
        // the reload, the need-recharge count becomes 3 and the overdue tip is hidden.
        server.userBy("id", "1").addProperty("account_money", "350.00");
        server.area("rent").getAsJsonArray("orders").get(1).getAsJsonObject().getAsJsonArray("equ_list").get(0).getAsJsonObject().addProperty("exp_date", "2026-06-20");
        EventMessage event = new EventMessage();
        // refresh_my_center is the event type the fragment reloads on. Without posting it, the
        // edits above are never fetched.
        event.type = "refresh_my_center";
        EventBus.getDefault().post(event);
        waitFor(() -> "350.00".equals(text(R.id.tv_account_money)));
        assertEquals("3", text(R.id.tv_need_recharge_tips));
        assertEquals(View.GONE, me.getView().findViewById(R.id.tv_overdue_tips).getVisibility());
    }

    @Test
    public void automaticReloadsWaitTenSecondsButOthersGoOut() {
        StubServer.ensureStarted().userBy("id", "1").addProperty("nickname", "李厂长");
        // Marking the fragment visible sets off its visibility-based reload.
        me.setUserVisibleHint(true);
        // The condition never holds, so this call only lets time pass for as long as waitFor
        // waits. The old nickname afterwards shows the visibility reload had not picked up the
        // change within that span.
        waitFor(() -> false);
        assertEquals("王经理", text(R.id.tv_nick_name));

        EventMessage event = new EventMessage();
        event.type = "refresh_my_center";
        // The same refresh sent as an event goes out at once, so the new nickname arrives.
        EventBus.getDefault().post(event);
        waitFor(() -> "李厂长".equals(text(R.id.tv_nick_name)));
        assertEquals("李厂长", text(R.id.tv_nick_name));
    }

    @Test
    public void menuRowsOpenTheirScreens() {
        Intent rent = tap(R.id.lin_finished);
        assertEquals(DeviceRentActivity.class.getName(), rent.getComponent().getClassName());
        // The default of 0 makes a missing vpType fail; the finished-orders row asks for page 3.
        assertEquals(3, rent.getIntExtra("vpType", 0));
        assertEquals(PatternTransActivity.class.getName(), tap(R.id.lin_pattern_trans).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), tap(R.id.lin_setting).getComponent().getClassName());
        assertEquals(DeviceMainActivity.class.getName(), tap(R.id.lin_machine_data).getComponent().getClassName());
    }

    @Test
    public void rentManagementLoadsTheMapModuleFirst() {
        // The rent-management screen starts asynchronously, so the test waits for it instead of
        // using tap's return value.
        tap(R.id.lin_rent_manage);
        waitFor(() -> app.peekNextStartedActivity() != null);
        assertEquals(RentManageActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // The map SDK library file in the app's files directory shows the module was in place by
        // the time RentManageActivity was started.
        assertTrue(new File(me.getContext().getFilesDir(), "libAMapSDK_MAP_v7_9_0_1_v7a.so").exists());
    }
}
