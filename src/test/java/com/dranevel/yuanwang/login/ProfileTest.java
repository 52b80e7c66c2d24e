/*
 * Exercises the profile editor for a signed-in user: replacing the avatar through the picker
 * result, editing the nickname, copying the phone number, previewing the avatar and the
 * expired-session popup. open seeds the nickname and birthday preferences before the screen starts
 * and keeps the screen in a field. pick and the tests then use that field for shadow calls and
 * menu clicks. Results are checked both in the stub server's user record and in the SPUtils
 * preferences the app reads back.
 */
package com.dranevel.yuanwang.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.login_register.LoginRegisterActivity;
import com.dranevel.yuanwang.ui.personinfo.ModifyInfoActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import session.UserSession;
import stubserver.StubServer;

/** L8 edit my profile, L9 preview the avatar / copy my phone number, S6 log in again after the session expired. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AccountTest {
    /**
     * Set by open; pick and the menu taps need it, so open must run first in every test.
     */
    private ModifyInfoActivity screen;

    /**
     * The preferences are written before start so the screen shows them when it is created; the
     * birthday seeded here is the one the save test expects the server to keep unchanged.
     */
    private View open() {
        signIn();
        SPUtils.getInstance().put("nick_name", "王经理");
        SPUtils.getInstance().put("birthday", "1990-01-01");
        screen = start(ModifyInfoActivity.class, null);
        return screen.getWindow().getDecorView();
    }

    private void pick(View form, String mimeType) throws IOException {
        tap(form, R.id.rl_head_img);
        // Tapping the avatar row must launch the image picker for a result with request code 188;
        // the intent captured here is the one the result is later delivered against.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);
        // A few bytes in the cache directory are enough for the upload. The same path serves as
        // both the original and the compressed path, and only the mime type differs between tests.
        File photo = new File(screen.getCacheDir(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        media.setMimeType(mimeType);
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(media)));
    }

    @Test
    public void newAvatarAndNicknameAreSaved() throws IOException {
        View form = open();
        pick(form, "image/jpeg");
        type(form, R.id.et_nickName, "王总");
        menu(screen, R.id.menu_id_submit);
        waitFor(screen::isFinishing);
        assertEquals("修改成功", lastToast());
        JsonObject user = StubServer.ensureStarted().userBy("id", "1");
        assertEquals("王总", StubServer.text(user, "nickname"));
        assertEquals("1990-01-01", StubServer.text(user, "birthday"));
        // The uploaded avatar is stored as a server URL under upload/, and the same URL must also
        // be written to the head_img preference.
        assertTrue(StubServer.text(user, "photo").startsWith(StubServer.ensureStarted().baseUrl() + "upload/"));
        assertEquals(StubServer.text(user, "photo"), SPUtils.getInstance().getString("head_img"));
        assertEquals("王总", SPUtils.getInstance().getString("nick_name"));
    }

    @Test
    public void webpAndEmptyNicknameAreRefused() throws IOException {
        View form = open();
        pick(form, "image/webp");
        // The webp refusal appears as soon as the picker result arrives, before any submit.
        assertEquals("不支持此格式(webp)图片，请重新上传", lastToast());
        type(form, R.id.et_nickName, "");
        menu(screen, R.id.menu_id_submit);
        assertEquals("请输入昵称", lastToast());
    }

    @Test
    public void avatarPreviewAndPhoneCopy() {
        View form = open();
        form.findViewById(R.id.tv_phoneNum).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13800000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", lastToast());
        tap(form, R.id.iv_head_img);
        assertTrue(next().getComponent().getClassName().endsWith("ImagePreviewActivity"));
    }

    @Test
    public void expiredSessionAsksToLogInAgain() {
        View form = open();
        // Swapping the token for one the server does not know makes the submit fail as an expired
        // session; the popup then shows and the level preference is cleared.
        UserSession.setUserToken("unknown-token");
        menu(screen, R.id.menu_id_submit);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("身份已过期，请重新登录", text(popup, R.id.tv_tip));
        assertEquals("", SPUtils.getInstance().getString("level"));
        tap(popup, R.id.tv_login);
        assertEquals(LoginRegisterActivity.class.getName(), next().getComponent().getClassName());
    }
}
