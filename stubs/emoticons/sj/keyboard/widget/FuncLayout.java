// Stand-in for the XhsEmoticonsKeyboard library's panel under the input bar (the library is not
// served): shows one of its panels (emoji, apps) at a time.
package sj.keyboard.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Extends FrameLayout and picks panels by view, where the library's FuncLayout is a LinearLayout
 * that keys its panels by integer.
 */
public class FuncLayout extends FrameLayout {
    public interface OnFuncKeyBoardListener {
        void OnFuncPop(int height);

        void OnFuncClose();
    }

    public FuncLayout(Context context) {
        super(context);
        setVisibility(GONE);
    }

    /** Shows the given panel alone; returns false when it was already showing (then all hide). */
    public boolean toggle(View panel) {
        boolean show = getVisibility() != VISIBLE || panel.getVisibility() != VISIBLE;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(getChildAt(i) == panel ? VISIBLE : GONE);
        }
        setVisibility(show ? VISIBLE : GONE);
        return show;
    }

    public boolean isShowing(View panel) {
        return getVisibility() == VISIBLE && panel.getVisibility() == VISIBLE;
    }
}
