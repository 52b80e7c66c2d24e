// Stand-in for the XhsEmoticonsKeyboard library's input field (the library is not served): emoji
// are plain Unicode text, so it is an EditText that reports its size changes.
package sj.keyboard.widget;

import android.content.Context;
import android.widget.EditText;

public class EmoticonsEditText extends EditText {
    private OnSizeChangedListener onSizeChangedListener;

    public interface OnSizeChangedListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }

    /**
     * Only the Context constructor exists, so this field cannot be inflated from an XML layout as
     * the library's can.
     */
    public EmoticonsEditText(Context context) {
        super(context);
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        onSizeChangedListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (onSizeChangedListener != null) {
            onSizeChangedListener.onSizeChanged(w, h, oldw, oldh);
        }
    }
}
