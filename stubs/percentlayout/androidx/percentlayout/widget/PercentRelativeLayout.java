// Stand-in for androidx.percentlayout's PercentRelativeLayout (androidx.percentlayout:percentlayout, not served):
// a plain RelativeLayout; no percent sizes are used in the app's layouts.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {
    /**
     * Percent attributes are ignored here, unlike androidx.
     */
    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
