// Stand-in for the JMessage IM SDK's message directions (the IM service can't be had here).
package cn.jpush.im.android.api.enums;

public enum MessageDirect {
    send, receive
}
