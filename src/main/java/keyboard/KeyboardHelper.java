/*
 * Static wrapper that hides the soft keyboard through utilcode's KeyboardUtils for the given view.
 */
package keyboard;

import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;

public class KeyboardHelper {
    public static void hideSoftInput(View view) {
        KeyboardUtils.hideSoftInput(view);
    }
}
