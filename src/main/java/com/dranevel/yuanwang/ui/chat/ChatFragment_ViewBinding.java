/*
 * Butter Knife binding for ChatFragment. The constructor looks up R.id.ctlTable in the inflated
 * view and assigns it to the fragment's ctlTable field. unbind may run only once, then clears that
 * field.
 */
package com.dranevel.yuanwang.ui.chat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.dranevel.yuanwang.R;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    this.target = target;

    target.ctlTable = Utils.findRequiredViewAsType(source, R.id.ctlTable, "field 'ctlTable'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctlTable = null;
  }
}
