/*
 * Binding for ChooseLanguageAty. The constructor finds both buttons in the source and casts them
 * to Button, and fails if either is missing or has another type. Clicks are not connected here,
 * because the activity attaches its own listeners. unbind clears both fields and throws if called
 * a second time.
 */
package com.dranevel.yuanwang.ui.normal;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class ChooseLanguageAty_ViewBinding implements Unbinder {
  private ChooseLanguageAty target;

  public ChooseLanguageAty_ViewBinding(ChooseLanguageAty target, View source) {
    this.target = target;

    target.btnChinese = Utils.findRequiredViewAsType(source, R.id.btn_chinese, "field 'btnChinese'", Button.class);
    target.btnEnglish = Utils.findRequiredViewAsType(source, R.id.btn_english, "field 'btnEnglish'", Button.class);
  }

  @Override
  public void unbind() {
    ChooseLanguageAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnChinese = null;
    target.btnEnglish = null;
  }
}
