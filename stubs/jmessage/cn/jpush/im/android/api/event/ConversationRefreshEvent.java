// Stand-in for the JMessage IM SDK's conversation refresh event (the IM service can't be had here;
// this stand-in keeps no roaming data, so it never raises it).
package cn.jpush.im.android.api.event;

public class ConversationRefreshEvent {
}
