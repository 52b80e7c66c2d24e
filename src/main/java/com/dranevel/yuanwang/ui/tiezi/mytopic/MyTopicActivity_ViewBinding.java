/*
 * Links MyTopicActivity's two view fields to the views in its layout, and unlinks them. The
 * constructor looks up ctl_table and vp_topic in the source view and stores them in the target,
 * and unbind clears them again. A binding may be unbound only once.
 */
package com.dranevel.yuanwang.ui.tiezi.mytopic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.dranevel.yuanwang.R;
import com.ns.yc.ycutilslib.viewPager.NoSlidingViewPager;

public class MyTopicActivity_ViewBinding implements Unbinder {
    private MyTopicActivity target;

    public MyTopicActivity_ViewBinding(MyTopicActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType checks the view is present and of the given class; the string
        // names the field in its error message.
        target.ctlTable = Utils.findRequiredViewAsType(source, R.id.ctl_table, "field 'ctlTable'", CommonTabLayout.class);
        target.vpTopic = Utils.findRequiredViewAsType(source, R.id.vp_topic, "field 'vpTopic'", NoSlidingViewPager.class);
    }

    @Override
    public void unbind() {
        MyTopicActivity target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctlTable = null;
        target.vpTopic = null;
    }
}
