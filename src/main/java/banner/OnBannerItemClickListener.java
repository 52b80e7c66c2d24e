/*
 * Callback that gets a tapped banner line's text and its index.
 */
package banner;

/**
 * Tap on a TextBannerView line: the line's text and its position in the banner's list.
 */
public interface OnBannerItemClickListener {
    void onItemClick(String item, int position);
}
