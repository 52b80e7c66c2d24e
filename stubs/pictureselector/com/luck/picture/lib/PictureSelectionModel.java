// Stand-in for PictureSelector's PictureSelectionModel: collects the options the picker acts on
// (camera or gallery, count, crop ratio, compression, earlier selection); display options are accepted and unused.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    static ImageEngine imageEngine;
    private final PictureSelector selector;
    private final Intent intent;

    PictureSelectionModel(PictureSelector selector, boolean camera) {
        this.selector = selector;
        intent = new Intent(selector.activity, PictureSelectorActivity.class).putExtra("camera", camera);
    }

    private PictureSelectionModel put(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    private PictureSelectionModel put(String key, boolean value) {
        intent.putExtra(key, value);
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        return put("max", max);
    }

    /**
     * The stub ignores this argument, as it does in isCamera through isNotPreviewDownload below,
     * whereas PictureSelector stores these options in its selection config.
     */
    public PictureSelectionModel minSelectNum(int min) {
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        return put("multiple", mode == PictureConfig.MULTIPLE);
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        return put("crop", enable);
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return put("ratio_x", x).put("ratio_y", y);
    }

    public PictureSelectionModel compress(boolean compress) {
        return put("compress", compress);
    }

    public PictureSelectionModel compressQuality(int quality) {
        return put("quality", quality);
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return put("min_kb", kb);
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selection) {
        intent.putExtra("selection", new ArrayList<>(selection));
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel isGif(boolean enable) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean sync) {
        return this;
    }

    public PictureSelectionModel isNotPreviewDownload(boolean enable) {
        return this;
    }

    public void forResult(int requestCode) {
        selector.activity.startActivityForResult(intent, requestCode);
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        selector.activity.startActivity(intent.putExtra("preview", position).putExtra("selection", new ArrayList<>(medias)));
    }
}
