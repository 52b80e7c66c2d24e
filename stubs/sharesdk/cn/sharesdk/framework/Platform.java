// Stand-in for ShareSDK's Platform (QQ, WeChat ... sign-in and sharing, not available here): the client app counts as
// installed with one account signed in, so showUser completes with that account (an id derived from the platform's
// name, the same on every sign-in, a name, and a picture the server stand-in serves as its avatar), and share
// completes, keeping the params it was handed.
package cn.sharesdk.framework;

import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.UUID;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    private final String name;
    private final String userId;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private ShareParams shared;

    Platform(String name) {
        this.name = name;
        userId = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").toUpperCase();
    }

    public String getName() {
        return name;
    }

    public boolean isClientValid() {
        return true;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void removeAccount(boolean removeCookie) {
        db.userId = null;
        db.userName = null;
        db.userIcon = null;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * disable is ignored; ShareSDK uses it to turn off signing in through the platform's client
     * app.
     */
    public void SSOSetting(boolean disable) {
    }

    public void showUser(String account) {
        db.userId = userId;
        db.userName = name + "用户";
        // A picture the server stand-in (the app's api_base_url) serves.
        db.userIcon = StringUtils.getString(R.string.api_base_url) + "forum/img/p1.png";
        // onComplete runs at once with an empty map; ShareSDK calls it after the platform answers,
        // with the user's profile fields in the map.
        if (listener != null) listener.onComplete(this, ACTION_USER_INFOR, new HashMap<String, Object>());
    }

    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    public void share(ShareParams params) {
        shared = params;
        if (listener != null) listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
    }

    /** Stand-in only: the params of the last share, as the service would have posted them. */
    public ShareParams getShared() {
        return shared;
    }

    public static class ShareParams {
        private String title, titleUrl, text, url;
        private int shareType;
        private android.graphics.Bitmap imageData;

        public void setShareType(int shareType) { this.shareType = shareType; }
        public void setTitle(String title) { this.title = title; }
        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
        public void setText(String text) { this.text = text; }
        public void setUrl(String url) { this.url = url; }
        public void setImageData(android.graphics.Bitmap imageData) { this.imageData = imageData; }
        public String getTitle() { return title; }
        public String getUrl() { return url; }
    }
}
