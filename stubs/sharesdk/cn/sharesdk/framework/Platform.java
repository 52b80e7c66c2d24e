// Stand-in for ShareSDK's Platform (QQ, WeChat ... sign-in, not available here): no client app is installed,
// and an authorisation attempt ends as cancelled by the user.
package cn.sharesdk.framework;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isClientValid() {
        return false;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void removeAccount(boolean removeCookie) {
        db.userId = null;
        db.userIcon = null;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
    }

    public void showUser(String account) {
        if (listener != null) listener.onCancel(this, ACTION_USER_INFOR);
    }

    // Added for sharing (forum area): no client app or share service is reachable here, so a share ends in onError.
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    public void share(ShareParams params) {
        if (listener != null) listener.onError(this, ACTION_SHARE, new IllegalStateException(name + " client not installed"));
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
    }
}
