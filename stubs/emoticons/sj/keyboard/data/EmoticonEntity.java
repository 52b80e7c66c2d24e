// Stand-in for the XhsEmoticonsKeyboard library's picture emoticon entry (the library is not served).
package sj.keyboard.data;

public class EmoticonEntity {
    /**
     * Nothing here sets it, so getContent always gives null, unlike the library's entity, which
     * has setters.
     */
    private String content;

    public String getContent() {
        return content;
    }
}
