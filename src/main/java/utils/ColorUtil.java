/*
 * Static shortcuts over ContextCompat and Resources, so callers pass only a context and a resource
 * id.
 */
package utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Reads colour, dimension and drawable resources.
 */
public class ColorUtil {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** Dimension in whole pixels. */
    public static int getDimen(Context context, int dimenRes) {
        // getDimensionPixelSize rounds to whole pixels and keeps any non-zero size at least 1 px,
        // e.g. 0.4 px becomes 1.
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
