/*
 * Tests keyword search over a device's parts, and unbinding a part from the results. Each test
 * reaches SearchFunActivity by tapping the search icon on the tree screen and opening what that
 * tap launches. The +h2000dp qualifier makes the screen tall enough that every result row is laid
 * out. That keeps RecyclerView.getChildCount equal to the result counts the tests wait for.
 */
package com.dranevel.yuanwang.dcs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.dcs.searchfun.SearchFunActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** B9: searching the parts of a device by keyword, and unbinding a found part. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h2000dp")
public class SearchFunTest extends DcsTest {

    SearchFunActivity search() {
        // tap(tree(), R.id.iv_souxun) yields the intent the tap launched, which goes straight into
        // open.
        return open(SearchFunActivity.class, tap(tree(), R.id.iv_souxun));
    }

    /** Chip i of a keyword row (history, recommend or model). */
    static View chip(SearchFunActivity search, int row, int i) {
        // Each child of a keyword row wraps its chip. Index i picks the wrapper and getChildAt(0)
        // picks the chip inside it. For example, chip 1 of fl_search_recommend is the one the next
        // test expects to search for 驱动.
        return ((ViewGroup) ((ViewGroup) search.findViewById(row)).getChildAt(i)).getChildAt(0);
    }

    @Test
    public void recommendedKeywordFindsPartsAndIsRemembered() {
        SearchFunActivity search = search();
        RecyclerView results = search.findViewById(R.id.rv_main);
        tap(search, chip(search, R.id.fl_search_recommend, 1));
        // Waits until exactly two rows are laid out, matching the "搜索到 2 条结果" header asserted
        // next.
        waitFor(() -> results.getChildCount() == 2);
        assertEquals("搜索到 2 条结果包含[驱动]", text(search, R.id.tv_search_result_top));
        assertEquals("P20002", text(results.getChildAt(0), R.id.tv_code));
        // The searched keyword must now be remembered at position 0 of the history row.
        assertEquals("驱动", ((android.widget.TextView) chip(search, R.id.fl_search_history, 0)).getText().toString());
    }

    @Test
    public void unbindsFoundPartAndReportsTheChange() {
        SearchFunActivity search = search();
        RecyclerView results = search.findViewById(R.id.rv_main);
        ((EditText) search.findViewById(R.id.et_content)).setText("P1000");
        tap(search, R.id.tv_search);
        waitFor(() -> results.getChildCount() == 4);
        // The fourth row's delete button is tapped. The prompt names P10004, so rows follow the
        // order the results came in.
        tap(search, results.getChildAt(3).findViewById(R.id.tv_del));
        assertEquals("是否要解绑驱动板 P10004 ？", dialog(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> results.getChildCount() == 3);
        assertEquals("解绑成功！", lastToast());
        // The result code is read only after two back presses. 8195 is the result the calling
        // screen is expected to receive once a part was unbound.
        search.onBackPressed();
        search.onBackPressed();
        assertEquals(8195, shadowOf(search).getResultCode());
    }

    @Test
    public void emptyOrUnmatchedKeyword() {
        SearchFunActivity search = search();
        // An empty field is refused with a toast before any search runs.
        tap(search, R.id.tv_search);
        assertEquals("请输入要查询的内容", lastToast());
        ((EditText) search.findViewById(R.id.et_content)).setText("无此板");
        tap(search, R.id.tv_search);
        // isShown also checks the view's ancestors, so the wait ends only when the empty-state
        // text is really on screen.
        waitFor(() -> search.findViewById(R.id.tv_no_content).isShown());
        assertEquals("未搜索到包含[无此板]的内容", text(search, R.id.tv_no_content));
    }
}
