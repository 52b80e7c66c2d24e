// Stand-in for the XhsEmoticonsKeyboard sample's app grid entry (the library is not served).
package sj.keyboard.common.data;

public class AppBean {
    private final int icon;
    private final String funcName;

    public AppBean(int icon, String funcName) {
        this.icon = icon;
        this.funcName = funcName;
    }

    public int getIcon() {
        return icon;
    }

    public String getFuncName() {
        return funcName;
    }
}
