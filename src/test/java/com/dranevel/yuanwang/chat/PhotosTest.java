/*
 * Photo sending tests. sendsPicture opens the chat with "2", opens the apps panel, taps one app
 * cell and checks the request code the chat started. It then fakes the picker's answer using a
 * small real file. Finally it checks that the image row shows and that the partner received an
 * image message.
 */
package com.dranevel.yuanwang.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Conversation;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.chat.chatview.ChatViewActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** K6 send a picked photo or a camera shot. */
@RunWith(RobolectricTestRunner.class)
public class PhotosTest extends ChatTest {

    private void sendsPicture(int appItem, int requestCode) throws IOException {
        Conversation theirs = partner("2");
        Intent intent = new Intent(app, ChatViewActivity.class).putExtra("conv_title", "李师傅").putExtra("targetId", "2");
        ChatViewActivity chat = Robolectric.buildActivity(ChatViewActivity.class, intent).setup().get();
        View bar = chat.findViewById(R.id.ekBar);
        // The first child of the input bar holds its keys, and the second-to-last key opens the
        // apps grid.
        ViewGroup keys = (ViewGroup) ((ViewGroup) bar).getChildAt(0);
        keys.getChildAt(keys.getChildCount() - 2).performClick();
        GridView apps = chat.findViewById(R.id.app_grid_view);
        // Builds the grid cell at appItem and taps it: cell 0 starts the picker with request 188,
        // and cell 1 starts the camera with 1000.
        apps.getAdapter().getView(appItem, null, apps).performClick();
        idle();

        assertEquals(requestCode, shadowOf(chat).getNextStartedActivityForResult().requestCode);
        // A three-byte file in the cache gives the result a path that exists.
        File picture = new File(app.getCacheDir(), "p.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The original, compressed and Android Q paths all point at the one file, so whichever
        // path the chat reads finds it.
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressPath(picture.getPath());
        media.setAndroidQToPath(picture.getPath());
        // Delivered straight to onActivityResult with the same request code, the way a return from
        // the picker would be.
        chat.onActivityResult(requestCode, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(media)));
        idle();

        assertEquals(View.VISIBLE, chat.findViewById(R.id.iv_chat_image).getVisibility());
        // The partner's latest message is an image.
        assertEquals(ContentType.image, theirs.getLatestMessage().getContentType());
    }

    @Test
    public void pickedPhotoIsSent() throws IOException {
        sendsPicture(0, 188);
    }

    @Test
    public void cameraShotIsSent() throws IOException {
        sendsPicture(1, 1000);
    }
}
