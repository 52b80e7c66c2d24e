// Stand-in for the XhsEmoticonsKeyboard sample's helpers (the library is not served): a grid of
// Unicode emoji with a delete key.
package sj.keyboard.common;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.sj.emoji.EmojiBean;

import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.widget.EmoticonsEditText;

public class SimpleCommonUtils {
    private static final String[] EMOJI = {"😀", "😂", "😊", "😍", "😘", "😎", "😭", "😡",
            "👍", "👎", "👏", "🙏", "💪", "🌹", "🎉", "❤"};

    /** Unicode emoji show as they are: the field needs no emoticon filter. */
    public static void initEmoticonsEditText(EmoticonsEditText editText) {
    }

    /**
     * Returns one flat grid of sixteen emoji plus a delete cell, where the library's helper
     * returns a PageSetAdapter of emoticon pages.
     */
    public static ListAdapter getCommonAdapter(final Context context, final EmoticonClickListener listener) {
        return new BaseAdapter() {
            @Override
            public int getCount() {
                return EMOJI.length + 1;
            }

            @Override
            public Object getItem(int position) {
                return position < EMOJI.length ? new EmojiBean(EMOJI[position]) : null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View view, ViewGroup parent) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(24);
                cell.setPadding(0, 16, 0, 16);
                cell.setText(position < EMOJI.length ? EMOJI[position] : "⌫");
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onEmoticonClick(getItem(position), Constants.EMOTICON_CLICK_TEXT, position == EMOJI.length);
                    }
                });
                return cell;
            }
        };
    }

    public static void delClick(EditText editText) {
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }
}
