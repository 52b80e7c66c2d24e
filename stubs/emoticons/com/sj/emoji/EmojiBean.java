// Stand-in for the XhsEmoticonsKeyboard emoji library's emoji entry (the library is not served):
// an emoji as its Unicode text.
package com.sj.emoji;

public class EmojiBean {
    public String emoji;

    public EmojiBean(String emoji) {
        this.emoji = emoji;
    }
}
