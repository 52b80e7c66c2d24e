/*
 * Binds the personnel screen's views to fields of PersonnelManagementActivity and sends clicks on
 * the finish icon and the search text to its onViewClicked. The constructor looks up each view by
 * id in source and fails if one is missing or has the wrong type. It keeps the two clickable views
 * so unbind can detach their listeners. unbind nulls the activity's view fields and clears target,
 * so a second call throws IllegalStateException.
 */
package com.dranevel.yuanwang.ui.device.personnel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

public class PersonnelManagementActivity_ViewBinding implements Unbinder {
  private PersonnelManagementActivity target;

  /**
   * Kept only so unbind can remove the click listener that the constructor sets.
   */
  private View viewIvFinish;

  private View viewTvSearch;

  public PersonnelManagementActivity_ViewBinding(final PersonnelManagementActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    viewIvFinish = view;
    // Both clickable views share onViewClicked, which has to tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view with id mrv is stored in the recyclerView field as a MultiRecycleView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mrv, "field 'mrv'", MultiRecycleView.class);
    target.tvNoneContent = Utils.findRequiredViewAsType(source, R.id.tv_none_content, "field 'tvNoneContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonnelManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes any later unbind call fail at the check
    // above.
    this.target = null;

    target.ivFinish = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.recyclerView = null;
    target.tvNoneContent = null;

    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
