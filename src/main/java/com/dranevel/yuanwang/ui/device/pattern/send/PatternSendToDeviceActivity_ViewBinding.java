/*
 * Connects PatternSendToDeviceActivity's fields and click handling to the views under a given
 * root. The constructor looks up each required view by id, casts it to the field's type and stores
 * it on the target. The select-all row, the send button and the close-tip text also get a
 * DebouncingOnClickListener that forwards to onViewClicked, and those three views are kept so
 * unbind can detach them. unbind may run only once: it clears the target fields and listeners, and
 * a second call throws IllegalStateException.
 */
package com.dranevel.yuanwang.ui.device.pattern.send;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import me.xdj.view.SimpleMultiStateView;

public class PatternSendToDeviceActivity_ViewBinding implements Unbinder {
  private PatternSendToDeviceActivity target;

  /**
   * Held only so unbind can remove its click listener later; the two fields below serve the same
   * purpose for their views.
   */
  private View viewLinChecked;

  private View viewTvSend;

  private View viewTvCloseTip;

  public PatternSendToDeviceActivity_ViewBinding(final PatternSendToDeviceActivity target,
          View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field when the id is missing or the
    // view has another type, so the layout and the field types must agree.
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'ivChecked'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_checked, "field 'linChecked' and method 'onViewClicked'");
    target.linChecked = Utils.castView(view, R.id.lin_checked, "field 'linChecked'", LinearLayout.class);
    viewLinChecked = view;
    // Clicks pass through ButterKnife's debouncing before reaching onViewClicked, which then
    // applies its own ClickGuard check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mrv = Utils.findRequiredViewAsType(source, R.id.mrv, "field 'mrv'", MultiRecycleView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.smsv = Utils.findRequiredViewAsType(source, R.id.smsv, "field 'smsv'", SimpleMultiStateView.class);
    target.tvPatternName = Utils.findRequiredViewAsType(source, R.id.tv_pattern_name, "field 'tvPatternName'", TextView.class);
    target.tvPatternSize = Utils.findRequiredViewAsType(source, R.id.tv_pattern_size, "field 'tvPatternSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_close_tip, "field 'tvCloseTip' and method 'onViewClicked'");
    target.tvCloseTip = Utils.castView(view, R.id.tv_close_tip, "field 'tvCloseTip'", TextView.class);
    viewTvCloseTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linTip = Utils.findRequiredViewAsType(source, R.id.lin_tip, "field 'linTip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PatternSendToDeviceActivity target = this.target;
    // Nulling target right after this check makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChecked = null;
    target.linChecked = null;
    target.mrv = null;
    target.tvSend = null;
    target.smsv = null;
    target.tvPatternName = null;
    target.tvPatternSize = null;
    target.tvCloseTip = null;
    target.linTip = null;

    // Listeners are removed so these views no longer reach the activity through their callbacks.
    viewLinChecked.setOnClickListener(null);
    viewLinChecked = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewTvCloseTip.setOnClickListener(null);
    viewTvCloseTip = null;
  }
}
