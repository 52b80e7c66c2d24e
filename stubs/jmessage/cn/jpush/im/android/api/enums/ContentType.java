// Stand-in for the JMessage IM SDK's message content types (the IM service can't be had here).
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text, image, voice
}
