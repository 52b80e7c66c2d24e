/*
 * Connects LiveMapActivity's view fields to the views of its inflated layout, and later
 * disconnects them. The constructor resolves each field by resource id from the source view and
 * checks its type. It also stores the activity so that unbind can find it again. unbind may run
 * once after construction: it drops the stored activity and then sets every bound field back to
 * null. Between the two calls the activity can use fields such as the map view, the status labels,
 * the position rows and the GPS switch row.
 */
package com.dranevel.yuanwang.ui.rentmanagement.map;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.RoundTextView;
import com.dranevel.yuanwang.widget.drawabletextview.DrawableTextView;

public class LiveMapActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind. It is null afterwards, which is how unbind
   * detects a repeated call.
   */
  private LiveMapActivity target;

  /**
   * source is the root view that is searched. The lookups run in order, so the first missing or
   * wrongly typed view stops binding, and the fields before it are already set.
   */
  public LiveMapActivity_ViewBinding(LiveMapActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when R.id.aMap_view is absent from
    // source or is not a MapView.
    target.aMapView = Utils.findRequiredViewAsType(source, R.id.aMap_view, "field 'aMapView'", MapView.class);
    target.tvDeviceImg = Utils.findRequiredViewAsType(source, R.id.tv_device_img, "field 'tvDeviceImg'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    // The three status labels all use RoundTextView, so each lookup checks against that class
    // rather than plain TextView.
    target.tvDeviceStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_status, "field 'tvDeviceStatus'", RoundTextView.class);
    target.tvDevicePayStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_pay_status, "field 'tvDevicePayStatus'", RoundTextView.class);
    target.tvDevicePowerStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_power_status, "field 'tvDevicePowerStatus'", RoundTextView.class);
    target.cbDetail = Utils.findRequiredViewAsType(source, R.id.cb_detail, "field 'cbDetail'", CheckBox.class);
    target.linDetailContent = Utils.findRequiredViewAsType(source, R.id.lin_detail_content, "field 'linDetailContent'", LinearLayout.class);
    target.linInfo = Utils.findRequiredViewAsType(source, R.id.lin_info, "field 'linInfo'", LinearLayout.class);
    target.dtvSetPos = Utils.findRequiredViewAsType(source, R.id.dtv_set_pos, "field 'dtvSetPos'", DrawableTextView.class);
    target.dtvNowPos = Utils.findRequiredViewAsType(source, R.id.dtv_now_pos, "field 'dtvNowPos'", DrawableTextView.class);
    target.linPos = Utils.findRequiredViewAsType(source, R.id.lin_pos, "field 'linPos'", LinearLayout.class);
    target.tvSetPos = Utils.findRequiredViewAsType(source, R.id.tv_set_pos, "field 'tvSetPos'", TextView.class);
    target.tvNowPos = Utils.findRequiredViewAsType(source, R.id.tv_now_pos, "field 'tvNowPos'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.tvWarnDistance = Utils.findRequiredViewAsType(source, R.id.tv_warn_distance, "field 'tvWarnDistance'", TextView.class);
    target.tvNowDistance = Utils.findRequiredViewAsType(source, R.id.tv_now_distance, "field 'tvNowDistance'", TextView.class);
    target.ivPower = Utils.findRequiredViewAsType(source, R.id.iv_power, "field 'ivPower'", ImageView.class);
    target.tvPowerPercent = Utils.findRequiredViewAsType(source, R.id.tv_power_percent, "field 'tvPowerPercent'", TextView.class);
    target.relRefresh = Utils.findRequiredViewAsType(source, R.id.rel_refresh, "field 'relRefresh'", RelativeLayout.class);
    target.ivCharge = Utils.findRequiredViewAsType(source, R.id.iv_charge, "field 'ivCharge'", ImageView.class);
    target.ivGps = Utils.findRequiredViewAsType(source, R.id.iv_gps, "field 'ivGps'", ImageView.class);
    target.linGpsSwitch = Utils.findRequiredViewAsType(source, R.id.lin_gps_switch, "field 'linGpsSwitch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveMapActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the check above fails on any later call.
    this.target = null;

    // Nulling each field drops the activity's references to the views, including the map view, so
    // they can be collected along with the layout.
    target.aMapView = null;
    target.tvDeviceImg = null;
    target.tvDeviceName = null;
    target.tvDeviceStatus = null;
    target.tvDevicePayStatus = null;
    target.tvDevicePowerStatus = null;
    target.cbDetail = null;
    target.linDetailContent = null;
    target.linInfo = null;
    target.dtvSetPos = null;
    target.dtvNowPos = null;
    target.linPos = null;
    target.tvSetPos = null;
    target.tvNowPos = null;
    target.tvUpdateTime = null;
    target.tvWarnDistance = null;
    target.tvNowDistance = null;
    target.ivPower = null;
    target.tvPowerPercent = null;
    target.relRefresh = null;
    target.ivCharge = null;
    target.ivGps = null;
    target.linGpsSwitch = null;
  }
}
