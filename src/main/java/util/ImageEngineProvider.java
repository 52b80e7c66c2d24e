/*
 * One shared engine that PictureSelector loads its pictures through; each loadImage starts a Glide
 * request tied to the given context, which Glide uses to stop the load with that screen.
 */
package util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * The image engine handed to PictureSelector: pictures are loaded with Glide.
 */
public class ImageEngineProvider implements ImageEngine {

    /**
     * Holds no state, so one eagerly created instance serves every caller.
     */
    private static final ImageEngineProvider ENGINE = new ImageEngineProvider();

    public static ImageEngineProvider getEngine() {
        return ENGINE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
