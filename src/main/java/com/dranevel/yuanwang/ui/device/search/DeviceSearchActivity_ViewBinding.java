/*
 * Connects DeviceSearchActivity's annotated fields to their layout views by id. It also routes
 * clicks on the finish icon and the search text to onViewClicked through
 * DebouncingOnClickListener. The constructor needs the activity's view hierarchy to exist already.
 * The Utils.findRequired* calls throw when an id is missing or has the wrong view type, using the
 * message strings shown to name the field. unbind undoes every assignment and listener, and a
 * second call throws.
 */
package com.dranevel.yuanwang.ui.device.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class DeviceSearchActivity_ViewBinding implements Unbinder {
  private DeviceSearchActivity target;

  /**
   * The two clickable views are kept only so that unbind can detach their listeners.
   */
  private View ivFinishView;

  private View tvSearchView;

  public DeviceSearchActivity_ViewBinding(final DeviceSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once, cast into its field, and then given the shared click
    // handler; the description string appears in the exception if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNoneContent = Utils.findRequiredViewAsType(source, R.id.tv_none_content, "field 'tvNoneContent'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceSearchActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.recyclerView = null;
    target.tvNoneContent = null;

    // Listeners are detached so the views stop calling back into the activity once it is unbound.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
