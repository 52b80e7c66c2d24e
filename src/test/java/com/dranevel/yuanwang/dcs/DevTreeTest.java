/*
 * Checks the device board tree through the shared helpers. The tests open it the way the search
 * does, unbind a board after confirming, check that the edit controls are hidden for device D1002,
 * and send an intent with no device id, which the screen refuses. The tall-screen qualifier makes
 * room for more rows, so row() can find them among the laid-out children.
 */
package com.dranevel.yuanwang.dcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.dcs.dev.DevTreeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** B3, B4: the device's board tree and unbinding a board. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h2000dp")
public class DevTreeTest extends DcsTest {

    @Test
    public void showsTreeWithTheSearchedGroupOpen() {
        DevTreeActivity tree = tree();
        RecyclerView list = tree.findViewById(R.id.recyclerview);
        assertEquals("横机YW-1", text(tree, R.id.tv_title_center));
        assertEquals("设备编号：CARD0001", text(tree, R.id.tv_card_code));
        assertEquals("(3)机头箱A", text(row(list, "P10001"), R.id.tv_name));
        // The first child of the row's config container holds the board's first config label.
        assertEquals("8纱嘴", ((android.widget.TextView) ((android.view.ViewGroup) row(list, "P10002").findViewById(R.id.lin_config)).getChildAt(0)).getText().toString());
        // P20002 sits in a group that starts closed, so it has no row until P20001 is tapped.
        assertNull(row(list, "P20002"));
        assertEquals(View.VISIBLE, tree.findViewById(R.id.tv_add_center).getVisibility());
        tap(tree, row(list, "P20001"));
        assertEquals("驱动板", text(row(list, "P20002"), R.id.tv_name));
    }

    @Test
    public void unbindsBoard() {
        DevTreeActivity tree = tree();
        RecyclerView list = tree.findViewById(R.id.recyclerview);
        // tvDel on the row starts the unbind, and the confirmation is accepted with the positive
        // button.
        tap(tree, row(list, "P10004").findViewById(R.id.tvDel));
        assertEquals("是否要解绑:驱动板 P10004 ？", dialog(DialogInterface.BUTTON_POSITIVE));
        // The row goes away only after the server answers, so the wait comes before the toast
        // check.
        waitFor(() -> row(list, "P10004") == null);
        assertEquals("解绑成功！", lastToast());
        // The group header's count drops from (3) to (2), so the unbound board also leaves its
        // parent's count.
        assertEquals("(2)机头箱A", text(row(list, "P10001"), R.id.tv_name));
    }

    @Test
    public void buttonsFollowTheDevicesAuthNodes() {
        // No data_num is sent, so the search opens no group; for D1002 the add, export, delete and
        // exchange controls must all be GONE.
        DevTreeActivity tree = open(DevTreeActivity.class, new Intent().putExtra("data_id", "D1002").putExtra("data_type", "onmac"));
        RecyclerView list = tree.findViewById(R.id.recyclerview);
        waitFor(() -> row(list, "P50001") != null);
        assertEquals(View.GONE, tree.findViewById(R.id.tv_add_center).getVisibility());
        assertEquals(View.GONE, tree.findViewById(R.id.tv_export_setting).getVisibility());
        assertEquals(View.GONE, row(list, "P50001").findViewById(R.id.tvDel).getVisibility());
        assertEquals(View.GONE, row(list, "P50001").findViewById(R.id.tvExChange).getVisibility());
    }

    @Test
    public void missingDeviceClosesTheScreen() {
        // Without data_id the screen shows the parameter error toast and is already finishing once
        // created.
        DevTreeActivity tree = open(DevTreeActivity.class, new Intent().putExtra("data_type", "onmac"));
        assertEquals("参数错误", lastToast());
        assertTrue(tree.isFinishing());
    }
}
