/*
 * Conversation list tests on the chat tab of MainActivity. Messages are put on the chat service
 * through partner and say, either before or after the tab opens. The tests then check the list
 * rows, the unread and tab badges and the client's own conversations. One test signs out first and
 * signs back in through the login form, to check that messages which arrived in the meantime
 * appear.
 */
package com.dranevel.yuanwang.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.chat.conversation.ChatConversationListFragment;
import com.dranevel.yuanwang.ui.login_register.LoginRegisterActivity;
import com.dranevel.yuanwang.ui.main.MainActivity;
import com.dranevel.yuanwang.ui.main.me.MeFragment;
import com.flyco.tablayout.CommonTabLayout;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import session.UserSession;

/** K1 see the conversations, K4 delete one. */
@RunWith(RobolectricTestRunner.class)
public class ConversationsTest extends ChatTest {

    @Test
    public void membersConversationsAreListedOthersDropped() {
        say(partner("2"), "你好");
        // Created while "1" is logged in, this is "1"'s own conversation with "9"; the list drops
        // it and deletes it from the client.
        say(Conversation.createSingleConversation("9"), "不是联系人");

        MainActivity main = openChatTab();
        View list = fragment(main, ChatConversationListFragment.class).getView();
        waitFor(() -> shown(list).contains("你好"));

        // The row shows the partner id "2", the last text and "1".
        assertTrue(shown(list).containsAll(Arrays.asList("2", "你好", "1")));
        assertFalse(shown(list).contains("不是联系人"));
        assertNull(JMessageClient.getSingleConversation("9"));
    }

    @Test
    public void messageWaitingAtLoginShowsOnceLoggedInFromMe() {
        // The conversation exists before sign-out, and the message is said only after both the
        // chat client and UserSession are logged out, so it waits for the next login.
        Conversation theirs = partner("2");
        JMessageClient.logout();
        UserSession.setLoggedIn(false);
        say(theirs, "等你上线");
        MainActivity main = openChatTab();
        View list = fragment(main, ChatConversationListFragment.class).getView();

        // Tapping the login button on the Me screen returns the intent for the login screen, which
        // is then built from that intent.
        Intent login = tap(main, fragment(main, MeFragment.class).getView().findViewById(R.id.btn_login));
        View form = Robolectric.buildActivity(LoginRegisterActivity.class, login).setup().get().findViewById(R.id.fl_main);
        ((TextView) form.findViewById(R.id.et_phone)).setText("13800000001");
        ((TextView) form.findViewById(R.id.et_password)).setText("yw123456");
        ((CheckBox) form.findViewById(R.id.ck_isRead)).setChecked(true);
        // Phone, password and the agreement box are all filled before the login tap.
        pauseBetweenTaps();
        form.findViewById(R.id.btn_login).performClick();
        // Logging in must also bring the waiting message into the list that is already open.
        waitFor(() -> shown(list).contains("等你上线"));

        // One waiting message gives an unread count of 1.
        assertEquals("1", ((TextView) list.findViewById(R.id.tv_conv_unread)).getText().toString());
    }

    @Test
    public void arrivingMessageTopsTheListAndBadgesTheTab() {
        Conversation theirs = partner("2");
        MainActivity main = openChatTab();
        View list = fragment(main, ChatConversationListFragment.class).getView();

        say(theirs, "新消息");
        waitFor(() -> shown(list).contains("新消息"));

        // Tab index 2 is the chat tab that openChatTab clicks, and its badge counts the one new
        // message.
        assertEquals("1", ((CommonTabLayout) main.findViewById(R.id.ctl_main)).getMsgView(2).getText().toString());
    }

    @Test
    public void deletingAConversationRemovesIt() {
        say(partner("2"), "你好");
        MainActivity main = openChatTab();
        View list = fragment(main, ChatConversationListFragment.class).getView();
        waitFor(() -> shown(list).contains("你好"));

        // Deletes the only row; idling runs the posted list update.
        list.findViewById(R.id.tv_conv_delete).performClick();
        idle();

        assertFalse(shown(list).contains("你好"));
        assertNull(JMessageClient.getSingleConversation("2"));
        // With no conversation left, the empty view shows.
        assertEquals(View.VISIBLE, list.findViewById(R.id.nullConversation).getVisibility());
    }
}
