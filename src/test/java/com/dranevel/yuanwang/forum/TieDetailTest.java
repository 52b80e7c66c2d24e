/*
 * Tests one post's detail screen, built from the discuss, plate and account id extras, and also
 * reached through the TieZiAty relay used for pushes. open() waits until the comment count has
 * loaded. comments() joins every bound comment's text with '|', so order and count can be compared
 * as one string. The tests cover the poster-only filter, posting a comment, collecting and
 * calling, sharing to WeChat through ShareSDK, and a missing plate id.
 */
package com.dranevel.yuanwang.forum;

import static com.dranevel.yuanwang.forum.CommunityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevel.yuanwang.AppTest;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.main.cummunitys.TieZiAty;
import com.dranevel.yuanwang.popupwindow.GridPopup;
import com.dranevel.yuanwang.ui.tiezi.main.TieDetailActivity;
import com.google.gson.JsonArray;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;

/** C10–C15 and C22: one post's screen, opened from a list row or a push. */
@RunWith(RobolectricTestRunner.class)
public class TieDetailTest extends AppTest {

    private TieDetailActivity open(String discussId, String plateId, String accountId) {
        Intent intent = new Intent().putExtra("discuss_id", discussId).putExtra("plate_id", plateId).putExtra("account_id", accountId);
        TieDetailActivity screen = Robolectric.buildActivity(TieDetailActivity.class, intent).setup().get();
        // The comment count stays empty until the post has loaded, so non-empty text means the
        // screen has its data.
        waitFor(() -> text(screen, R.id.tv_cnt).length() > 0);
        return screen;
    }

    private static String text(TieDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String comments(TieDetailActivity screen) {
        RecyclerView list = screen.findViewById(R.id.mrv);
        StringBuilder all = new StringBuilder();
        // Only bound children are read, so comments off the screen are not included, and rows
        // without a tv_content view are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.tv_content);
            if (content != null) all.append(content.getText()).append('|');
        }
        return all.toString();
    }

    @Test
    public void postHeaderAndCommentsWithPosterFilter() {
        signIn();
        TieDetailActivity screen = open("11", "1", "2");
        assertEquals("技术交流", text(screen, R.id.tv_forum_cate));
        assertEquals("李师傅", text(screen, R.id.tv_nick_name));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_callme).getVisibility());
        assertEquals("评论 2", text(screen, R.id.tv_cnt));
        assertEquals("检查一下纱嘴高度。|调过了，还是断。|", comments(screen));
        // The poster-only filter leaves one comment: the count drops from 2 to 1.
        screen.findViewById(R.id.tv_only_lz).performClick();
        waitFor(() -> "评论 1".equals(text(screen, R.id.tv_cnt)));
        assertEquals("调过了，还是断。|", comments(screen));
        pauseBetweenTaps();
        // The filter is turned off through a different view. The joined text "a|b|" splits into 2
        // pieces because split drops the trailing empty one.
        screen.findViewById(R.id.tv_only_lz_click).performClick();
        waitFor(() -> "评论 2".equals(text(screen, R.id.tv_cnt)));
        assertEquals(2, comments(screen).split("\\|").length);
    }

    @Test
    public void commentIsPostedOrAskedFor() {
        signIn();
        TieDetailActivity screen = open("11", "1", "2");
        // With the input empty, publishing only shows a toast and nothing is posted.
        screen.findViewById(R.id.tv_publish).performClick();
        assertEquals("请输入评论内容", lastToast());
        ((EditText) screen.findViewById(R.id.et_content)).setText("换个纱嘴试试");
        waitFor(() -> true);
        pauseBetweenTaps();
        screen.findViewById(R.id.tv_publish).performClick();
        // The new comment is added at the end, the count rises to 3, and the input box is cleared.
        waitFor(() -> "评论 3".equals(text(screen, R.id.tv_cnt)));
        assertTrue(comments(screen).endsWith("换个纱嘴试试|"));
        assertEquals("", text(screen, R.id.et_content));
    }

    @Test
    public void collectToggleAndCall() {
        signIn();
        TieDetailActivity screen = open("12", "1", "1");
        screen.findViewById(R.id.iv_collect).performClick();
        waitFor(() -> "收藏成功".equals(lastToast()));
        JsonArray collectors = StubServer.ensureStarted().area("forum").getAsJsonArray("posts").get(1).getAsJsonObject().getAsJsonArray("collectors");
        // The whole array equals ["1"], so the user's id is its only entry.
        assertEquals("[\"1\"]", collectors.toString());
        pauseBetweenTaps();
        // Post 12 was opened with account 1, and the dial number is that poster's, not post 11's.
        screen.findViewById(R.id.iv_callme).performClick();
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
    }

    @Test
    public void sharesThePostToWechat() {
        signIn();
        TieDetailActivity screen = open("11", "1", "2");
        screen.findViewById(R.id.share).performClick();
        // GridPopup is a single shared instance, and its grid fills with four share targets once
        // it is shown.
        RecyclerView grid = GridPopup.getInstance().getRecyclerView();
        waitFor(() -> grid.getChildCount() == 4);
        assertEquals("朋友圈", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        // The first cell shares to WeChat. The shared title is the post's title, and the link is
        // the stub server's base URL plus forum/wap with the discuss id.
        grid.getChildAt(0).performClick();
        assertEquals("分享成功", lastToast());
        Platform.ShareParams shared = ShareSDK.getPlatform(Wechat.NAME).getShared();
        assertEquals("横机断纱怎么处理 " + StubServer.ensureStarted().baseUrl() + "forum/wap?discuss_id=11", shared.getTitle() + " " + shared.getUrl());
    }

    @Test
    public void pushOpensThePostOrSaysParametersAreWrong() {
        signIn();
        Intent push = new Intent().putExtra("discuss_id", "11").putExtra("plate_id", "1");
        // The relay passes the push extras on to the detail screen and finishes itself.
        TieZiAty relay = Robolectric.buildActivity(TieZiAty.class, push).setup().get();
        Intent detail = next();
        assertEquals(TieDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("11", detail.getStringExtra("discuss_id"));
        assertTrue(relay.isFinishing());
        // With only discuss_id given, the missing plate_id is enough for the screen to refuse and
        // close.
        TieDetailActivity bad = Robolectric.buildActivity(TieDetailActivity.class, new Intent().putExtra("discuss_id", "11")).setup().get();
        assertEquals("参数错误", lastToast());
        assertTrue(bad.isFinishing());
    }
}
