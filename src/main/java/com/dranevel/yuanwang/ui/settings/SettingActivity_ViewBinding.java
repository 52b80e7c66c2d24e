/*
 * Fills a SettingActivity's view fields from a layout root and sends clicks on ten rows and labels
 * to the activity's single onViewClicked(View) handler. unbind later clears the same fields and
 * listeners. Each clickable view is also kept in a private field of this class, so unbind can
 * detach its listener even when the activity has no field for it. The constructor must run first,
 * and unbind may run only once: a second call finds target null and throws.
 */
package com.dranevel.yuanwang.ui.settings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private SettingActivity target;

  /**
   * This and the other View fields below hold each clickable view only so unbind can remove its
   * listener; they are separate from the activity's typed fields.
   */
  private View relLanguageView;

  private View relMyUpdateView;

  private View relCleanCacheView;

  private View relSuggestionsView;

  private View relAboutView;

  private View relSupportView;

  private View tvExitLoginView;

  private View tvPrivacyView;

  private View relNotificationView;

  private View relCloseAccountView;

  /**
   * Each lookup needs its id to exist under source with the expected type; otherwise it fails with
   * the quoted description in the message, so a layout change must keep every id listed here.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvLanguageName = Utils.findRequiredViewAsType(source, R.id.tv_language_name, "field 'tvLanguageName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_language, "field 'relLanguage' and method 'onViewClicked'");
    target.relLanguage = Utils.castView(view, R.id.rel_language, "field 'relLanguage'", RelativeLayout.class);
    relLanguageView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click from any such
    // listener is still pending, so a fast double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler passes the clicked view, so onViewClicked has to tell the rows apart by
        // the view's id.
        target.onViewClicked(v);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_my_update, "field 'relMyUpdate' and method 'onViewClicked'");
    target.relMyUpdate = Utils.castView(view, R.id.rel_my_update, "field 'relMyUpdate'", RelativeLayout.class);
    relMyUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_clean_cache, "field 'relCleanCache' and method 'onViewClicked'");
    target.relCleanCache = Utils.castView(view, R.id.rel_clean_cache, "field 'relCleanCache'", RelativeLayout.class);
    relCleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_suggestions, "field 'relSuggestions' and method 'onViewClicked'");
    target.relSuggestions = Utils.castView(view, R.id.rel_suggestions, "field 'relSuggestions'", RelativeLayout.class);
    relSuggestionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_about, "field 'relAbout' and method 'onViewClicked'");
    target.relAbout = Utils.castView(view, R.id.rel_about, "field 'relAbout'", RelativeLayout.class);
    relAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rel_support is looked up only for its click: the activity has no field for it, so unbind
    // clears only the listener and the local reference.
    view = Utils.findRequiredView(source, R.id.rel_support, "method 'onViewClicked'");
    relSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit_login, "field 'tvExitLogin' and method 'onViewClicked'");
    target.tvExitLogin = Utils.castView(view, R.id.tv_exit_login, "field 'tvExitLogin'", TextView.class);
    tvExitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The auto-refresh switch and the text labels are bound as fields only and get no click
    // listener here.
    target.wcpatAutoRefresh = Utils.findRequiredViewAsType(source, R.id.wcpat_auto_refresh, "field 'wcpatAutoRefresh'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_notification, "field 'relNotification' and method 'onViewClicked'");
    target.relNotification = Utils.castView(view, R.id.rel_notification, "field 'relNotification'", RelativeLayout.class);
    relNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_close_account, "field 'relCloseAccount' and method 'onViewClicked'");
    target.relCloseAccount = Utils.castView(view, R.id.rel_close_account, "field 'relCloseAccount'", RelativeLayout.class);
    relCloseAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound last and only as a field; it has no listener to remove in unbind.
    target.tvBuildTime = Utils.findRequiredViewAsType(source, R.id.tv_build_time, "field 'tvBuildTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind, or an unbind after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the inflated views.
    target.tvLanguageName = null;
    target.relLanguage = null;
    target.tvVersion = null;
    target.relMyUpdate = null;
    target.tvCache = null;
    target.relCleanCache = null;
    target.relSuggestions = null;
    target.relAbout = null;
    target.tvExitLogin = null;
    target.wcpatAutoRefresh = null;
    target.tvPrivacy = null;
    target.relNotification = null;
    target.relCloseAccount = null;
    target.tvBuildTime = null;

    // Removing each listener matters because each listener is an inner class that holds target, so
    // a view still holding it would keep the activity referenced.
    relLanguageView.setOnClickListener(null);
    relLanguageView = null;
    relMyUpdateView.setOnClickListener(null);
    relMyUpdateView = null;
    relCleanCacheView.setOnClickListener(null);
    relCleanCacheView = null;
    relSuggestionsView.setOnClickListener(null);
    relSuggestionsView = null;
    relAboutView.setOnClickListener(null);
    relAboutView = null;
    relSupportView.setOnClickListener(null);
    relSupportView = null;
    tvExitLoginView.setOnClickListener(null);
    tvExitLoginView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    relNotificationView.setOnClickListener(null);
    relNotificationView = null;
    relCloseAccountView.setOnClickListener(null);
    relCloseAccountView = null;
  }
}
