// Stand-in for the JMessage IM SDK's message model (the IM service can't be had here).
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.api.BasicCallback;

public class Message {
    final Conversation conversation;
    final MessageContent content;
    final MessageDirect direct;
    final UserInfo from;
    private final int id = ++ImServer.localIds;
    private final long createTime = System.currentTimeMillis();
    long serverMessageId;
    int unreceiptCnt;
    boolean haveRead;

    Message(Conversation conversation, MessageContent content, MessageDirect direct, UserInfo from) {
        this.conversation = conversation;
        this.content = content;
        this.direct = direct;
        this.from = from;
    }

    public int getId() {
        return id;
    }

    public long getServerMessageId() {
        return serverMessageId;
    }

    public ConversationType getTargetType() {
        return ConversationType.single;
    }

    public Object getTargetInfo() {
        return conversation.getTargetInfo();
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getUnreceiptCnt() {
        return unreceiptCnt;
    }

    public boolean isHaveRead() {
        return haveRead;
    }

    /** Marks a received message read and sends its read receipt to the sender. */
    public void setHaveRead(BasicCallback callback) {
        if (direct == MessageDirect.receive && !haveRead) {
            haveRead = true;
            ImServer.receipt(this);
        }
        // The callback always gets 0 at once, on the calling thread, while the SDK answers after
        // the server replies.
        if (callback != null) {
            callback.gotResult(0, "Success");
        }
    }
}
