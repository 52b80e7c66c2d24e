// Stand-in for the JMessage IM SDK's result callback (the IM service can't be had here).
package cn.jpush.im.api;

public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
