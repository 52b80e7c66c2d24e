// Stand-in for the JMessage IM SDK's conversation model (the IM service can't be had here).
package cn.jpush.im.android.api.model;

public class Conversation {
}
