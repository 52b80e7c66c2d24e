package t3;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Avatars are shown as circles.
 */
public class AvatarTransformation extends CircleCrop {
}
