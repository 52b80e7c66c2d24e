/*
 * Connects SearchFunActivity to its layout: each annotated field is set from the view with the
 * matching id under the source view, and the finish, search and delete-history views are wired to
 * the activity's onClick. A required view that is missing, or of the wrong type, stops binding
 * with an error. unbind reverses all of this and may run only once.
 */
package com.dranevel.yuanwang.ui.dcs.searchfun;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.FlowLayout;

public class SearchFunActivity_ViewBinding implements Unbinder {
  private SearchFunActivity target;

  /**
   * These three views are kept only so unbind can detach their click listeners.
   */
  private View ivFinishView;
  private View tvSearchView;
  private View ivDelHistoryView;

  public SearchFunActivity_ViewBinding(SearchFunActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when this id is
    // absent.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onClick'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    // A debouncing listener drops a click that comes too soon after another, so one tap cannot
    // start two searches or open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils
        .findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views take no clicks, so they are found and cast in one call and not kept here.
    target.flSearchHistory = Utils.findRequiredViewAsType(source, R.id.fl_search_history,
        "field 'flSearchHistory'", FlowLayout.class);
    target.flSearchRecommend = Utils.findRequiredViewAsType(source, R.id.fl_search_recommend,
        "field 'flSearchRecommend'", FlowLayout.class);
    target.flSearchXhao = Utils
        .findRequiredViewAsType(source, R.id.fl_search_xhao, "field 'flSearchXhao'",
            FlowLayout.class);
    target.linSearchBlock = Utils
        .findRequiredViewAsType(source, R.id.lin_search_block, "field 'linSearchBlock'",
            LinearLayout.class);
    target.tvSearchResultTop = Utils
        .findRequiredViewAsType(source, R.id.tv_search_result_top, "field 'tvSearchResultTop'",
            TextView.class);
    target.linResult = Utils
        .findRequiredViewAsType(source, R.id.lin_result, "field 'linResult'", LinearLayout.class);
    target.etContent = Utils
        .findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rvMain = Utils
        .findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.tvNoContent = Utils
        .findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_del_history, "field 'ivDelHistory' and method 'onClick'");
    target.ivDelHistory = Utils.castView(view, R.id.iv_del_history, "field 'ivDelHistory'", ImageView.class);
    ivDelHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchFunActivity target = this.target;
    // A null target means unbind already ran, and a second call fails with this exception.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first makes any later unbind fail fast, before fields are touched.
    this.target = null;

    target.ivFinish = null;
    target.tvSearch = null;
    target.flSearchHistory = null;
    target.flSearchRecommend = null;
    target.flSearchXhao = null;
    target.linSearchBlock = null;
    target.tvSearchResultTop = null;
    target.linResult = null;
    target.etContent = null;
    target.rvMain = null;
    target.tvNoContent = null;
    target.ivDelHistory = null;

    // Detaching listeners stops a late click from reaching an activity whose fields are now null.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivDelHistoryView.setOnClickListener(null);
    ivDelHistoryView = null;
  }
}
