// Stand-in for the JMessage IM SDK's conversation model (the IM service can't be had here): one
// user's single chat with another, its messages kept in memory.
package cn.jpush.im.android.api.model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;

public class Conversation {
    final String owner;
    final UserInfo target;
    final List<Message> messages = new ArrayList<>();
    int unread;
    private String extra = "";

    Conversation(String owner, UserInfo target) {
        this.owner = owner;
        this.target = target;
    }

    public static Conversation createSingleConversation(String userName) {
        return createSingleConversation(userName, null);
    }

    /**
     * This stub ignores appKey and finds the target by user name alone, whereas the JMessage SDK
     * uses the appKey to reach a user registered under another app.
     */
    public static Conversation createSingleConversation(String userName, String appKey) {
        return ImServer.me == null ? null : ImServer.conversation(ImServer.me.getUserName(), userName, true);
    }

    public String getId() {
        return owner + "_" + target.getUserName();
    }

    public String getTitle() {
        return target.getUserName();
    }

    public ConversationType getType() {
        return ConversationType.single;
    }

    public Object getTargetInfo() {
        return target;
    }

    public String getTargetId() {
        return target.getUserName();
    }

    public String getTargetAppKey() {
        return target.getAppKey();
    }

    public File getAvatarFile() {
        return target.getAvatarFile();
    }

    public String getExtra() {
        return extra;
    }

    public boolean updateConversationExtra(String extra) {
        this.extra = extra;
        return true;
    }

    public List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    public Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public long getLastMsgDate() {
        return messages.isEmpty() ? 0 : getLatestMessage().getCreateTime();
    }

    /** Up to limit messages, oldest first, that end offset messages before the newest. */
    public List<Message> getMessagesFromNewest(int offset, int limit) {
        int end = Math.max(0, messages.size() - offset);
        return new ArrayList<>(messages.subList(Math.max(0, end - limit), end));
    }

    public int getUnReadMsgCnt() {
        return unread;
    }

    public boolean resetUnreadCount() {
        unread = 0;
        return true;
    }

    public Message createSendMessage(MessageContent content) {
        Message message = new Message(this, content, MessageDirect.send, ImServer.user(owner));
        messages.add(message);
        return message;
    }
}
