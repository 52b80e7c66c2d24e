/*
 * Tests the my-posts and collected-posts pages against the stub forum data. page() signs in,
 * builds MyTopicActivity, moves its pager to the given tab and returns that page's list once rows
 * are bound. posts() reads the stored forum posts so changes on the server side can be checked.
 * The close and delete buttons of a row work only after slideOpen has uncovered them with a drag
 * and release.
 */
package com.dranevel.yuanwang.forum;

import static com.dranevel.yuanwang.forum.CommunityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dranevel.yuanwang.AppTest;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.tiezi.main.TieDetailActivity;
import com.dranevel.yuanwang.ui.tiezi.mytopic.MyTopicActivity;
import com.dranevel.yuanwang.widget.SlidingButtonView;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;
import com.google.gson.JsonArray;

import me.xdj.view.MultiStateView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;

/** C16–C21: my posts and my collected posts (MyTopicActivity, opened from the Me tab). */
@RunWith(RobolectricTestRunner.class)
public class MyTopicTest extends AppTest {

    private RecyclerView page(int tab) {
        signIn();
        MyTopicActivity screen = Robolectric.buildActivity(MyTopicActivity.class).setup().get();
        ((ViewPager) screen.findViewById(R.id.vp_topic)).setCurrentItem(tab);
        // This relies on the fragment manager's list being in the same order as the pager's tabs.
        View page = screen.getSupportFragmentManager().getFragments().get(tab).getView();
        RecyclerView list = ((MultiRecycleView) page.findViewById(R.id.mrv)).getRecyclerView();
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_title)).getText().toString();
    }

    /** Slides the row open as a finger does: drag left, then release. */
    private static void slideOpen(RecyclerView list) {
        SlidingButtonView row = list.getChildAt(0).findViewById(R.id.sb);
        // Scrolls the row much further than its buttons are wide, as a long left drag would, then
        // sends the release that the row's touch handling acts on.
        row.scrollTo(10000, 0);
        row.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static JsonArray posts() {
        return StubServer.ensureStarted().area("forum").getAsJsonArray("posts");
    }

    @Test
    public void myPostsListAndOpen() {
        RecyclerView list = page(0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("求推荐花型软件", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        list.getChildAt(0).findViewById(R.id.content_layout).performClick();
        Intent detail = next();
        assertEquals(TieDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("12", detail.getStringExtra("discuss_id"));
        assertEquals("1", detail.getStringExtra("plate_id"));
    }

    @Test
    public void closeMyPost() {
        RecyclerView list = page(0);
        // A tap on the edit button while the row is still closed changes nothing, so is_over stays
        // "0".
        list.getChildAt(0).findViewById(R.id.btn_edit).performClick();
        assertEquals("0", posts().get(1).getAsJsonObject().get("is_over").getAsString());
        slideOpen(list);
        // Once the row is open, the same button closes the post: stored is_over becomes "1" and
        // the row's status badge hides.
        list.getChildAt(0).findViewById(R.id.btn_edit).performClick();
        waitFor(() -> "已完结".equals(lastToast()));
        waitFor(() -> list.getChildAt(0).findViewById(R.id.status).getVisibility() == View.GONE);
        assertEquals("1", posts().get(1).getAsJsonObject().get("is_over").getAsString());
    }

    @Test
    public void deleteMyPost() {
        RecyclerView list = page(0);
        slideOpen(list);
        // Deleting removes the post from the server, taking the stored posts from three to two.
        // The emptied list switches its MultiStateView to the empty view.
        list.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("删除成功", lastToast());
        assertEquals(2, posts().size());
        // The MultiStateView is found two parents above the RecyclerView.
        assertNotNull(((MultiStateView) list.getParent().getParent()).getCurrentView().findViewById(R.id.tv_empty));
    }

    @Test
    public void collectedPostsUncollectAndCall() {
        RecyclerView list = page(1);
        assertEquals("横机断纱怎么处理", title(list, 0));
        assertEquals("出售二手横机", title(list, 1));
        // Only the second collected post shows the over badge.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.tv_over).getVisibility());
        list.getChildAt(0).findViewById(R.id.iv_call).performClick();
        assertEquals("tel:13900000002", next().getDataString());
        // Uncollecting drops the first row, so the remaining post moves up to row 0.
        list.getChildAt(0).findViewById(R.id.ib_collect).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("取消收藏", lastToast());
        assertEquals("出售二手横机", title(list, 0));
    }
}
