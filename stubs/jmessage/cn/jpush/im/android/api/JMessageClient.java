// Stand-in for the JMessage IM SDK's client (the IM service can't be had here): the logged-in user
// (kept across restarts, as the SDK does), their conversations in memory (model.ImServer) and the
// screens' event receivers.
package cn.jpush.im.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.ImServer;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {
    static Context context;
    static int notificationFlag;

    /**
     * msgRoaming is ignored here; in the SDK it decides whether message history is synced from the
     * server.
     */
    public static void init(Context ctx, boolean msgRoaming) {
        if (context != null && context != ctx.getApplicationContext()) {
            ImServer.reset();
        }
        context = ctx.getApplicationContext();
        String userName = prefs().getString("user", null);
        if (userName != null) {
            ImServer.me = ImServer.user(userName);
        }
    }

    private static SharedPreferences prefs() {
        return context.getSharedPreferences("jmessage", Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setNotificationFlag(int flag) {
        notificationFlag = flag;
    }

    /**
     * Any password is accepted and the callback always gets 0 and "Success", unlike the SDK, which
     * checks the account with the server and reports its error codes.
     */
    public static void login(String userName, String password, BasicCallback callback) {
        ImServer.me = ImServer.user(userName);
        if (context != null) {
            prefs().edit().putString("user", userName).apply();
        }
        if (callback != null) {
            callback.gotResult(0, "Success");
        }
        ImServer.deliverOffline(userName);
    }

    public static void logout() {
        if (ImServer.me != null) {
            ImServer.me = null;
            if (context != null) {
                prefs().edit().remove("user").apply();
            }
            ImServer.post(new LoginStateChangeEvent(LoginStateChangeEvent.Reason.user_logout));
        }
    }

    public static UserInfo getMyInfo() {
        return ImServer.me;
    }

    public static List<Conversation> getConversationList() {
        return ImServer.me == null ? null : new ArrayList<>(ImServer.conversationsOf(ImServer.me.getUserName()).values());
    }

    public static Conversation getSingleConversation(String userName) {
        return ImServer.me == null ? null : ImServer.conversationsOf(ImServer.me.getUserName()).get(userName);
    }

    /**
     * The app key is ignored, so a user of another app is looked up as one of this app.
     */
    public static Conversation getSingleConversation(String userName, String appKey) {
        return getSingleConversation(userName);
    }

    public static boolean deleteSingleConversation(String userName) {
        return ImServer.me != null && ImServer.conversationsOf(ImServer.me.getUserName()).remove(userName) != null;
    }

    public static int getAllUnReadMsgCount() {
        int count = 0;
        List<Conversation> list = getConversationList();
        if (list != null) {
            for (Conversation conversation : list) {
                count += conversation.getUnReadMsgCnt();
            }
        }
        return count;
    }

    public static void sendMessage(Message message, MessageSendingOptions options) {
        ImServer.send(message, options != null && options.isNeedReadReceipt());
    }

    public static void enterSingleConversation(String userName, String appKey) {
        ImServer.enteredTarget = userName;
    }

    public static void exitConversation() {
        ImServer.enteredTarget = null;
    }

    public static void registerEventReceiver(Object receiver) {
        if (!ImServer.receivers.contains(receiver)) {
            ImServer.receivers.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        ImServer.receivers.remove(receiver);
    }
}
