// Stand-in for the JMessage IM SDK's client (the IM service can't be had here): keeps the screens'
// event receivers and the SDK settings in memory.
package cn.jpush.im.android.api;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class JMessageClient {
    static final List<Object> receivers = new CopyOnWriteArrayList<>();
    static Context context;
    static int notificationFlag;

    public static void init(Context ctx, boolean msgRoaming) {
        context = ctx.getApplicationContext();
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setNotificationFlag(int flag) {
        notificationFlag = flag;
    }

    public static int getAllUnReadMsgCount() {
        return 0;
    }

    public static void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }
}
