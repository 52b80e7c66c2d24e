// Stand-in for MPAndroidChart 3.0.x (copied into the app as widget.androidchart; not served): a highlighted value (none are kept: the stand-in draws no highlights).
package com.dranevel.yuanwang.widget.androidchart.highlight;

/**
 * Empty in this stub, unlike MPAndroidChart, whose Highlight holds the highlighted x and y values
 * and data set index.
 */
public class Highlight {
}
