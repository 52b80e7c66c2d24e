// Stand-in for the JMessage IM SDK's image content (the IM service can't be had here): the picture
// stays in its local file.
package cn.jpush.im.android.api.content;

import java.io.File;

import cn.jpush.im.android.api.enums.ContentType;

public class ImageContent extends MessageContent {
    private final String localPath;

    private ImageContent(String localPath) {
        this.localPath = localPath;
    }

    public static abstract class CreateImageContentCallback {
        public abstract void gotResult(int responseCode, String responseMessage, ImageContent imageContent);
    }

    /**
     * Calls back at once on the calling thread, where the SDK builds the content in the
     * background.
     */
    public static void createImageContentAsync(File imageFile, CreateImageContentCallback callback) {
        if (imageFile == null || !imageFile.isFile()) {
            callback.gotResult(871300, "file not found", null);
        } else {
            callback.gotResult(0, "Success", new ImageContent(imageFile.getAbsolutePath()));
        }
    }

    public String getLocalPath() {
        return localPath;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.image;
    }
}
