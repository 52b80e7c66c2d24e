// Stand-in for ShareSDK's PlatformDb: the authorised user's id and avatar (empty, as no authorisation succeeds here).
package cn.sharesdk.framework;

public class PlatformDb {
    String userId;
    String userIcon;

    public String getUserId() {
        return userId;
    }

    public String getUserIcon() {
        return userIcon;
    }
}
