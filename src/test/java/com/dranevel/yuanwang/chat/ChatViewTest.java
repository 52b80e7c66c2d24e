/*
 * Chat screen tests. Each one opens ChatViewActivity for one partner id and acts through the input
 * bar or through touch events. It then checks the visible texts of the message list and what
 * reached the partner's conversation. open and send wrap the screen start and the send tap, and
 * hold fakes a press of a given length through the event times alone, with no real waiting.
 */
package com.dranevel.yuanwang.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.model.Conversation;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.chat.chatview.ChatViewActivity;
import com.dranevel.yuanwang.ui.chat.conversation.ChatConversationListFragment;
import com.dranevel.yuanwang.ui.main.MainActivity;
import com.dranevel.yuanwang.widget.SimpleUserdefEmoticonsKeyBoard;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** K5 send a text, K7 receive / receipts / history, K8 partner's company, K9 leave with a draft, K11 voice. */
@RunWith(RobolectricTestRunner.class)
public class ChatViewTest extends ChatTest {

    private ChatViewActivity open(String targetId) {
        // targetId is the user name the chat is with; the partner helpers use the same ids.
        Intent intent = new Intent(app, ChatViewActivity.class).putExtra("conv_title", "李师傅").putExtra("targetId", targetId);
        return Robolectric.buildActivity(ChatViewActivity.class, intent).setup().get();
    }

    private static void send(ChatViewActivity chat, String text) {
        SimpleUserdefEmoticonsKeyBoard bar = chat.findViewById(R.id.ekBar);
        bar.getEtChat().setText(text);
        pauseBetweenTaps();
        // The box is filled before the tap, and the first test checks that a send leaves it empty.
        bar.getBtnSend().performClick();
    }

    private static View list(ChatViewActivity chat) {
        return chat.findViewById(R.id.lvChatListView);
    }

    @Test
    public void sentTextShowsAndReachesThePartner() {
        Conversation theirs = partner("2");
        ChatViewActivity chat = open("2");

        send(chat, "在吗");
        // Sending does not show at once, so the check waits until the text appears in the list.
        waitFor(() -> shown(list(chat)).contains("在吗"));

        // While the partner's side has not read it, the row of the sent text carries the 未读 label.
        assertTrue(shown(list(chat)).contains("未读"));
        assertEquals("", ((SimpleUserdefEmoticonsKeyBoard) chat.findViewById(R.id.ekBar)).getEtChat().getText().toString());
        // Sent from "1", the text arrives as the latest message of the partner's conversation made
        // by partner("2").
        assertEquals("在吗", ((TextContent) theirs.getLatestMessage().getContent()).getText());
    }

    @Test
    public void serverRefusalIsToldAndNothingSent() {
        // There is no partner call for "9" and the send is refused: the toast carries the refusal,
        // and the text never enters the list.
        ChatViewActivity chat = open("9");

        send(chat, "在吗");
        waitFor(() -> lastToast() != null);

        assertEquals("对方不是您的联系人，无法发送消息", lastToast());
        assertFalse(shown(list(chat)).contains("在吗"));
    }

    @Test
    public void receivedMessagesAndReadReceiptsShow() {
        Conversation theirs = partner("2");
        ChatViewActivity chat = open("2");

        say(theirs, "收到");
        idle();
        assertTrue(shown(list(chat)).contains("收到"));

        send(chat, "好的");
        waitFor(() -> shown(list(chat)).contains("未读"));
        // Marking the partner's copy as read is what turns the label from 未读 to 已读 after an idle.
        theirs.getLatestMessage().setHaveRead(null);
        idle();
        assertTrue(shown(list(chat)).contains("已读"));
        assertFalse(shown(list(chat)).contains("未读"));
    }

