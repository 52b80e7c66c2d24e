// Stand-in for the JMessage IM SDK's message content base (the IM service can't be had here).
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public abstract class MessageContent {
    public abstract ContentType getContentType();
}
