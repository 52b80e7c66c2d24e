/*
 * ButterKnife binding that fills the six @BindView fields of ScanCodeActivity from the inflated
 * layout and nulls them on unbind. Each lookup asks for a required view cast to the field's type,
 * so a missing id or a wrong widget type fails at bind time. unbind works once: it clears target
 * first, so a second call throws IllegalStateException.
 */
package com.dranevel.yuanwang.ui.scancode;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class ScanCodeActivity_ViewBinding implements Unbinder {
    private ScanCodeActivity target;

    public ScanCodeActivity_ViewBinding(ScanCodeActivity target, View source) {
        this.target = target;

        target.backImgIn = Utils.findRequiredViewAsType(source, R.id.back_img_in, "field 'backImgIn'", ImageView.class);
        target.imgBtn = Utils.findRequiredViewAsType(source, R.id.img_btn, "field 'imgBtn'", ImageView.class);
        target.ivFlash = Utils.findRequiredViewAsType(source, R.id.iv_flash, "field 'ivFlash'", ImageView.class);
        target.flashLightText = Utils.findRequiredViewAsType(source, R.id.flash_light_text, "field 'flashLightText'", TextView.class);
        target.flashLightLl = Utils.findRequiredViewAsType(source, R.id.flash_light_ll, "field 'flashLightLl'", LinearLayout.class);
        target.rim = Utils.findRequiredViewAsType(source, R.id.rim, "field 'rim'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ScanCodeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields marks the binding as used, which makes the null check
        // above catch a repeat call.
        this.target = null;

        target.backImgIn = null;
        target.imgBtn = null;
        target.ivFlash = null;
        target.flashLightText = null;
        target.flashLightLl = null;
        target.rim = null;
    }
}
