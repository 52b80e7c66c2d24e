/*
 * Tests the three tabs of MessageActivity against StubServer messages. list signs in and builds
 * the screen once per test, finds the fragment of the requested type, and returns the RecyclerView
 * inside its MultiRecycleView. row forces a layout pass so rows can be fetched by adapter
 * position, and title reads a row's tv_title. Loads are asynchronous, so tests wait on adapter
 * counts. Fragments are reached by index: 0 is system, 1 personal and 2 device.
 */
package com.dranevel.yuanwang.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dranevel.yuanwang.AppTest;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.message.MessageActivity;
import com.dranevel.yuanwang.ui.message.device.DeviceMsgFragment;
import com.dranevel.yuanwang.ui.message.personal.PersonalMsgFragment;
import com.dranevel.yuanwang.ui.message.system.SystemMsgFragment;
import com.dranevel.yuanwang.widget.WebViewActivity;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** H8–H12: the message centre's system, personal and device tabs. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest extends AppTest {
    /**
     * Built by the first list call; later calls reuse it.
     */
    private MessageActivity screen;

    private RecyclerView list(Class<? extends Fragment> type) {
        if (screen == null) {
                signIn();
            screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
        }
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return ((MultiRecycleView) f.getView().findViewById(R.id.mrv)).getRecyclerView();
            }
        }
        // Reached only when no attached fragment has the type; the error carries the type.
        throw new AssertionError(type);
    }

    static View row(RecyclerView list, int position) {
        // Robolectric does no layout on its own. Without this measure and layout no view holders
        // are bound, and findViewHolderForAdapterPosition returns null. The fixed 480 by 4000
        // pixel area must hold the requested position; a row outside it has no holder, and reading
        // itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void systemMessagesComeInPages() {
        RecyclerView list = list(SystemMsgFragment.class);
        // The first page holds 10 system messages.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("系统通知1", title(list, 0));

        ((SystemMsgFragment) screen.getSupportFragmentManager().getFragments().get(0)).onLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("系统通知11", title(list, 10));
    }

    @Test
    public void openingSystemMessagesShowsLinksAndClearsTheTabDot() {
        RecyclerView list = list(SystemMsgFragment.class);
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        row(list, 0).findViewById(R.id.rl_content).performClick();
        // Row 0's link opens WebViewActivity on the server's tmp/about page with the title extra
        // set.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(StubServer.ensureStarted().baseUrl() + "tmp/about", page.getStringExtra("url"));
        assertEquals("消息详情", page.getStringExtra("title"));

        row(list, 1).findViewById(R.id.rl_content).performClick();
        // Row 1 yields this toast instead of a page.
        assertEquals("消息不存在或已被清除", lastToast());
        row(list, 2).findViewById(R.id.rl_content).performClick();
        // Once row 2 is opened, the system tab's dot (msg view 0) is no longer visible.
        assertNotEquals(View.VISIBLE, screen.getTabLayout().getMsgView(0).getVisibility());
    }

    @Test
    public void deletingRemovesOneMessage() {
        RecyclerView list = list(SystemMsgFragment.class);
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        // Afterwards the list drops to 9 and the second message moves to the top. The server's
        // sysMsgs array still holds 10, so the count checked is the shown list's. The latest
        // dialog must not be left showing.
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 9);
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals("系统通知2", title(list, 0));
        assertEquals(10, StubServer.ensureStarted().area("home").getAsJsonArray("sysMsgs").size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void personalMessagesAreListedAndDeleted() {
        RecyclerView list = list(PersonalMsgFragment.class);
        // Tab 1's dot is shown before the personal page is even selected.
        View dot = screen.getTabLayout().getMsgView(1);
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, dot.getVisibility());
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(1);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("您的设备申请已通过", title(list, 0));
        ((PersonalMsgFragment) screen.getSupportFragmentManager().getFragments().get(1)).onRefresh();
        waitFor(() -> dot.getVisibility() != View.VISIBLE);
        assertNotEquals(View.VISIBLE, dot.getVisibility());

        // Deleting the third row leaves 2 rows, and the second row keeps its title.
        row(list, 2).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("工厂邀请您加入", title(list, 1));
    }

    @Test
    public void deviceTabIsEmpty() {
        // Called only to sign in and build the screen; its RecyclerView is not used.
        list(DeviceMsgFragment.class);
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(2);
        assertEquals("设备消息", screen.getTabLayout().getTitleView(2).getText().toString());
        // With no device messages, the device tab shows its empty view.
        View empty = screen.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.tv_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
