/*
 * Exercises the community tab of the home screen against the stub server's forum data. It covers
 * categories as tabs, paging the post list, collecting, calling, opening a post or its photos, and
 * the post button. openCommunity builds MainActivity, moves the pager to the community page and
 * waits until its list shows rows. The other forum tests reuse openCommunity and next. Intents
 * started by taps are read back from the application's queue rather than launched.
 */
package com.dranevel.yuanwang.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dranevel.yuanwang.AppTest;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.login_register.LoginRegisterActivity;
import com.dranevel.yuanwang.ui.main.MainActivity;
import com.dranevel.yuanwang.ui.main.community.CommunityFragment;
import com.dranevel.yuanwang.ui.tiezi.main.TieDetailActivity;
import com.dranevel.yuanwang.ui.tiezi.publish.PublishTieActivity;
import com.dranevel.yuanwang.widget.photocontents.PhotoContents;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import cc.shinichi.library.view.ImagePreviewActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;

/** C1–C7: the community tab of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest extends AppTest {

    /** Opens the community tab the way a user does; returns the fragment once its first list shows. */
    static View openCommunity() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(1);
        // The community fragment is picked by type from the activity's fragment manager, which can
        // hold other pages' fragments as well.
        View tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommunityFragment).findFirst().get().getView();
        // The list and its rows appear only after the posts request has answered, so the test
        // waits for both.
        waitFor(() -> tab.findViewById(R.id.mrv) != null && rows(tab).getChildCount() > 0);
        return tab;
    }

    static RecyclerView rows(View tab) {
        return ((MultiRecycleView) tab.findViewById(R.id.mrv)).getRecyclerView();
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void categoriesBecomeTabsAndListPages() {
        signIn();
        JsonArray posts = StubServer.ensureStarted().area("forum").getAsJsonArray("posts");
        // Adds nine copies of the second stored post, each with its own id. This gives the first
        // category eleven posts, one more than the first page shows.
        for (int i = 0; i < 9; i++) {
            JsonObject p = posts.get(1).getAsJsonObject().deepCopy();
            p.addProperty("id", "9" + i);
            posts.add(p);
        }
        View tab = openCommunity();
        SlidingTabLayout tabs = tab.findViewById(R.id.stl_table);
        assertEquals(2, tabs.getTabCount());
        assertEquals("二手设备", tabs.getTitleView(1).getText().toString());
        RecyclerView list = rows(tab);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("横机断纱怎么处理", ((TextView) list.getChildAt(0).findViewById(R.id.item_title)).getText().toString());
        // Scrolling far past the end reaches the last row, which loads the next page: the count
        // goes from 10 to 11.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void favouriteAndCallFromTheList() {
        signIn();
        RecyclerView list = rows(openCommunity());
        // Row 1's like button collects that post for the signed-in user, whose id "1" then appears
        // in the stored post's collectors.
        list.getChildAt(1).findViewById(R.id.like_button).performClick();
        waitFor(() -> "收藏成功".equals(lastToast()));
        assertEquals("收藏成功", lastToast());
        assertTrue(StubServer.ensureStarted().area("forum").getAsJsonArray("posts").get(1).getAsJsonObject()
                .getAsJsonArray("collectors").toString().contains("\"1\""));
        // ACTION_DIAL only opens the dialer with the poster's number filled in; no call is placed.
        list.getChildAt(0).findViewById(R.id.call_button).performClick();
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
    }

    @Test
    public void rowOpensDetailAndPhotoOpensViewer() {
        signIn();
        RecyclerView list = rows(openCommunity());
        PhotoContents photos = list.getChildAt(0).findViewById(R.id.pc_photos);
        // Tapping the second photo opens the viewer on that same photo: two pages, with page 1
        // current.
        photos.getChildAt(1).performClick();
        Intent viewer = next();
        assertEquals(ImagePreviewActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer is built from the queued intent to check what it received, and its first
        // content child is treated as the pager.
        ViewGroup screen = Robolectric.buildActivity(ImagePreviewActivity.class, viewer).setup().get().findViewById(android.R.id.content);
        ViewPager pages = (ViewPager) screen.getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
        list.getChildAt(0).performClick();
        Intent detail = next();
        assertEquals(TieDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("11", detail.getStringExtra("discuss_id"));
        assertEquals("1", detail.getStringExtra("plate_id"));
        assertEquals("2", detail.getStringExtra("account_id"));
    }

    @Test
    public void postButtonOpensPublishOrLogin() {
        signIn();
        View tab = openCommunity();
        tab.findViewById(R.id.tv_post).performClick();
        assertEquals(PublishTieActivity.class.getName(), next().getComponent().getClassName());
        // With an empty token, the same button starts the login screen instead of the publish
        // screen.
        session.UserSession.setUserToken("");
        waitFor(() -> true);
        // The pause keeps the second tap on the same button from being handled as a repeat of the
        // first.
        pauseBetweenTaps();
        tab.findViewById(R.id.tv_post).performClick();
        assertEquals(LoginRegisterActivity.class.getName(), next().getComponent().getClassName());
    }
}
