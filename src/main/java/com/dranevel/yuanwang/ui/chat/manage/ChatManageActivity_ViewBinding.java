/*
 * Binds the avatar image, nickname text and complaint row of ChatManageActivity from the given
 * root view, and sends clicks on the complaint row to the activity's onClick through a debouncing
 * listener. unbind reverses this by dropping the activity reference, nulling the three fields and
 * detaching the listener, and it may run only once.
 */
package com.dranevel.yuanwang.ui.chat.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class ChatManageActivity_ViewBinding implements Unbinder {
  private ChatManageActivity target;

  /**
   * Kept so unbind can still detach the listener after the activity's fields are cleared.
   */
  private View viewLinComplain;

  public ChatManageActivity_ViewBinding(final ChatManageActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    // Fails at binding time if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.lin_complain, "field 'linComplain' and method 'onClick'");
    target.linComplain = Utils.castView(view, R.id.lin_complain, "field 'linComplain'", LinearLayout.class);
    viewLinComplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChatManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadImg = null;
    target.tvNickname = null;
    target.linComplain = null;

    viewLinComplain.setOnClickListener(null);
    viewLinComplain = null;
  }
}
