/*
 * Builds cache paths from the app's external cache and external Pictures directories and empties
 * each one through utilcode's FileUtils. clearPrimaryCache also empties the avatar folder, since
 * that folder lies inside the primary cache.
 */
package utils;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

/**
 * Cache folders outside getCacheDir(): the primary one is the external cache (avatar copies live
 * in its "avatar" folder), the secondary one holds pictures taken or cropped by the app.
 */
public class CacheUtil {

    public static String getPrimaryCachePath(Context context) {
        return context.getExternalCacheDir().getPath();
    }

    public static String getSecondaryCachePath(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath();
    }

    public static String getCacheDirPath(Context context) {
        // A path string only; nothing here creates the folder.
        return getPrimaryCachePath(context) + "/avatar";
    }

    public static void clearPrimaryCache(Context context) {
        // deleteAllInDir removes the directory's contents but keeps the directory itself.
        FileUtils.deleteAllInDir(getPrimaryCachePath(context));
    }

    public static void clearSecondaryCache(Context context) {
        FileUtils.deleteAllInDir(getSecondaryCachePath(context));
    }

    public static void clearCacheDir(Context context) {
        FileUtils.deleteAllInDir(getCacheDirPath(context));
    }
}
