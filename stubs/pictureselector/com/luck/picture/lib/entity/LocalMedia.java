// Stand-in for PictureSelector's LocalMedia: one picked file, its compressed copy and its MIME type.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * LocalMedia is Serializable here, whereas the library's LocalMedia is Parcelable and carries many
 * more fields.
 */
public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private String androidQToPath;
    private String mimeType;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public void setAndroidQToPath(String androidQToPath) {
        this.androidQToPath = androidQToPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
