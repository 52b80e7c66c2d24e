/*
 * Binds AddFactoryActivity's annotated fields to views in a source view tree and wires click
 * handling, using Butter Knife's runtime helpers. The constructor looks up each view by id and
 * assigns it to the activity field. For the six clickable ids it also attaches a listener that
 * forwards to onViewClicked, and it keeps each of those views in a field. unbind uses those stored
 * views to detach the listeners and clears every bound field, so it can run only once.
 */
package com.dranevel.yuanwang.ui.factory.add;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class AddFactoryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses the null as its already-cleared check.
   */
  private AddFactoryActivity target;

  /**
   * This and the next five fields each keep one of the clickable views, so unbind can remove its
   * listener.
   */
  private View view2131297593;

  private View view2131296836;

  private View view2131297210;

  private View view2131297523;

  private View view2131296835;

  private View view2131297209;

  /**
   * The required lookups throw if an id is missing from source or its view has an unexpected type,
   * naming the field in the message.
   */
  public AddFactoryActivity_ViewBinding(final AddFactoryActivity target, View source) {
    this.target = target;

    // Reused for each of the six clickable views in turn.
    View view;
    target.tvFactoryCode = Utils.findRequiredViewAsType(source, R.id.tv_factory_code, "field 'tvFactoryCode'", TextView.class);
    target.etFactoryName = Utils.findRequiredViewAsType(source, R.id.et_factory_name, "field 'etFactoryName'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etContactNum = Utils.findRequiredViewAsType(source, R.id.et_contact_num, "field 'etContactNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_factory_type, "field 'tvFactoryType' and method 'onViewClicked'");
    target.tvFactoryType = Utils.castView(view, R.id.tv_factory_type, "field 'tvFactoryType'", TextView.class);
    view2131297593 = view;
    // The debouncing listener drops rapid repeat clicks before doClick runs. onViewClicked also
    // applies its own ClickGuard check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_choose_factory_type, "field 'linChooseFactoryType' and method 'onViewClicked'");
    target.linChooseFactoryType = Utils.castView(view, R.id.lin_choose_factory_type, "field 'linChooseFactoryType'", LinearLayout.class);
    view2131296836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_factory_type, "field 'relFactoryType' and method 'onViewClicked'");
    target.relFactoryType = Utils.castView(view, R.id.rel_factory_type, "field 'relFactoryType'", RelativeLayout.class);
    view2131297210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    view2131297523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_choose_city, "field 'linChooseCity' and method 'onViewClicked'");
    target.linChooseCity = Utils.castView(view, R.id.lin_choose_city, "field 'linChooseCity'", LinearLayout.class);
    view2131296835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_factory_city, "field 'relFactoryCity' and method 'onViewClicked'");
    target.relFactoryCity = Utils.castView(view, R.id.rel_factory_city, "field 'relFactoryCity'", RelativeLayout.class);
    view2131297209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Not clickable, so it gets a typed lookup with no listener.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
  }

  @Override
  public void unbind() {
    // A second call throws, because the first call sets target to null before clearing anything.
    AddFactoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFactoryCode = null;
    target.etFactoryName = null;
    target.etContact = null;
    target.etContactNum = null;
    target.tvFactoryType = null;
    target.linChooseFactoryType = null;
    target.relFactoryType = null;
    target.tvCity = null;
    target.linChooseCity = null;
    target.relFactoryCity = null;
    target.etAddress = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    view2131297593.setOnClickListener(null);
    view2131297593 = null;
    view2131296836.setOnClickListener(null);
    view2131296836 = null;
    view2131297210.setOnClickListener(null);
    view2131297210 = null;
    view2131297523.setOnClickListener(null);
    view2131297523 = null;
    view2131296835.setOnClickListener(null);
    view2131296835 = null;
    view2131297209.setOnClickListener(null);
    view2131297209 = null;
  }
}
