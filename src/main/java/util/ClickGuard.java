/*
 * Static debounce shared by all callers: a tap is fast only when it has the same view id as the
 * last accepted tap and comes within interval ms of it.
 */
package util;

/**
 * Drops repeated taps: a tap within the interval of the last accepted tap on the same view is fast.
 */
public class ClickGuard {

    private static final long INTERVAL = 500L;
    private static long lastClickTime;
    private static int lastViewId;

    public static boolean isFastClick() {
        // Uses view id 0, so all no-argument calls share one window.
        return isFastClick(0, INTERVAL);
    }

    /**
     * Fast taps leave the stored time alone, so the window runs from the last accepted tap: taps
     * at 0, 300 and 600 ms with a 500 ms interval accept 0 and 600; a tap on another id is always
     * accepted.
     */
    public static synchronized boolean isFastClick(int viewId, long interval) {
        long now = System.currentTimeMillis();
        if (viewId == lastViewId && now - lastClickTime < interval) {
            return true;
        }
        lastViewId = viewId;
        lastClickTime = now;
        return false;
    }
}
