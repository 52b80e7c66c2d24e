/*
 * Each public method picks a ShareSDK platform by name and hands off to share, which fills
 * web-page ShareParams from the bean, attaches a listener that forwards ShareSDK's three outcomes
 * to the caller's ShareListener, and then starts the share. The outcome arrives later through that
 * listener, not as a return value.
 */
package utils;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dranevel.yuanwang.bean.ShareDataBean;

import java.util.HashMap;

/**
 * Shares a web page (title, text, link, picture) to one platform through ShareSDK.
 */
public class ShareHelper {

    /**
     * Callback for one share; ShareSDK's action code is dropped, so only the platform and the
     * result or error reach it.
     */
    public interface ShareListener {
        void onShareSuccess(Platform platform, HashMap<String, Object> result);

        void onShareError(Platform platform, Throwable throwable);

        void onShareCancel(Platform platform);
    }

    public static void shareWechat(Context context, ShareDataBean data, ShareListener listener) {
        share(Wechat.NAME, data, listener);
    }

    public static void shareMoment(Context context, ShareDataBean data, ShareListener listener) {
        share(WechatMoments.NAME, data, listener);
    }

    /**
     * Goes to QZone, not to a QQ chat.
     */
    public static void shareQq(Context context, ShareDataBean data, ShareListener listener) {
        share(QZone.NAME, data, listener);
    }

    public static void shareSina(Context context, ShareDataBean data, ShareListener listener) {
        share(SinaWeibo.NAME, data, listener);
    }

    private static void share(String platformName, ShareDataBean data, final ShareListener listener) {
        Platform.ShareParams params = new Platform.ShareParams();
        // Web-page type, so both url and titleUrl carry the same page link.
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(data.getTitle());
        params.setTitleUrl(data.getUrl());
        params.setText(data.getContent());
        params.setUrl(data.getUrl());
        // The picture is sent as bitmap data, not as an image path or URL.
        params.setImageData(data.getShareBitmap());
        Platform platform = ShareSDK.getPlatform(platformName);
        // Set on the platform object ShareSDK returns; it has to be attached before share is
        // called, or the outcome would have no receiver.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                listener.onShareSuccess(platform, result);
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                listener.onShareError(platform, throwable);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                listener.onShareCancel(platform);
            }
        });
        // Starts the share; success, error or cancel comes back through the listener above.
        platform.share(params);
    }
}
