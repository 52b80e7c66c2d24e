// Stand-in for the JMessage IM service itself (it can't be had here): every user's conversations
// and messages in memory, delivery from sender to receiver, read receipts, and the events raised
// on this device's registered receivers (their public onEvent / onEventMainThread methods, run on
// the main thread) for the logged-in user.
package cn.jpush.im.android.api.model;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;

public final class ImServer {
    static final String APP_KEY = "appkey";
    public static final List<Object> receivers = new CopyOnWriteArrayList<>();
    public static UserInfo me;
    public static String enteredTarget;
    static int localIds;
    private static long serverIds;
    private static final Map<String, UserInfo> users = new HashMap<>();
    private static final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    private static final Map<String, Map<Conversation, List<Message>>> offline = new HashMap<>();

    private ImServer() {
    }

    /** Forgets everything, as a new process does. */
    public static synchronized void reset() {
        receivers.clear();
        me = null;
        enteredTarget = null;
        users.clear();
        conversations.clear();
        offline.clear();
    }

    public static synchronized UserInfo user(String userName) {
        UserInfo user = users.get(userName);
        if (user == null) {
            user = new UserInfo(userName, users.size() + 1);
            users.put(userName, user);
        }
        return user;
    }

    /** The owner's conversations by target user name, oldest first. */
    public static synchronized Map<String, Conversation> conversationsOf(String owner) {
        Map<String, Conversation> map = conversations.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(owner, map);
        }
        return map;
    }

    static synchronized Conversation conversation(String owner, String target, boolean create) {
        Conversation conversation = conversationsOf(owner).get(target);
        if (conversation == null && create) {
            conversation = new Conversation(owner, user(target));
            conversationsOf(owner).put(target, conversation);
        }
        return conversation;
    }

    /** Stamps a created message as sent and puts a copy into the receiver's conversation. */
    public static void send(Message message, boolean needReceipt) {
        Message copy;
        boolean online;
        synchronized (ImServer.class) {
            message.serverMessageId = ++serverIds;
            message.unreceiptCnt = needReceipt ? 1 : 0;
            String sender = message.conversation.owner;
            String receiver = message.conversation.target.getUserName();
            Conversation inbox = conversation(receiver, sender, true);
            copy = new Message(inbox, message.content, MessageDirect.receive, message.from);
            copy.serverMessageId = message.serverMessageId;
            inbox.messages.add(copy);
            online = me != null && me.getUserName().equals(receiver);
            if (!online || !sender.equals(enteredTarget)) {
                inbox.unread++;
            }
            if (!online) {
                Map<Conversation, List<Message>> queued = offline.get(receiver);
                if (queued == null) {
                    queued = new LinkedHashMap<>();
                    offline.put(receiver, queued);
                }
                if (!queued.containsKey(inbox)) {
                    queued.put(inbox, new ArrayList<Message>());
                }
                queued.get(inbox).add(copy);
            }
        }
        if (online) {
            post(new MessageEvent(copy));
        }
    }

    /** Raises the messages that arrived while the user was logged out, one event per conversation. */
    public static void deliverOffline(String userName) {
        Map<Conversation, List<Message>> queued;
        synchronized (ImServer.class) {
            queued = offline.remove(userName);
        }
        if (queued != null) {
            for (Map.Entry<Conversation, List<Message>> entry : queued.entrySet()) {
                post(new OfflineMessageEvent(entry.getKey(), entry.getValue()));
            }
        }
    }

    static void receipt(Message read) {
        Conversation sent = conversation(read.from.getUserName(), read.conversation.owner, false);
        if (sent == null) {
            return;
        }
        for (Message message : sent.getAllMessage()) {
            if (message.serverMessageId == read.serverMessageId && message.unreceiptCnt > 0) {
                message.unreceiptCnt = 0;
                if (me != null && me.getUserName().equals(sent.owner)) {
                    post(new MessageReceiptStatusChangeEvent(Collections.singletonList(
                            new MessageReceiptStatusChangeEvent.MessageReceiptMeta(message.serverMessageId, 0))));
                }
            }
        }
    }

    public static void post(final Object event) {
        for (final Object receiver : receivers) {
            for (final Method method : receiver.getClass().getMethods()) {
                if ((method.getName().equals("onEvent") || method.getName().equals("onEventMainThread"))
                        && method.getParameterTypes().length == 1 && method.getParameterTypes()[0].isInstance(event)) {
                    Runnable call = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                method.invoke(receiver, event);
                            } catch (InvocationTargetException e) {
                                throw new RuntimeException(e.getCause());
                            } catch (IllegalAccessException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    };
                    // Both onEvent and onEventMainThread run on the main thread in this stub,
                    // while the SDK calls onEvent off the main thread.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        call.run();
                    } else {
                        new Handler(Looper.getMainLooper()).post(call);
                    }
                }
            }
        }
    }
}