    @Test
    public void pullingDownLoadsOlderMessages() {
        Conversation theirs = partner("2");
        // Twenty messages exist before the screen opens; the screen first loads 18 of them,
        // counting rows without the list's header views.
        for (int i = 1; i <= 20; i++) say(theirs, "第" + i + "条");
        ChatViewActivity chat = open("2");
        ListView list = (ListView) list(chat);
        assertEquals(18, list.getAdapter().getCount() - list.getHeaderViewsCount());

        // The list is scrolled to the top, and then a press at y 10 is moved to y 200 as a
        // downward pull; idling the looper for two seconds lets the delayed load run.
        list.setSelection(0);
        idle();
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 200, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The pull brings in the two older messages, so 18 plus 2 gives all 20.
        assertEquals(20, list.getAdapter().getCount() - list.getHeaderViewsCount());
    }

    private static void hold(View button, long millis) {
        // Both events share the same down time and the up event is stamped millis later, so the
        // button sees a hold of that length.
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void heldVoiceButtonSendsARecordingThatPlays() {
        Conversation theirs = partner("2");
        ChatViewActivity chat = open("2");
        SimpleUserdefEmoticonsKeyBoard bar = chat.findViewById(R.id.ekBar);
        // Switches the bar to voice input so that the hold button is the one in use.
        bar.getVoiceOrText().performClick();

        // A 600 ms hold is rejected with the too-short toast, and nothing reaches the partner.
        hold(bar.getBtnVoice(), 600);
        assertEquals("录音时间太短", lastToast());
        assertNull(theirs.getLatestMessage());

        // A 3200 ms hold comes out as a recording with duration 3, listed as [语音] 3".
        hold(bar.getBtnVoice(), 3200);
        idle();
        VoiceContent voice = (VoiceContent) theirs.getLatestMessage().getContent();
        assertEquals(3, voice.getDuration());
        assertTrue(shown(list(chat)).contains("[语音] 3\""));

        // The shadow player plays only a source it has media info for; this line registers the
        // recording's local path with a length of 3000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getLocalPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // A one-element array lets the listener lambda hand out the player that the tap creates.
        MediaPlayer[] player = {null};
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);
        // findViewById returns the first tv_chat_content, and the only message in this chat is the
        // voice one.
        chat.findViewById(R.id.tv_chat_content).performClick();
        assertTrue(player[0].isPlaying());
    }

    @Test
    public void partnersCompanyShowsUnderTheName() {
        TextView company = open("2").findViewById(R.id.tvFactoryName);
        waitFor(() -> company.getVisibility() == View.VISIBLE);
        assertEquals("示例针织厂", company.getText().toString());

        TextView unknown = open("9").findViewById(R.id.tvFactoryName);
        // A condition that never holds makes the wait run as long as waitFor allows, so a late
        // company answer for "9" has had time to show.
        waitFor(() -> false);
        assertEquals(View.GONE, unknown.getVisibility());
    }

    @Test
    public void leavingKeepsTheDraftInTheList() {
        say(partner("2"), "你好");
        MainActivity main = openChatTab();
        View rows = fragment(main, ChatConversationListFragment.class).getView();
        waitFor(() -> shown(rows).contains("你好"));
        // Taps the first conversation row; follow then starts the chat screen it asked for.
        rows.findViewById(R.id.ll_conv_content).performClick();
        ChatViewActivity chat = follow(ChatViewActivity.class);

        ((SimpleUserdefEmoticonsKeyBoard) chat.findViewById(R.id.ekBar)).getEtChat().setText("草稿内容");
        // Leaving with text in the box keeps the text as a draft, which the list row shows with
        // the [草稿] prefix.
        chat.onBackPressed();
        waitFor(() -> shown(rows).contains("[草稿] 草稿内容"));

        rows.findViewById(R.id.ll_conv_content).performClick();
        // Opening the row again hands the draft to the chat in the draft extra.
        assertEquals("草稿内容", shadowOf(app).getNextStartedActivity().getStringExtra("draft"));
    }

    @Test
    public void leavingAnEmptyChatDropsIt() {
        // User "3" has no messages, so the chat opened here stays empty.
        ChatViewActivity chat = open("3");

        chat.findViewById(R.id.ibReturn).performClick();

        assertTrue(chat.isFinishing());
        // Leaving an empty chat also removes its conversation from the client.
        assertNull(JMessageClient.getSingleConversation("3"));
    }
}
