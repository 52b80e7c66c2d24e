/*
 * Looks up the seven views of the recognize screen by id and assigns them to the activity's
 * fields, and routes clicks on the finish, take-photo and choose-photo buttons to the activity's
 * onClick. The three clickable views are kept in fields so unbind can remove their listeners after
 * clearing the activity's fields; a second unbind throws IllegalStateException.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.scanrecognize;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.camerasurfaceview.CameraSurfaceView;

public class RecognizeActivity_ViewBinding implements Unbinder {
  private RecognizeActivity target;

  /**
   * These three fields hold the clickable views bound below, in the order finish, take-photo,
   * choose-photo, so unbind can detach their listeners.
   */
  private View view2131296750;

  private View view2131296789;

  private View view2131296732;

  public RecognizeActivity_ViewBinding(final RecognizeActivity target, View source) {
    this.target = target;

    View view;
    target.cfvMain = Utils.findRequiredViewAsType(source, R.id.cfv_main, "field 'cfvMain'", CameraSurfaceView.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    target.flCamera = Utils.findRequiredViewAsType(source, R.id.fl_camera, "field 'flCamera'", FrameLayout.class);
    // One lookup serves both the field and the click listener; the error text names both, so a
    // missing id reports each use.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onClick'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    view2131296750 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, which limits
    // repeated taps on these buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_take_photo, "field 'ivTakePhoto' and method 'onClick'");
    target.ivTakePhoto = Utils.castView(view, R.id.iv_take_photo, "field 'ivTakePhoto'", ImageView.class);
    view2131296789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linControl = Utils.findRequiredViewAsType(source, R.id.lin_control, "field 'linControl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_choose_photo, "field 'ivChoosePhoto' and method 'onClick'");
    target.ivChoosePhoto = Utils.castView(view, R.id.iv_choose_photo, "field 'ivChoosePhoto'", ImageView.class);
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecognizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cfvMain = null;
    target.surfaceView = null;
    target.flCamera = null;
    target.ivFinish = null;
    target.ivTakePhoto = null;
    target.linControl = null;
    target.ivChoosePhoto = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // this binding.
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
  }
}
