/*
 * Connects the views of the post-publishing screen to PublishTieActivity's fields, and routes
 * category-row clicks to onViewClicked. The constructor looks up each view by id with the
 * required-view helpers and casts it to the field's type. unbind clears every field it set and
 * removes the click listener. It throws if it is called a second time.
 */
package com.dranevel.yuanwang.ui.tiezi.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.MyRecyclerView;

public class PublishTieActivity_ViewBinding implements Unbinder {
  private PublishTieActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View chooseTypeView;

  public PublishTieActivity_ViewBinding(final PublishTieActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", MyRecyclerView.class);
    // The category row is both a field and a click target, so its view is looked up once and used
    // for both.
    view = Utils.findRequiredView(source, R.id.lin_choose_type, "field 'linChooseType' and method 'onViewClicked'");
    target.linChooseType = Utils.castView(view, R.id.lin_choose_type, "field 'linChooseType'", LinearLayout.class);
    chooseTypeView = view;
    // The debouncing listener filters repeated clicks before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvCharNumber = Utils.findRequiredViewAsType(source, R.id.tv_char_number, "field 'tvCharNumber'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    PublishTieActivity target = this.target;
    // target is set to null below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.linChooseType = null;
    target.tvTitle = null;
    target.etTitle = null;
    target.etContent = null;
    target.tvCharNumber = null;
    target.etPhone = null;

    chooseTypeView.setOnClickListener(null);
    chooseTypeView = null;
  }
}
