/*
 * Checks publishing a post, always reached from the community tab's post button. open() signs in,
 * taps that button and builds PublishTieActivity from the intent it started. The first test picks
 * a category in the popup list, feeds one picture back as the picker's result and publishes. The
 * second checks the character counter, the order of the required-field checks, and that a refused
 * publish reaches nothing on the server.
 */
package com.dranevel.yuanwang.forum;

import static com.dranevel.yuanwang.forum.CommunityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevel.yuanwang.AppTest;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.tiezi.publish.PublishTieActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import stubserver.StubServer;

/** C8, C9: a new post, started from the community tab's post button; the checks before sending it. */
@RunWith(RobolectricTestRunner.class)
public class PublishTieTest extends AppTest {

    private PublishTieActivity open() {
        signIn();
        CommunityTest.openCommunity().findViewById(R.id.tv_post).performClick();
        return Robolectric.buildActivity(PublishTieActivity.class, next()).setup().get();
    }

    private static void publish(PublishTieActivity screen) {
        // The pause before every tap lets repeated taps on the publish button each be handled.
        pauseBetweenTaps();
        screen.findViewById(R.id.publish).performClick();
    }

    private static void type(PublishTieActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void postWithCategoryAndPictureIsPublished() throws Exception {
        PublishTieActivity screen = open();
        screen.findViewById(R.id.lin_choose_type).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView().findViewById(R.id.list_view)).setItemChecked(1, true);
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertEquals("二手设备", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());

        RecyclerView images = screen.findViewById(R.id.recycler_view);
        // The image list starts with a single cell, and tapping it starts the picture picker for a
        // result.
        images.getChildAt(0).findViewById(R.id.iv_image).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PictureConfig.CHOOSE_REQUEST, picker.requestCode);
        // A small temporary file gives the result a real path, used as both the path and the
        // compressed path.
        File picture = File.createTempFile("shot", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressPath(picture.getPath());
        media.setMimeType("image/png");
        // receiveResult hands the picker's reply back for the original request. One picture plus
        // the starting cell makes two items.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(media)));
        assertEquals(2, images.getAdapter().getItemCount());

        type(screen, R.id.et_title, "出售配件");
        type(screen, R.id.et_content, "全新纱嘴十个");
        type(screen, R.id.et_phone, "13700000003");
        publish(screen);
        waitFor(() -> "发布成功".equals(lastToast()));
        assertTrue(screen.isFinishing());
        // The newly published post is stored at index 0, carrying the chosen category, title,
        // phone and one photo.
        JsonObject post = StubServer.ensureStarted().area("forum").getAsJsonArray("posts").get(0).getAsJsonObject();
        assertEquals("2", post.get("cid").getAsString());
        assertEquals("出售配件", post.get("title").getAsString());
        assertEquals("13700000003", post.get("phone").getAsString());
        assertEquals(1, post.getAsJsonArray("photo").size());
    }

    @Test
    public void categoryTitleAndContentAreRequiredAndCounted() {
        PublishTieActivity screen = open();
        TextView count = screen.findViewById(R.id.tv_char_number);
        // The counter counts characters: two Chinese plus three Latin letters give "5字".
        assertEquals("0字", count.getText().toString());
        type(screen, R.id.et_content, "断纱abc");
        assertEquals("5字", count.getText().toString());
        // The checks run in order: category first, then title, then content. Each refusal only
        // shows a toast.
        publish(screen);
        assertEquals("您还未选择帖子分类", lastToast());
        screen.findViewById(R.id.lin_choose_type).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView().findViewById(R.id.list_view)).setItemChecked(0, true);
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        publish(screen);
        assertEquals("标题不能空", lastToast());
        type(screen, R.id.et_title, "标题");
        type(screen, R.id.et_content, "");
        publish(screen);
        assertEquals("内容不能空", lastToast());
        // The three posts stored before the test are still all there, so no refused attempt
        // reached the server.
        assertEquals(3, StubServer.ensureStarted().area("forum").getAsJsonArray("posts").size());
    }
}
