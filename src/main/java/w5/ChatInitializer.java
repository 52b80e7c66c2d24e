/*
 * Constructing one registers it with JMessageClient, which then calls onEventMainThread on the
 * main thread for each incoming message; that method posts a refresh_message_nums EventMessage on
 * the default EventBus.
 */
package w5;

import android.content.Context;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;

import event.EventMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Listens to the chat service for the whole app: each message received asks the unread badge
 * ("refresh_message_nums") to recount.
 */
public class ChatInitializer {
    public ChatInitializer(Context context) {
        JMessageClient.registerEventReceiver(this);
    }

    /**
     * JMessage finds this handler by its name and parameter type, so renaming it stops the badge
     * updates.
     */
    public void onEventMainThread(MessageEvent event) {
        EventMessage message = new EventMessage();
        message.type = "refresh_message_nums";
        // data stays null; subscribers get only the type.
        EventBus.getDefault().post(message);
    }
}
