/*
 * Tests the staff list and allocating devices to one member. openStaff signs in and treats 李四
 * appearing as the sign that the first page arrived. level reads a member's level from the stub
 * server's "staff" array by icust_id, so promotions and removals are confirmed on the server. The
 * paging test adds ten members to that array before opening so that the list needs a second page.
 */
package com.dranevel.yuanwang.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.device.allocate.DeviceAllocateActivity;
import com.dranevel.yuanwang.ui.device.personnel.PersonnelManagementActivity;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** D11–D12: the company staff and allocating devices to one of them. */
@RunWith(RobolectricTestRunner.class)
public class StaffTest extends DeviceAppTest {

    private PersonnelManagementActivity staff;

    private void openStaff() {
        signIn();
        staff = start(PersonnelManagementActivity.class, new Intent(RuntimeEnvironment.getApplication(), PersonnelManagementActivity.class));
        until(() -> text(list(), "李四") != null);
    }

    private View list() {
        return staff.findViewById(R.id.mrv);
    }

    private static String level(String id) {
        for (Object p : StubServer.ensureStarted().area("devices").getAsJsonArray("staff"))
            if (id.equals(((JsonObject) p).get("icust_id").getAsString())) return ((JsonObject) p).get("level").getAsString();
        // Null when no member has that icust_id.
        return null;
    }

    @Test
    public void d11_searchPromoteAndRemoveStaff() {
        openStaff();
        assertEquals(2, rows(list()));
        // Searching by phone number lists 赵六, who is not among the two rows shown at first.
        type(staff, R.id.et_search, "13900000013", true);
        until(() -> text(list(), "赵六") != null);
        assertEquals(1, rows(list()));

        tap(text(list(), "赵六"));
        // Promotion takes a menu entry and then a 是 confirmation. Afterwards the list shows three
        // rows and the server level is "5".
        tapText("设为操作工");
        tapText("是");
        until(() -> rows(list()) == 3);
        assertEquals("操作成功", lastToast());
        assertEquals("5", level("13"));

        View row = text(list(), "赵六");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        tap(row.findViewById(R.id.btn_remove));
        tapText("移除本公司");
        tapText("是");
        until(() -> rows(list()) == 2);
        // Removal returns the member's server level to "1" and the list to two rows.
        assertEquals("1", level("13"));
    }

    @Test
    public void d11_staffListPagesByTen() {
        JsonArray all = StubServer.ensureStarted().area("devices").getAsJsonArray("staff");
        for (int i = 20; i < 30; i++) {
            // deepCopy makes each added record its own object. Without it, all ten additions would
            // be one object, and each edit would overwrite the last.
            JsonObject p = all.get(0).getAsJsonObject().deepCopy();
            p.addProperty("icust_id", "" + i);
            p.addProperty("inickname", "员工" + i);
            all.add(p);
        }
        openStaff();
        // Only the first ten members are listed before more are requested.
        assertEquals(10, rows(list()));

        ((MultiRecycleView.OnMultiRecycleViewListener) ReflectionHelpers.getField(list(), "listener")).onLoadMore();
        until(() -> rows(list()) == 12);

        assertEquals(12, rows(list()));
    }

    @Test
    public void d12_allocateDevicesToAPerson() {
        openStaff();
        tap(text(list(), "张三"));
        tapText("分配设备");
        DeviceAllocateActivity allocate = start(DeviceAllocateActivity.class, nextStarted());
        until(() -> text(allocate.findViewById(R.id.mrv), "1号机") != null);
        assertEquals("张三", shown(allocate, R.id.tv_nick_name));
        tap(allocate.findViewById(R.id.lin_group));
        assertEquals("请先选择车间", lastToast());

        tap(allocate.findViewById(R.id.lin_work_shop));
        // lin_work_shop and lin_group are each tapped twice before their choice is picked from the
        // newest window.
        tap(allocate.findViewById(R.id.lin_work_shop));
        tapText("一车间");
        tap(allocate.findViewById(R.id.lin_group));
        tap(allocate.findViewById(R.id.lin_group));
        tapText("A组");
        // Filtering by 一车间 and A组 leaves two devices, one of them 2号机.
        until(() -> rows(allocate.findViewById(R.id.mrv)) == 2);
        tap(text(allocate.findViewById(R.id.mrv), "2号机"));
        tap(allocate.findViewById(R.id.btn_save));
        until(allocate::isFinishing);

        assertEquals("保存成功", lastToast());
        assertEquals(1002, shadowOf(allocate).getResultCode());
        // Saving finishes the screen with result 1002 and stores member_uid 11 on machine 102.
        assertEquals("11", machine("102").get("member_uid").getAsString());
        assertTrue(text(list(), "张三") != null);
    }
}
