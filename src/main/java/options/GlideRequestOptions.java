/*
 * Subclasses RequestOptions so callers reach Glide's static option factories through this class;
 * headImageOptions adds a circle crop to this instance's options.
 */
package options;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's RequestOptions (its static factories serve the callers) plus the options for avatars.
 */
public class GlideRequestOptions extends RequestOptions {

    /** Head images are shown as circles. */
    public RequestOptions headImageOptions() {
        return circleCrop();
    }
}
