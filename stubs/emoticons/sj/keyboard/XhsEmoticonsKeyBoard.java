// Stand-in for the XhsEmoticonsKeyboard library's chat input bar (the library is not served): a
// voice/text key, the input, an emoji key, an apps key and a send button, above a panel that shows
// the emoji grid or the apps view.
package sj.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.utils.EmoticonsKeyboardUtils;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.FuncLayout;

public class XhsEmoticonsKeyBoard extends LinearLayout implements View.OnClickListener {
    protected final LinearLayout bar;
    protected final TextView btnVoiceOrText;
    protected final EmoticonsEditText etChat;
    protected final TextView btnFace;
    protected final TextView btnMultimedia;
    protected final Button btnSend;
    protected final FuncLayout lyKvml;
    protected final GridView emoticonsFuncView;
    protected View appsView;
    private final List<FuncLayout.OnFuncKeyBoardListener> listeners = new ArrayList<>();

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        bar = new LinearLayout(context);
        bar.setGravity(android.view.Gravity.CENTER_VERTICAL);
        // Nothing listens on this key, so tapping it does not switch the bar to voice input as the
        // library's bar does.
        btnVoiceOrText = key("语音");
        etChat = new EmoticonsEditText(context);
        bar.addView(etChat, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        btnFace = key("表情");
        btnMultimedia = key("+");
        // Always shown here, unlike the library's bar, which shows the send button only while the
        // input holds text and shows the apps key otherwise.
        btnSend = new Button(context);
        btnSend.setText("发送");
        bar.addView(btnSend);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        lyKvml = new FuncLayout(context);
        emoticonsFuncView = new GridView(context);
        emoticonsFuncView.setNumColumns(8);
        lyKvml.addView(emoticonsFuncView);
        addView(lyKvml, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        btnFace.setOnClickListener(this);
        btnMultimedia.setOnClickListener(this);
    }

    private TextView key(String text) {
        TextView key = new TextView(getContext());
        key.setText(text);
        key.setPadding(16, 16, 16, 16);
        bar.addView(key);
        return key;
    }

    @Override
    public void onClick(View v) {
        View panel = v == btnFace ? emoticonsFuncView : appsView;
        if (panel == null) {
            return;
        }
        EmoticonsKeyboardUtils.closeSoftKeyboard(etChat);
        if (lyKvml.toggle(panel)) {
            for (FuncLayout.OnFuncKeyBoardListener listener : listeners) {
                listener.OnFuncPop(lyKvml.getHeight());
            }
        } else {
            closed();
        }
    }

    private void closed() {
        for (FuncLayout.OnFuncKeyBoardListener listener : listeners) {
            listener.OnFuncClose();
        }
    }

    public EmoticonsEditText getEtChat() {
        return etChat;
    }

    public Button getBtnSend() {
        return btnSend;
    }

    public View getVoiceOrText() {
        return btnVoiceOrText;
    }

    public GridView getEmoticonsFuncView() {
        return emoticonsFuncView;
    }

    /**
     * Takes a plain ListAdapter for one grid, where the library's setAdapter takes a
     * PageSetAdapter of paged emoticon sets.
     */
    public void setAdapter(ListAdapter adapter) {
        emoticonsFuncView.setAdapter(adapter);
    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener listener) {
        listeners.add(listener);
    }

    public void addFuncView(View view) {
        appsView = view;
        view.setVisibility(GONE);
        lyKvml.addView(view);
    }

    /** Closes the soft keyboard and the panel. */
    public void reset() {
        EmoticonsKeyboardUtils.closeSoftKeyboard(etChat);
        if (lyKvml.getVisibility() == VISIBLE) {
            lyKvml.setVisibility(GONE);
            closed();
        }
    }

    /** Back closes an open panel first. */
    public boolean dispatchKeyEventInFullScreen(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && lyKvml.getVisibility() == VISIBLE) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                reset();
            }
            return true;
        }
        return false;
    }
}
