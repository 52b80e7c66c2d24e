// Stand-in for the JMessage IM SDK's user model (the IM service can't be had here): users are
// known by name only and have no avatar.
package cn.jpush.im.android.api.model;

import java.io.File;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;

public class UserInfo {
    private final String userName;
    private final long userId;

    UserInfo(String userName, long userId) {
        this.userName = userName;
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public long getUserID() {
        return userId;
    }

    public String getAppKey() {
        return ImServer.APP_KEY;
    }

    /**
     * Always null in this stub, unlike the SDK when the user has set an avatar.
     */
    public String getAvatar() {
        return null;
    }

    public File getAvatarFile() {
        return null;
    }

    public void getAvatarBitmap(GetAvatarBitmapCallback callback) {
        callback.gotResult(871311, "no avatar", null);
    }
}
