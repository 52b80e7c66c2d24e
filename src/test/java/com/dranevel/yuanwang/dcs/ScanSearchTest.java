/*
 * Covers looking board codes up on the search screen: reaching it from the Me tab, typing or
 * scanning a code, and the history list the screen keeps. lookUp types into the code field and
 * taps search, returning the screen that was started. The history checks reopen the screen through
 * search(), so they read what was stored rather than what the open list shows.
 */
package com.dranevel.yuanwang.dcs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.dcs.dev.DevTreeActivity;
import com.dranevel.yuanwang.ui.dcs.home.DcsActivity;
import com.dranevel.yuanwang.ui.dcs.scansearch.ScanSearchActivity;
import com.dranevel.yuanwang.ui.main.MainActivity;
import com.ns.yc.ycutilslib.viewPager.NoSlidingViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** B1, B2, B14: board management from the Me tab, looking a code up (typed or scanned) and its history. */
@RunWith(RobolectricTestRunner.class)
public class ScanSearchTest extends DcsTest {

    ScanSearchActivity search() {
        // An empty intent is enough, since the screen needs no extras here.
        return open(ScanSearchActivity.class, new Intent());
    }

    Intent lookUp(ScanSearchActivity search, String code) {
        ((EditText) search.findViewById(R.id.et_code)).setText(code);
        return started(search, tap(search, R.id.btn_search));
    }

    @Test
    public void opensBoardManagementFromMe() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NoSlidingViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(3);
        Intent dcs = tap(main, main.getSupportFragmentManager().getFragments().get(3).getView().findViewById(R.id.lin_pcb_manage));
        assertEquals(DcsActivity.class.getName(), dcs.getComponent().getClassName());
        DcsActivity home = open(DcsActivity.class, dcs);
        // The search entry on the board home must open the search screen.
        assertEquals(ScanSearchActivity.class.getName(), tap(home, R.id.tv_search_model).getComponent().getClassName());
    }

    @Test
    public void typedCodeOpensItsDeviceAndIsRemembered() {
        ScanSearchActivity search = search();
        // Lower-case input still finds the board, and the tree receives device D1001, type onmac
        // and the upper-case number P10002.
        Intent tree = lookUp(search, "p10002");
        assertEquals(DevTreeActivity.class.getName(), tree.getComponent().getClassName());
        assertEquals("D1001 onmac P10002", tree.getStringExtra("data_id") + " " + tree.getStringExtra("data_type") + " " + tree.getStringExtra("data_num"));
        RecyclerView history = search.findViewById(R.id.mrv_history);
        // A history row shows the upper-case board number after a bracketed prefix, with the
        // device code in its own view.
        assertEquals("[M1]P10002", text(history.getChildAt(0), R.id.tv_part_number));
        assertEquals("EQ0001", text(history.getChildAt(0), R.id.tv_mac_id));
        // A newly opened search screen lists the single stored entry.
        assertEquals(1, search().<RecyclerView>findViewById(R.id.mrv_history).getAdapter().getItemCount());
    }

    @Test
    public void scannedCodeIsLookedUp() {
        ScanSearchActivity search = search();
        // The scanned value only fills the code field; the search is still a separate step.
        scanInto(search, R.id.iv_scan_code, "NB0000000000000000000001");
        assertEquals("NB0000000000000000000001", text(search, R.id.et_code));
        Intent tree = lookUp(search, text(search, R.id.et_code));
        // This code resolves to type single, with the code itself as data_id.
        assertEquals("NB0000000000000000000001 single", tree.getStringExtra("data_id") + " " + tree.getStringExtra("data_type"));
    }

    @Test
    public void historyKeepsFiveNewestFirstAndCanBeCleared() {
        ScanSearchActivity search = search();
        // Seven lookups with P10001 twice. The repeat moves to the top and the oldest entries fall
        // off, leaving P10001, P20002, P20001, P10004, P10003.
        for (String code : new String[]{"P10001", "P10002", "P10003", "P10004", "P20001", "P20002", "P10001"}) lookUp(search, code);
        RecyclerView history = search.findViewById(R.id.mrv_history);
        assertEquals(5, history.getAdapter().getItemCount());
        assertEquals("[780]P10001", text(history.getChildAt(0), R.id.tv_part_number));
        assertEquals("[T1]P10003", text(history.getChildAt(4), R.id.tv_part_number));
        // Removing the top entry leaves four, again checked on a fresh screen.
        tap(search, history.getChildAt(0).findViewById(R.id.iv_remove));
        assertEquals(4, search().<RecyclerView>findViewById(R.id.mrv_history).getAdapter().getItemCount());
        tap(search, R.id.dtv_del_history);
        // Clearing asks for confirmation, and pressing the positive button empties the list.
        assertEquals("是否清空历史记录？", dialog(DialogInterface.BUTTON_POSITIVE));
        assertEquals(0, search().<RecyclerView>findViewById(R.id.mrv_history).getAdapter().getItemCount());
    }

    @Test
    public void emptyOrUnknownCodeIsRefused() {
        ScanSearchActivity search = search();
        // An empty field is refused before any lookup.
        tap(search, R.id.btn_search);
        assertEquals("请先扫码", lastToast());
        ((EditText) search.findViewById(R.id.et_code)).setText("X999");
        tap(search, R.id.btn_search);
        // The unknown-code message arrives only after the server answers, so the wait comes before
        // the check.
        waitFor(() -> "未查询到该编号的信息".equals(lastToast()));
        assertEquals("未查询到该编号的信息", lastToast());
    }
}
