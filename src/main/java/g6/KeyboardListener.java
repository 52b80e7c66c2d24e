/*
 * Registers itself as a global layout listener on the activity's decor view at construction, so
 * every layout pass recomputes the keyboard state. The client listener is told only on changes
 * between shown and hidden, never on every pass, so a resize while the keyboard stays open is not
 * reported.
 */
package g6;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes: the keyboard covers the part of the decor view
 * below its visible frame.
 */
public class KeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface OnKeyboardChangedListener {
        void onKeyboardChanged(boolean isShow, int keyboardHeight);
    }

    private final View decorView;
    private OnKeyboardChangedListener listener;
    /**
     * Last reported state; it starts false, so the first layout with the keyboard open reports a
     * show.
     */
    private boolean showing;

    public KeyboardListener(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setOnKeyboardChangedListener(OnKeyboardChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        // Height hidden below the visible frame, e.g. decor height 2000 px and visible bottom 1200
        // give 800.
        int height = decorView.getHeight() - visible.bottom;
        // Shown only above a quarter of the decor height: 800 > 500 counts as shown, while a 100
        // px gap stays hidden.
        boolean show = height > decorView.getHeight() / 4;
        if (show != showing) {
            showing = show;
            if (listener != null) {
                listener.onKeyboardChanged(show, show ? height : 0);
            }
        }
    }
}
