// Stand-in for the XhsEmoticonsKeyboard sample's constants (the library is not served).
package sj.keyboard.common;

public class Constants {
    public static final int EMOTICON_CLICK_TEXT = 1;
    public static final int EMOTICON_CLICK_BIGIMAGE = 2;
}
