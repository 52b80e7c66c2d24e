/*
 * Base for the chat tests. Before each test it signs in, starts the chat client and
 * ChatInitializer, logs in as user "1" and grants the storage, camera and audio permissions. After
 * each test it resets ImServer. The static helpers work on top of that setup: partner and say put
 * messages on the chat service from another user, openChatTab and fragment reach the chat screens
 * inside MainActivity, follow opens whatever screen a tap started, and shown reads back the
 * visible text under a view.
 */
package com.dranevel.yuanwang.chat;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.ImServer;
import cn.jpush.im.android.api.options.MessageSendingOptions;

import com.dranevel.yuanwang.AppTest;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import w5.ChatInitializer;

/** Signed in as user "1" on the app and on the chat service, as the app start leaves it. */
public abstract class ChatTest extends AppTest {
    /**
     * Robolectric's application for the current test; every helper that needs a context or the
     * started-activity queue uses it.
     */
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void chatUser() {
        signIn();
        // The client is initialised before ChatInitializer is built and before login is called.
        JMessageClient.init(app, true);
        new ChatInitializer(app);
        JMessageClient.login("1", "CHAT_PASSWORD_PLACEHOLDER", null);
        // Granted before any screen opens, so screens that check these permissions find them
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void forgetChats() {
        // Runs after every test, so conversations and messages from one test are not seen by the
        // next.
        ImServer.reset();
    }

    /** The partner's own conversation with user "1", as held on the partner's device. */
    protected static Conversation partner(String userName) {
        // The conversation is created while logged in as the partner, so it is the partner's side;
        // logging back in as "1" afterwards restores the user the screens expect.
        JMessageClient.login(userName, "", null);
        Conversation conversation = Conversation.createSingleConversation("1");
        JMessageClient.login("1", "", null);
        return conversation;
    }

    protected static void say(Conversation from, String text) {
        MessageSendingOptions options = new MessageSendingOptions();
        // Every message sent through this helper asks for a read receipt.
        options.setNeedReadReceipt(true);
        JMessageClient.sendMessage(from.createSendMessage(new TextContent(text)), options);
    }

    protected static MainActivity openChatTab() {
        // setup() takes the activity through create, start and resume; the next line clicks the
        // child at index 2 of the first child of ctl_main, which is the chat tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.ctl_main)).getChildAt(0)).getChildAt(2).performClick();
        // Lets the fragment switch and any work posted by the tap finish before the caller looks
        // at the views.
        idle();
        return main;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The first fragment of the type among those held by the activity's fragment manager
            // wins.
            if (type.isInstance(f)) return (T) f;
        }
        // Null when no such fragment is attached, so the caller fails on its next call on it.
        return null;
    }

    /** Starts the screen the last tap asked for. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Class<T> type) {
        // Takes the next queued start from the application, so each call consumes one started
        // intent, in order.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return (T) Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts a user sees under the view. */
    protected static List<String> shown(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, so nothing under a GONE or INVISIBLE
        // group is collected.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and edit fields extend TextView, so their text counts as shown; texts are
        // gathered in depth-first child order.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
