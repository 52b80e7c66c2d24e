/*
 * Sends a local-server pattern file to devices on the send screen, against the stub server's
 * device and task data. An empty selection is refused. After ticking one device, the task recorded
 * by the stub names the file and that device, and the transfer manager opens on send tasks. A pull
 * refresh re-reads the device list, so a machine whose status changed in the stub appears.
 */
package com.dranevel.yuanwang.pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.device.pattern.send.PatternSendToDeviceActivity;
import com.dranevel.yuanwang.ui.device.pattern.transmit.TransmitManagerActivity;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** P3: send a local-server pattern file to chosen devices. */
@RunWith(RobolectricTestRunner.class)
public class PatternSendTest extends PatternTest {

    @Test
    public void sendsFileToTickedDevice() {
        signIn();
        // The screen shows only the file name after the last backslash of pattern_dir.
        Intent start = new Intent().putExtra("pattern_dir", "\\2024春款\\C300.dat").putExtra("pattern_size", "48KB");
        PatternSendToDeviceActivity screen = Robolectric.buildActivity(PatternSendToDeviceActivity.class, start).setup().get();
        MultiRecycleView devices = screen.findViewById(R.id.mrv);
        // Four of the stub's machines are listed at first.
        waitFor(() -> rows(devices) == 4);
        assertEquals("C300.dat", ((TextView) screen.findViewById(R.id.tv_pattern_name)).getText().toString());

        tap(screen.findViewById(R.id.tv_send));
        assertEquals("请选择需要发送的设备", toast("请选择需要发送的设备"));
        // Resets the gap the tap guard measures, so the tick tap below is not dropped as too
        // quick.
        pauseBetweenTaps();
        // Ticking is done through the row's check area, not the row itself.
        tap(row(devices, 0).findViewById(R.id.lin_check));
        tap(screen.findViewById(R.id.tv_send));
        // The screen finishes after a successful send and starts the transfer manager with
        // transmit_type 2.
        waitFor(screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TransmitManagerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("transmit_type", -1));
        com.google.gson.JsonArray tasks = StubServer.ensureStarted().area("patterns").getAsJsonArray("tasks");
        // Each send appends a task to the stub, so the last entry is this test's task.
        JsonObject task = tasks.get(tasks.size() - 1).getAsJsonObject();
        assertEquals("C300.dat", StubServer.text(task, "flower_name"));
        assertTrue(task.get("devices").toString().contains("\"dev_id\":\"D101\",\"dev_name\":\"1号机\""));
    }

    @Test
    public void pullShowsADeviceThatCameOnline() {
        signIn();
        PatternSendToDeviceActivity screen = Robolectric.buildActivity(PatternSendToDeviceActivity.class).setup().get();
        MultiRecycleView devices = screen.findViewById(R.id.mrv);
        waitFor(() -> rows(devices) == 4);
        // The fifth machine, at index 4, was not listed before. Setting its equ_status to "2" in
        // the stub makes the next load include it.
        StubServer.ensureStarted().area("devices").getAsJsonArray("machines").get(4).getAsJsonObject().addProperty("equ_status", "2");
        pull(devices);
        waitFor(() -> rows(devices) == 5);
        assertEquals("5号机", ((TextView) row(devices, 4).findViewById(R.id.tv_name)).getText().toString());
        // The refresh indicator must stop once the new list is shown.
        assertFalse(devices.isRefreshing());
    }
}
