// Stand-in for MPAndroidChart 3.0.x (copied into the app as widget.androidchart; not served): the easing curves of chart animations.
package com.dranevel.yuanwang.widget.androidchart.animation;

public class Easing {
    /**
     * Only two of the library's easing options exist here.
     */
    public enum EasingOption { EaseInOutQuad, EaseInOutQuart }
}
