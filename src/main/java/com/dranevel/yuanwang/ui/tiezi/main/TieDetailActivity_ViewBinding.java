/*
 * Connects TieDetailActivity's bound view fields and its onViewClicked handler to the views under
 * a given root view, in ButterKnife's binding form. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the activity. The five clickable views also
 * get a listener that forwards to onViewClicked, and are kept here so unbind can detach them.
 * unbind clears every field and listener and may run only once.
 */
package com.dranevel.yuanwang.ui.tiezi.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.MyRecyclerView;
import com.dranevel.yuanwang.widget.MyScrollView;

public class TieDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private TieDetailActivity target;

  /**
   * These five views are kept only so unbind can remove their click listeners.
   */
  private View viewTvOnlyLz;

  private View viewTvOnlyLzClick;

  private View viewIvCallme;

  private View viewIvCollect;

  private View viewTvPublish;

  /**
   * findRequiredView throws with the given description when an id is missing under source, so
   * every listed id must exist in the layout.
   */
  public TieDetailActivity_ViewBinding(final TieDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_only_lz, "field 'tvOnlyLz' and method 'onViewClicked'");
    target.tvOnlyLz = Utils.castView(view, R.id.tv_only_lz, "field 'tvOnlyLz'", TextView.class);
    viewTvOnlyLz = view;
    // DebouncingOnClickListener drops clicks that follow too closely on another, in addition to
    // the ClickGuard check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_only_lz_click, "field 'tvOnlyLzClick' and method 'onViewClicked'");
    target.tvOnlyLzClick = Utils.castView(view, R.id.tv_only_lz_click, "field 'tvOnlyLzClick'", TextView.class);
    viewTvOnlyLzClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which looks up and casts in one
    // step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvForumCate = Utils.findRequiredViewAsType(source, R.id.tv_forum_cate, "field 'tvForumCate'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_callme, "field 'ivCallme' and method 'onViewClicked'");
    target.ivCallme = Utils.castView(view, R.id.iv_callme, "field 'ivCallme'", ImageView.class);
    viewIvCallme = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    viewIvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvCnt = Utils.findRequiredViewAsType(source, R.id.tv_cnt, "field 'tvCnt'", TextView.class);
    target.mrv = Utils.findRequiredViewAsType(source, R.id.mrv, "field 'mrv'", MyRecyclerView.class);
    target.tvPinLunShow = Utils.findRequiredViewAsType(source, R.id.tv_pin_lun_show, "field 'tvPinLunShow'", TextView.class);
    target.rlScrollView = Utils.findRequiredViewAsType(source, R.id.rl_scrollview, "field 'rlScrollView'", MyScrollView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    viewTvPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TieDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails at the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.tvOnlyLz = null;
    target.tvOnlyLzClick = null;
    target.toolbar = null;
    target.tvForumCate = null;
    target.ivHeader = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.ivCallme = null;
    target.ivCollect = null;
    target.webView = null;
    target.tvCnt = null;
    target.mrv = null;
    target.tvPinLunShow = null;
    target.rlScrollView = null;
    target.etContent = null;
    target.tvPublish = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    viewTvOnlyLz.setOnClickListener(null);
    viewTvOnlyLz = null;
    viewTvOnlyLzClick.setOnClickListener(null);
    viewTvOnlyLzClick = null;
    viewIvCallme.setOnClickListener(null);
    viewIvCallme = null;
    viewIvCollect.setOnClickListener(null);
    viewIvCollect = null;
    viewTvPublish.setOnClickListener(null);
    viewTvPublish = null;
  }
}
