/*
 * Watches transfer tasks on the transfer manager against the stub server. The send tab shows one
 * task's progress. Its device popup loads the devices and, once looper time moves on, the row
 * reports completion. A confirmed delete then empties the list. Upload and download tasks sit on
 * separate tabs, found through their fragments' tags "0" and "1".
 */
package com.dranevel.yuanwang.pattern;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.device.pattern.transmit.TransmitManagerActivity;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** P4: watch transfer tasks by kind, a send task's devices (PatternDetailPopup), delete a finished task. */
@RunWith(RobolectricTestRunner.class)
public class TransmitTest extends PatternTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void watchesSendTaskThenDeletesIt() {
        signIn();
        // transmit_type 2 opens the send-task view.
        TransmitManagerActivity screen = Robolectric.buildActivity(TransmitManagerActivity.class,
                new Intent().putExtra("transmit_type", 2)).setup().get();
        MultiRecycleView tasks = screen.findViewById(R.id.mrv);
        waitFor(() -> rows(tasks) == 1);
        // The stub's send task starts at 50% with a sending status.
        assertEquals("50%", text(row(tasks, 0), R.id.tv_percent));
        assertEquals("发送中", text(row(tasks, 0), R.id.tv_status));

        // Tapping the row opens a popup listing that task's two devices.
        row(tasks, 0).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        androidx.recyclerview.widget.RecyclerView devices = popup.findViewById(R.id.recyclerview);
        waitFor(() -> devices.getAdapter().getItemCount() == 2);
        // Moving looper time on 3 s runs the delayed work that re-reads the task, which then
        // reports 100% and finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> "100%".equals(text(row(tasks, 0), R.id.tv_percent)));
        assertEquals("已完成", text(row(tasks, 0), R.id.tv_status));
        // Closes the device popup before the delete step.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        row(tasks, 0).findViewById(R.id.iv_delete).performClick();
        // Delete asks for confirmation first. The positive button removes the task, leaving no
        // rows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows(tasks) == 0);
        assertEquals("删除成功", toast("删除成功"));
    }

    @Test
    public void uploadAndDownloadTabsListTheirOwnTasks() {
        signIn();
        // An intent without transmit_type opens on the tab whose fragment tag is "0", which holds
        // upload tasks.
        TransmitManagerActivity screen = Robolectric.buildActivity(TransmitManagerActivity.class, new Intent()).setup().get();
        assertEquals("T001.dat", text(onlyTask(screen, "0"), R.id.flower_name));
        assertEquals("本地服务器 → 云存储", text(onlyTask(screen, "0"), R.id.source_text));

        // rb_center switches to the fragment tagged "1", which holds download tasks.
        screen.findViewById(R.id.rb_center).performClick();
        assertEquals("B200.dat", text(onlyTask(screen, "1"), R.id.flower_name));
        assertEquals("云存储 → 本地服务器", text(onlyTask(screen, "1"), R.id.direction));
    }

    /** The single row of the tab whose fragment has this tag. */
    private static View onlyTask(TransmitManagerActivity screen, String tag) {
        // A one-element array lets the lambda pass back the list it found, because a captured
        // local must stay effectively final.
        MultiRecycleView[] list = new MultiRecycleView[1];
        waitFor(() -> {
            androidx.fragment.app.Fragment tab = screen.getSupportFragmentManager().findFragmentByTag(tag);
            // The fragment may not be added yet, or its view may not be created, so the wait goes
            // on until both exist and the list holds one row.
            list[0] = tab == null || tab.getView() == null ? null : tab.getView().findViewById(R.id.mrv);
            return list[0] != null && rows(list[0]) == 1;
        });
        return row(list[0], 0);
    }
}
