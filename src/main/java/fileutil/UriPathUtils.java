/*
 * Resolves a picked Uri to a file path in two steps: a file-scheme Uri returns its own path at
 * once, and any other Uri is queried through the ContentResolver for the first row's _data column.
 */
package fileutil;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * File path behind a picked Uri: a file Uri's own path, else the "_data" column its provider gives, else null.
 */
public class UriPathUtils {

    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // try-with-resources closes the cursor; any query failure is printed and falls through to
        // the null at the end.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            // A null cursor or an empty result also ends in null.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
