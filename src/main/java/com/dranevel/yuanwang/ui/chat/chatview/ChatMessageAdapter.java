/*
 * Keeps an in-memory Message list for a BaseAdapter, plus a cursor, start, that counts how many
 * messages from the newest end are already held, so each older page is fetched right after them.
 * Incoming and sent messages are appended at the end, older pages are inserted at index 0, and all
 * voice rows share a single MediaPlayer. For history, call loadMoreMessages, read getOffset or
 * hasLastPage, then call refreshStartPosition; call release when the screen goes away.
 */
package com.dranevel.yuanwang.ui.chat.chatview;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.dranevel.yuanwang.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one conversation, newest page first; older pages are loaded on demand. Showing a
 * received message marks it read, which sends its read receipt. Tapping a voice message plays it.
 */
public class ChatMessageAdapter extends BaseAdapter {
    private static final int PAGE_SIZE = 18;
    private final Activity activity;
    private final Conversation conversation;
    private final List<Message> messages = new ArrayList<>();
    /**
     * Number of messages already held, counted from the newest end, and used as the offset of the
     * next page request. Example: 18 are loaded and then 2 arrive, so start is 20 and the next
     * page begins past both new ones.
     */
    private int start;
    /**
     * Size of the most recent older page; 0 means the last fetch found nothing.
     */
    private int offset;
    private MediaPlayer player;

    public ChatMessageAdapter(Activity activity, Conversation conversation) {
        this.activity = activity;
        this.conversation = conversation;
        messages.addAll(conversation.getMessagesFromNewest(0, PAGE_SIZE));
        // Follows the real size, so a conversation with only 5 messages starts at 5, not 18.
        start = messages.size();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Message getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift when older messages are inserted at the top.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Rows are recycled, so every view property below is set on each path to clear what the
        // previous message left behind.
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.item_chat_message, parent, false);
        }
        Message message = messages.get(position);
        boolean sent = message.getDirect() == MessageDirect.send;
        ((LinearLayout) view).setGravity(sent ? Gravity.END : Gravity.START);
        TextView content = view.findViewById(R.id.tv_chat_content);
        ImageView image = view.findViewById(R.id.iv_chat_image);
        TextView receipt = view.findViewById(R.id.tv_chat_receipt);
        boolean isImage = message.getContentType() == ContentType.image;
        content.setVisibility(isImage ? View.GONE : View.VISIBLE);
        image.setVisibility(isImage ? View.VISIBLE : View.GONE);
        // Reset before the branches so a recycled voice row stops reacting to taps. Setting a
        // click listener makes a view clickable again, so only the voice branch re-enables it.
        content.setClickable(false);
        if (isImage) {
            String path = ((ImageContent) message.getContent()).getLocalPath();
            Glide.with(activity).load(path == null ? null : new File(path)).into(image);
        } else if (message.getContentType() == ContentType.voice) {
            final VoiceContent voice = (VoiceContent) message.getContent();
            // Shows the duration followed by a double quote; a duration of 7 reads [语音] 7".
            content.setText("[语音] " + voice.getDuration() + "\"");
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    play(voice.getLocalPath());
                }
            });
        } else {
            // Any type other than image or voice is cast to TextContent, so only text messages may
            // reach this branch.
            content.setText(((TextContent) message.getContent()).getText());
        }
        receipt.setVisibility(sent ? View.VISIBLE : View.GONE);
        // The label depends only on whether the unreceipt count is above zero. It is set even on
        // received rows, where it is hidden.
        receipt.setText(message.getUnreceiptCnt() > 0 ? "未读" : "已读");
        // Binding a received, unread message marks it read, with no callback passed. This repeats
        // on every bind until isHaveRead returns true.
        if (!sent && !message.isHaveRead()) {
            message.setHaveRead(null);
        }
        return view;
    }

    public void addMessage(Message message) {
        messages.add(message);
        // Grows with each appended message so the next older page still begins just past
        // everything held.
        start++;
        notifyDataSetChanged();
    }

    /**
     * Sent messages take the same path as received ones.
     */
    public void addSendMessage(Message message) {
        addMessage(message);
    }

    public void addMessages(List<Message> list) {
        messages.addAll(list);
        start += list.size();
        notifyDataSetChanged();
    }

    public Message getLastMessage() {
        // Returns null for an empty list.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /**
     * The redraw is requested only when a held message has this server id, and it lets getView
     * re-read each message's unreceipt count.
     */
    public void updateReceipt(long serverMsgId, int unReceiptCnt) {
        for (Message message : messages) {
            if (message.getServerMessageId() == serverMsgId) {
                notifyDataSetChanged();
            }
        }
    }

    /** Puts the page before the oldest shown message on top; getOffset tells how many came. */
    public void loadMoreMessages() {
        // Reads start without advancing it, so calling this twice without refreshStartPosition
        // fetches the same page twice.
        List<Message> older = conversation.getMessagesFromNewest(start, PAGE_SIZE);
        offset = older.size();
        // Inserting at 0 shifts every shown position by offset, which the caller can use to stay
        // on the same message.
        messages.addAll(0, older);
        notifyDataSetChanged();
    }

    public boolean hasLastPage() {
        // True when the last fetch brought at least one message. It is false before any
        // loadMoreMessages call, because offset starts at 0.
        return offset > 0;
    }

    public int getOffset() {
        return offset;
    }

    public void refreshStartPosition() {
        // Must follow each loadMoreMessages exactly once; a second call adds the same offset again
        // and skips a page.
        start += offset;
    }

    private void play(String path) {
        // Frees the previous player first, so only one clip plays at a time.
        release();
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (IOException e) {
            LogUtils.e(e);
        }
    }

    /** Releases the voice player; pictures load through Glide, which follows the activity. */
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
