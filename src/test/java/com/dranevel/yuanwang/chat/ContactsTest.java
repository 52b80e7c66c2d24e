/*
 * Contacts tab tests. The contacts helper opens the chat tab, switches ChatFragment's inner strip
 * to its second tab and waits for the list to settle. The tests change the stub server's chat
 * members to check what the list shows, how a pull refreshes it and where a tap on a contact
 * leads.
 */
package com.dranevel.yuanwang.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.chat.ChatFragment;
import com.dranevel.yuanwang.ui.chat.chatview.ChatViewActivity;
import com.dranevel.yuanwang.ui.chat.contacts.ChatContactsFragment;
import com.dranevel.yuanwang.ui.main.MainActivity;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** K2 see the contacts and refresh them, K3 open a chat from one. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest extends ChatTest {

    private View contacts(MainActivity main) {
        // The strip is the first child of ctlTable, and its child at index 1 is clicked next to
        // reach the contacts.
        View tabs = fragment(main, ChatFragment.class).getView().findViewById(R.id.ctlTable);
        ((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildAt(1).performClick();
        View list = fragment(main, ChatContactsFragment.class).getView();
        // Waits for either the first contact or the empty text, so the helper serves both a full
        // and an empty members list.
        waitFor(() -> shown(list).contains("李师傅") || shown(list).contains("暂无联系人"));
        return list;
    }

    @Test
    public void contactsShowNameAndCompany() {
        View list = contacts(openChatTab());

        assertTrue(shown(list).containsAll(Arrays.asList("李师傅", "示例针织厂", "张主管", "华南毛衫厂")));
    }

    @Test
    public void pullingShowsAContactAddedMeanwhile() {
        View list = contacts(openChatTab());
        // Builds a member owned by "1", the signed-in user, and adds it to the stub's data after
        // the list has first loaded.
        JsonObject added = new JsonObject();
        added.addProperty("id", "4");
        added.addProperty("owner", "1");
        added.addProperty("nickname", "赵师傅");
        added.addProperty("company_name", "示例针织厂");
        StubServer.ensureStarted().area("chat").getAsJsonArray("members").add(added);

        // The pull makes the list fetch again, and the new member shows after it.
        pull(list.findViewById(R.id.mrv));
        waitFor(() -> shown(list).contains("赵师傅"));

        assertTrue(shown(list).contains("赵师傅"));
        // The refreshing indicator must be off once the refresh has completed.
        assertFalse(((MultiRecycleView) list.findViewById(R.id.mrv)).isRefreshing());
    }

    @Test
    public void noContactsShowsTheEmptyText() {
        // Index 1 is removed before index 0 because removing 0 first would shift the second member
        // down and leave no index 1; this order empties the two-member list.
        StubServer.ensureStarted().area("chat").getAsJsonArray("members").remove(1);
        StubServer.ensureStarted().area("chat").getAsJsonArray("members").remove(0);

        View list = contacts(openChatTab());

        // With no members, the empty-list view is shown.
        assertEquals(View.VISIBLE, list.findViewById(R.id.null_contacts).getVisibility());
    }

    @Test
    public void tappingAContactOpensTheChat() {
        View list = contacts(openChatTab());
        ((MultiRecycleView) list.findViewById(R.id.mrv)).getRecyclerView().getChildAt(0).performClick();

        // The tap on the first row, the contact "2", started the chat screen.
        ChatViewActivity chat = follow(ChatViewActivity.class);

        assertEquals("李师傅", ((TextView) chat.findViewById(R.id.tvNickname)).getText().toString());
        // Opening the chat also creates the single conversation with "2" on the client.
        assertNotNull(JMessageClient.getSingleConversation("2"));
    }
}
