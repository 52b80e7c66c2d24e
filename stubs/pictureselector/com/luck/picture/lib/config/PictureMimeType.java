// Stand-in for PictureSelector's PictureMimeType: the kind of media to choose.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
