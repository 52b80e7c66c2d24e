/*
 * Board editing tests that start from the device tree. fromTree opens DevTreeActivity, taps a
 * button either on a given board row or on the tree itself, and opens the screen that tap started.
 * The test acts on that screen, and then backToTree hands the screen's result back to the tree and
 * waits for the edited row to show its change mark. The tall +h2000dp screen lets the RecyclerView
 * lay out enough rows for lookups by code to find them. Each screen first checks that a missing
 * choice or the same board is refused with a toast, and only then checks that the valid action
 * succeeds.
 */
package com.dranevel.yuanwang.dcs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.dcs.add.ScanAddActivity;
import com.dranevel.yuanwang.ui.dcs.change.ScanChangeActivity;
import com.dranevel.yuanwang.ui.dcs.dev.DevTreeActivity;
import com.dranevel.yuanwang.ui.dcs.exchange.ExchangeActivity;
import com.dranevel.yuanwang.ui.dcs.operatedata.OperateDataAty;
import com.dranevel.yuanwang.ui.dcs.partfuns.PartFunsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** B5–B8, B13: adding, swapping, configuring, logging and replacing boards from the device tree. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h2000dp")
public class BoardEditTest extends DcsTest {
    /**
     * Set by fromTree or directly by a test; backToTree delivers the result to this tree, so the
     * field must be set earlier in the same test.
     */
    private DevTreeActivity tree;

    /** Taps the button of the tree row with number code and opens the screen it starts. */
    <T extends android.app.Activity> T fromTree(Class<T> screen, String code, int button) {
        tree = tree();
        RecyclerView list = tree.findViewById(R.id.recyclerview);
        // A null code means the button is on the tree screen itself and not in a board row; tap
        // returns the intent the click started.
        Intent next = tap(tree, code == null ? tree.findViewById(button) : row(list, code).findViewById(button));
        // Fails early if the tap started a different screen than the one expected.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    /** Hands the screen's result back to the tree and waits for the row code to show the change mark. */
    void backToTree(android.app.Activity screen, String code, String mark) {
        // The tree started the screen for a result; that pending request is taken, and the
        // screen's result code and intent are handed back as if the screen had returned.
        ShadowActivity.IntentForResult started = shadowOf(tree).getNextStartedActivityForResult();
        shadowOf(tree).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        RecyclerView list = tree.findViewById(R.id.recyclerview);
        // The row may appear or change only after the tree reloads, so the wait covers both its
        // existence and its tv_new text; the assert repeats the check so a failure is clear.
        waitFor(() -> row(list, code) != null && mark.equals(text(row(list, code), R.id.tv_new)));
        assertEquals(mark, text(row(list, code), R.id.tv_new));
    }

    void submit(android.app.Activity screen, int item) {
        // Idling the main looper after the pause lets pending work finish before the toolbar menu
        // item is triggered as if it had been chosen.
        pauseBetweenTaps();
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
    }

    @Test
    public void addsScannedBoardWithAdapterAndSameLevelBoards() {
        ScanAddActivity add = fromTree(ScanAddActivity.class, null, R.id.tv_add_center);
        scanInto(add, R.id.iv_camera_code, "NB0000000000000000000001");
        RadioGroup adapters = add.findViewById(R.id.rg_main);
        ViewGroup sameLevel = add.findViewById(R.id.lin_ck_box);
        // One adapter choice and two same-level boxes come back for the scanned code.
        waitFor(() -> adapters.getChildCount() == 1 && sameLevel.getChildCount() == 2);
        assertEquals("转接板: P10003", ((RadioButton) adapters.getChildAt(0)).getText().toString());
        tap(add, R.id.btn_add);
        // Adding without a chosen adapter is refused.
        assertEquals("您还没有选择转接板", lastToast());
        adapters.check(0);
        ((CheckBox) sameLevel.getChildAt(1)).setChecked(true);
        // With the adapter and the second same-level box chosen, the add goes through and the
        // screen closes.
        tap(add, R.id.btn_add);
        waitFor(add::isFinishing);
        assertEquals("添加成功！", lastToast());
        backToTree(add, "NB0000000000000000000001", "[最近添加]");
        // The name label on the P10001 row also changes after the add.
        assertEquals("(5)机头箱A", text(row(tree.findViewById(R.id.recyclerview), "P10001"), R.id.tv_name));
    }

    @Test
    public void addWithoutCodeIsRefused() {
        ScanAddActivity add = fromTree(ScanAddActivity.class, null, R.id.tv_add_center);
        tap(add, R.id.btn_add);
        assertEquals("您还没有扫描要添加板子的二维码", lastToast());
    }

    @Test
    public void swapsTwoBoards() {
        ExchangeActivity swap = fromTree(ExchangeActivity.class, "P10004", R.id.tvExChange);
        // Opened from a board row's swap button, this is the single-board swap.
        assertEquals("单板对调", text(swap, R.id.tv_exchange_type));
        RadioGroup choices = swap.findViewById(R.id.rg_main);
        // Two boards are offered to swap with.
        waitFor(() -> choices.getChildCount() == 2);
        submit(swap, R.id.action_submit);
        // Submitting with no board chosen is refused.
        assertEquals("您还没有选择需要对调的板子", lastToast());
        ((RadioButton) choices.getChildAt(0)).setChecked(true);
        submit(swap, R.id.action_submit);
        waitFor(swap::isFinishing);
        assertEquals("对调成功！", lastToast());
        tap(tree, row(tree.findViewById(R.id.recyclerview), "P20001"));
        backToTree(swap, "P20002", "[最近对调]");
        // After the swap, the third tree row shows code P10004.
        assertEquals("P10004", text(((ViewGroup) tree.findViewById(R.id.recyclerview)).getChildAt(2), R.id.tv_code));
    }

    @Test
    public void headBoxSwapByScannedBoard() {
        tree = tree();
        // The swap button on the P10001 row opens a popup instead of a screen, and the popup's
        // tv_second item starts the head-box swap.
        tap(tree, row(tree.findViewById(R.id.recyclerview), "P10001").findViewById(R.id.tvExChange));
        Intent next = tap(tree, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_second));
        ExchangeActivity swap = open(ExchangeActivity.class, next);
        assertEquals("机头箱对调", text(swap, R.id.tv_exchange_type));
        scanInto(swap, R.id.iv_scan_code, "P10001");
        // Scanning the board being swapped is refused.
        assertEquals("不能对调同一块板子", lastToast());
        RadioGroup choices = swap.findViewById(R.id.rg_main);
        scanInto(swap, R.id.iv_scan_code, "P20001");
        waitFor(() -> choices.getChildCount() == 2);
        assertEquals("机头箱B,780[来自扫码]\nP20001", ((RadioButton) choices.getChildAt(0)).getText().toString());
        // The scanned board is added as a choice marked [来自扫码] and comes already checked, so
        // submit needs no tap on it.
        assertEquals(true, ((RadioButton) choices.getChildAt(0)).isChecked());
        submit(swap, R.id.action_submit);
        waitFor(swap::isFinishing);
        assertEquals("对调成功！", lastToast());
        // The result hands back the scanned code in change_data.
        assertEquals("P20001", shadowOf(swap).getResultIntent().getStringExtra("change_data"));
    }

