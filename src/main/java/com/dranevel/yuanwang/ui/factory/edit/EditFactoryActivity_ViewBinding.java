/*
 * Attaches EditFactoryActivity's layout views to its annotated fields. Clicks on six views, three
 * for factory type and three for city, go to the single onViewClicked handler, which tells them
 * apart by id. Each clickable view is also stored here. unbind nulls every activity field,
 * detaches the six listeners and may run only once.
 */
package com.dranevel.yuanwang.ui.factory.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class EditFactoryActivity_ViewBinding implements Unbinder {
  private EditFactoryActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can still remove its listener after the
   * activity's fields are nulled.
   */
  private View factoryTypeView;

  private View chooseFactoryTypeView;

  private View relFactoryTypeView;

  private View tvCityView;

  private View chooseCityView;

  private View relFactoryCityView;

  public EditFactoryActivity_ViewBinding(final EditFactoryActivity target, View source) {
    this.target = target;

    // Non-clickable views use findRequiredViewAsType, which looks up and casts in one call. It
    // throws IllegalStateException if the id is missing or the view has a different type.
    target.tvFactoryCode = Utils.findRequiredViewAsType(source, R.id.tv_factory_code, "field 'tvFactoryCode'", TextView.class);
    target.etFactoryName = Utils.findRequiredViewAsType(source, R.id.et_factory_name, "field 'etFactoryName'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etContactNum = Utils.findRequiredViewAsType(source, R.id.et_contact_num, "field 'etContactNum'", EditText.class);
    View view;
    // For clickable views the lookup and the cast are split, so the same View reference can be
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_factory_type, "field 'tvFactoryType' and method 'onViewClicked'");
    target.tvFactoryType = Utils.castView(view, R.id.tv_factory_type, "field 'tvFactoryType'", TextView.class);
    factoryTypeView = view;
    // Forwards to onViewClicked through DebouncingOnClickListener, which ignores further clicks
    // until the main thread re-enables it. This is in addition to the activity's ClickGuard check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_choose_factory_type, "field 'linChooseFactoryType' and method 'onViewClicked'");
    target.linChooseFactoryType = Utils.castView(view, R.id.lin_choose_factory_type, "field 'linChooseFactoryType'", LinearLayout.class);
    chooseFactoryTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This third type view gets the same handler, so a tap on any of the three opens the type
    // picker.
    view = Utils.findRequiredView(source, R.id.rel_factory_type, "field 'relFactoryType' and method 'onViewClicked'");
    target.relFactoryType = Utils.castView(view, R.id.rel_factory_type, "field 'relFactoryType'", RelativeLayout.class);
    relFactoryTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The city views follow the same pattern, and onViewClicked sends all three to the city
    // picker.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_choose_city, "field 'linChooseCity' and method 'onViewClicked'");
    target.linChooseCity = Utils.castView(view, R.id.lin_choose_city, "field 'linChooseCity'", LinearLayout.class);
    chooseCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_factory_city, "field 'relFactoryCity' and method 'onViewClicked'");
    target.relFactoryCity = Utils.castView(view, R.id.rel_factory_city, "field 'relFactoryCity'", RelativeLayout.class);
    relFactoryCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etAddress is bound last and has no click handler.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
  }

  @Override
  public void unbind() {
    EditFactoryActivity target = this.target;
    // The local copy is taken before this.target is nulled, so a second call fails here instead of
    // touching cleared fields.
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

    // Listener removal uses the stored View fields, because the activity's own fields were nulled
    // above.
    factoryTypeView.setOnClickListener(null);
    factoryTypeView = null;
    chooseFactoryTypeView.setOnClickListener(null);
    chooseFactoryTypeView = null;
    relFactoryTypeView.setOnClickListener(null);
    relFactoryTypeView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    chooseCityView.setOnClickListener(null);
    chooseCityView = null;
    relFactoryCityView.setOnClickListener(null);
    relFactoryCityView = null;
  }
}
