// Stand-in for MPAndroidChart 3.0.x (copied into the app as widget.androidchart; not served): the chart's description text (never drawn here).
package com.dranevel.yuanwang.widget.androidchart.components;

public class Description extends ComponentBase {
}
