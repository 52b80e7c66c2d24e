// Stand-in for the XhsEmoticonsKeyboard library's emoticon click listener (the library is not served).
package sj.keyboard.interfaces;

public interface EmoticonClickListener {
    void onEmoticonClick(Object o, int actionType, boolean isDelBtn);
}
