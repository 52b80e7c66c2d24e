/*
 * Binds FeedBackAtivity's view fields by id from the source view. The lin_menu view serves both as
 * a field and as the click target for onViewClicked, through a DebouncingOnClickListener. unbind
 * nulls every field, detaches the listener, and throws IllegalStateException if called a second
 * time.
 */
package com.dranevel.yuanwang.ui.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.MyRecyclerView;

public class FeedBackAtivity_ViewBinding implements Unbinder {
  private FeedBackAtivity target;

  /**
   * Is kept only so unbind can remove the click listener from the same view.
   */
  private View linMenuView;

  public FeedBackAtivity_ViewBinding(final FeedBackAtivity target, View source) {
    this.target = target;

    View view;
    target.tvSuggestionType = Utils.findRequiredViewAsType(source, R.id.tv_suggestion_type, "field 'tvSuggestionType'", TextView.class);
    // Looked up once and then cast, because the same view serves both as the linMenu field and as
    // the click target.
    view = Utils.findRequiredView(source, R.id.lin_menu, "field 'linMenu' and method 'onViewClicked'");
    target.linMenu = Utils.castView(view, R.id.lin_menu, "field 'linMenu'", LinearLayout.class);
    linMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etContactWay = Utils.findRequiredViewAsType(source, R.id.et_contact_way, "field 'etContactWay'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedBackAtivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSuggestionType = null;
    target.linMenu = null;
    target.etContent = null;
    target.etContactWay = null;
    target.recyclerView = null;

    linMenuView.setOnClickListener(null);
    linMenuView = null;
  }
}
