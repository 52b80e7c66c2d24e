/*
 * Binds LanguageActivity's views from a source view and wires both language rows to the activity's
 * onViewClicked through debouncing listeners. The constructor looks up each view by id, and the
 * Butter Knife utilities throw if a view is absent or of the wrong type. It keeps the two
 * clickable rows so that unbind can detach their listeners. unbind clears every bound field and
 * both listeners, and a second call throws.
 */
package com.dranevel.yuanwang.ui.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.MyRadioGroup;

public class LanguageActivity_ViewBinding implements Unbinder {
    private LanguageActivity target;

    /**
     * Row views kept only so unbind can remove their click listeners after the target is gone.
     */
    private View linChineseView;
    private View linEnglishView;

    public LanguageActivity_ViewBinding(LanguageActivity target, View source) {
        this.target = target;

        target.rbChinese = Utils.findRequiredViewAsType(source, R.id.rb_chinese, "field 'rbChinese'", RadioButton.class);
        View view;
        // A single lookup serves both the field and the click listener, so the row is found once
        // and then cast.
        view = Utils.findRequiredView(source, R.id.lin_chinese, "field 'linChinese' and method 'onViewClicked'");
        target.linChinese = Utils.castView(view, R.id.lin_chinese, "field 'linChinese'", LinearLayout.class);
        linChineseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rbEnglish = Utils.findRequiredViewAsType(source, R.id.rb_english, "field 'rbEnglish'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.lin_english, "field 'linEnglish' and method 'onViewClicked'");
        target.linEnglish = Utils.castView(view, R.id.lin_english, "field 'linEnglish'", LinearLayout.class);
        linEnglishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rgLanguage = Utils.findRequiredViewAsType(source, R.id.rg_language, "field 'rgLanguage'", MyRadioGroup.class);
    }

    @Override
    public void unbind() {
        LanguageActivity target = this.target;
        // Nulling target first makes a repeated unbind fail fast instead of touching views that
        // were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbChinese = null;
        target.linChinese = null;
        target.rbEnglish = null;
        target.linEnglish = null;
        target.rgLanguage = null;

        linChineseView.setOnClickListener(null);
        linChineseView = null;
        linEnglishView.setOnClickListener(null);
        linEnglishView = null;
    }
}