    @Test
    public void editsFunctionConfig() {
        PartFunsActivity funs = fromTree(PartFunsActivity.class, "P10002", R.id.tvEdit);
        RecyclerView rows = funs.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getChildCount() == 2);
        ViewGroup yarns = rows.getChildAt(0).findViewById(R.id.flow_layout);
        assertEquals("8纱嘴[Y8]", ((CheckBox) yarns.getChildAt(0)).getText().toString());
        ((CheckBox) yarns.getChildAt(1)).setChecked(true);
        // The yarn boxes are exclusive, so checking the second one clears the first.
        assertEquals(false, ((CheckBox) yarns.getChildAt(0)).isChecked());
        ((RadioGroup) rows.getChildAt(1).findViewById(R.id.rg_ding)).check(R.id.rb_ding_yes);
        // item_show is the save action in this screen's menu.
        submit(funs, R.id.item_show);
        waitFor(funs::isFinishing);
        assertEquals("保存成功！", lastToast());
        backToTree(funs, "P10002", "[最近修改]");
        ViewGroup config = row(tree.findViewById(R.id.recyclerview), "P10002").findViewById(R.id.lin_config);
        // After the save, the first config label on the row reads 16纱嘴.
        assertEquals("16纱嘴", ((TextView) config.getChildAt(0)).getText().toString());
    }

    @Test
    public void showsOperationLog() {
        OperateDataAty log = fromTree(OperateDataAty.class, "P10002", R.id.rtv_detail);
        RecyclerView rows = log.findViewById(R.id.mrl);
        waitFor(() -> rows.getChildCount() == 2);
        // The header shows the name, number and state of board P10002, and the two log rows come
        // from the server.
        assertEquals("主控板 编号：P10002 状态：已绑定", text(log, R.id.tv_part_name) + " " + text(log, R.id.tv_part_number) + " " + text(log, R.id.tv_part_state));
        assertEquals("出厂检测合格", text(rows.getChildAt(0), R.id.tv_content));
    }

    @Test
    public void replacesBoardWithScannedOne() {
        ScanChangeActivity change = fromTree(ScanChangeActivity.class, "P10004", R.id.tvChange);
        // The title names the board being replaced once its data has loaded.
        waitFor(() -> "正在更换： 驱动板".equals(text(change, R.id.tv_title)));
        scanInto(change, R.id.iv_scan_code, "P10004");
        // Scanning the board being replaced is refused.
        assertEquals("不能选同一块板子进行更换", lastToast());
        ((EditText) change.findViewById(R.id.et_code)).setText("P40001");
        // A code typed into the field replaces the board, and the tree then lists the new board
        // P40001 with the change mark.
        tap(change, R.id.btn_change);
        waitFor(change::isFinishing);
        assertEquals("更换成功！", lastToast());
        backToTree(change, "P40001", "[最近更换]");
    }
}
