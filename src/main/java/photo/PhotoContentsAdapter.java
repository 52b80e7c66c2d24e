/*
 * Contract for a photo grid: getCount gives the number of cells, onCreateView returns the
 * ImageView for a position and may reuse convertView, and onBindData fills that view for the same
 * position.
 */
package photo;

import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Feeds a PhotoContents grid: one ImageView per photo.
 */
public abstract class PhotoContentsAdapter {
    public abstract int getCount();

    /** convertView is the view this cell had before, or null. */
    public abstract ImageView onCreateView(ImageView convertView, ViewGroup parent, int position);

    public abstract void onBindData(int position, ImageView imageView);
}
