/*
 * Tests the networking application form, assigning devices to a workshop group, and editing the
 * workshop and group tree. Each screen is opened after signIn with an explicit intent. The stub
 * server's "devices" area is the state these tests share. They seed it, as with the extra
 * workshop, and read back applies, groups and each machine's group2_id to confirm what the screens
 * sent. input fills the text popup on top and presses one of its buttons.
 */
package com.dranevel.yuanwang.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.webkit.WebView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.device.apply.DeviceApplyActivity;
import com.dranevel.yuanwang.ui.device.manager.DeviceManagerActivity;
import com.dranevel.yuanwang.ui.device.workshop_group.WorkshopGroupActivity;
import com.dranevel.yuanwang.widget.WebViewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/** D8–D10: applying for networking, putting devices into workshop groups, managing the workshops and groups. */
@RunWith(RobolectricTestRunner.class)
public class DeviceGroupTest extends DeviceAppTest {

    private static <A extends android.app.Activity> A open(Class<A> screen) {
        signIn();
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private static JsonArray devices(String key) {
        // d9_workshopWithoutGroupsIsNamed adds to the array returned here and expects the screen
        // to load that addition.
        return StubServer.ensureStarted().area("devices").getAsJsonArray(key);
    }

    private static void input(String text, int button) {
        // The popup is simply the newest window, so input must follow right after the tap that
        // opens it.
        View popup = top();
        ((EditText) popup.findViewById(R.id.et_input)).setText(text);
        tap(popup.findViewById(button));
    }

    @Test
    public void d8_applyForNetworking() {
        DeviceApplyActivity apply = open(DeviceApplyActivity.class);
        tap(apply.findViewById(R.id.btn_submit));
        // An empty form is refused at its first required field, the company name, before anything
        // is sent.
        assertEquals("请输入公司名称", lastToast());

        type(apply, R.id.et_company_name, "新厂", false);
        type(apply, R.id.et_company_address, "杭州", false);
        type(apply, R.id.et_contact, "陈先生", false);
        type(apply, R.id.et_device_num, "8", false);
        tap(apply.findViewById(R.id.btn_submit));
        // Submitting runs through the server, so the toast and the stored application are checked
        // only once the screen is finishing.
        until(apply::isFinishing);

        assertEquals("提交成功", lastToast());
        assertEquals("新厂", devices("applies").get(0).getAsJsonObject().get("compname").getAsString());
        tap(apply.findViewById(R.id.tv_apply_know));
        // nextStarted gives the intent the tap launched. Starting it for real lets the WebView's
        // loaded URL be compared with the stub server's base URL.
        WebViewActivity page = start(WebViewActivity.class, nextStarted());
        assertEquals(StubServer.ensureStarted().baseUrl() + "tmp/applys", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void d9_assignDevicesToAWorkshopGroup() {
        DeviceManagerActivity manager = open(DeviceManagerActivity.class);
        tap(manager.findViewById(R.id.lin_group));
        // Picking a group before a workshop is refused, and saving before both are chosen is
        // refused with a different message.
        assertEquals("请先选择车间", lastToast());
        tap(manager.findViewById(R.id.btn_save));
        assertEquals("请先选择车间和组别", lastToast());

        tap(manager.findViewById(R.id.lin_work_shop));
        tapText("二车间");
        tap(manager.findViewById(R.id.lin_group));
        tapText("C组");
        // Waiting for 4号机 ensures the C组 device list has loaded before rows are tapped.
        until(() -> text(manager.findViewById(R.id.mrv), "4号机") != null);
        tap(text(manager.findViewById(R.id.mrv), "1号机"));
        tap(text(manager.findViewById(R.id.mrv), "4号机"));
        tap(manager.findViewById(R.id.btn_save));
        until(() -> "保存成功".equals(lastToast()));

        // After saving, the server holds group2_id 21 for machine 101 and an empty one for 104.
        assertEquals("21", machine("101").get("group2_id").getAsString());
        assertEquals("", machine("104").get("group2_id").getAsString());
    }

    @Test
    public void d9_workshopWithoutGroupsIsNamed() {
        // A workshop with pid "0" and group_id 3 is added before the screen opens, and no group in
        // the seed data points to it.
        JsonObject workshop = new JsonObject();
        workshop.addProperty("group_id", "3");
        workshop.addProperty("group_name", "三车间");
        workshop.addProperty("pid", "0");
        devices("groups").add(workshop);
        DeviceManagerActivity manager = open(DeviceManagerActivity.class);

        tap(manager.findViewById(R.id.lin_work_shop));
        tapText("三车间");
        // The message depends on loading the chosen workshop, so the test waits for any toast
        // first.
        until(() -> lastToast() != null);

        assertEquals("[三车间]没有组别，请先添加", lastToast());
    }

    @Test
    public void d10_addRenameAndDeleteWorkshopsAndGroups() {
        DeviceManagerActivity manager = open(DeviceManagerActivity.class);
        tap(text(manager.findViewById(R.id.toolbar), "管理"));
        // 管理 starts the next screen for result; that intent is what start receives.
        Intent intent = shadowOf(manager).getNextStartedActivityForResult().intent;
        WorkshopGroupActivity groups = start(WorkshopGroupActivity.class, intent);
        until(() -> text(groups.findViewById(R.id.mrv), "A组") != null);

        tap(text(groups.findViewById(R.id.toolbar), "添加"));
        // The second input calls top() again, so the popup must still be showing after the empty
        // entry is refused.
        input("", R.id.btn_confirm);
        assertEquals("您还没有填写车间或组别", lastToast());
        input("三车间", R.id.btn_confirm);
        until(() -> text(groups.findViewById(R.id.mrv), "三车间") != null);
        assertEquals("添加成功", lastToast());

        tap(text(groups.findViewById(R.id.mrv), "A组"));
        input("甲组", R.id.btn_confirm);
        until(() -> text(groups.findViewById(R.id.mrv), "甲组") != null);
        assertEquals("修改成功", lastToast());

        tap(text(groups.findViewById(R.id.mrv), "甲组"));
        // Deleting goes through the row's popup and then a confirming AlertDialog.
        tap(top().findViewById(R.id.tv_delete));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        until(() -> "删除成功".equals(lastToast()));
        // Deleting the group also leaves machine 101 with an empty group2_id on the server.
        assertEquals("", machine("101").get("group2_id").getAsString());

        // The first iv in the list belongs to a workshop. Deleting a workshop that still has
        // groups is refused.
        tap(groups.findViewById(R.id.mrv).findViewById(R.id.iv));
        tap(top().findViewById(R.id.tv_delete));
        assertEquals("请先删除当前车间下所有组别后，进行删除车间操作", lastToast());
        groups.finish();
        assertEquals(1022, shadowOf(groups).getResultCode());
        assertNotNull(text(groups.findViewById(R.id.mrv), "三车间"));
        // After one add, one rename and one delete, the server's groups array holds five entries.
        assertTrue(devices("groups").size() == 5);
    }
}
