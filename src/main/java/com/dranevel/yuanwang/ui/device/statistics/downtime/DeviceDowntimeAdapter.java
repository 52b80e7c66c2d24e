/*
 * Binds downtime records into a list row with five text fields, striping row backgrounds and
 * coloring every field by comparing each record's parsed duration with a threshold stored in
 * SPUtils. The equipment name shown is looked up in the session's device map at bind time.
 */
package com.dranevel.yuanwang.ui.device.statistics.downtime;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.DownTimeBean;

import java.util.List;

import session.UserSession;

public class DeviceDowntimeAdapter extends BaseRecyclerAdapter<DownTimeBean.ContentBean.ListBean> {

  /**
   * Returns the session's mapped value when the map has an entry for the name, and the name
   * unchanged otherwise.
   */
  private String formatEquName(String equName) {
    // 通过配置转换设备名称
    if(UserSession.getInstance().getDevarr().get(equName) != null) {
      equName = (String) UserSession.getInstance().getDevarr().get(equName);
    }
    return equName;
  }

  /**
   * Drops the last two characters and turns an apostrophe into a decimal point before parsing. For
   * example, "12'5xx" becomes "12'5", then "12.5", giving 12.5. Input shorter than two characters
   * makes substring throw, and text that is not numeric after the replacement makes parseFloat
   * throw.
   */
  private float parseKeepTime(String keepTime) {
    // 获得停机时长
    String timeStr = keepTime.substring(0, keepTime.length() - 2);
    return Float.parseFloat(timeStr.replace("'", "."));
  }

  @Override
  public int getItemLayoutId() {
    return R.layout.item_downtime;
  }

  @Override
  public BaseViewHolder2 createViewHolder(View v) {
    v.getContext();
    return new ViewHolder(v);
  }

  @Override
  public void bindViewHolder(BaseViewHolder2 holder, int position, List<DownTimeBean.ContentBean.ListBean> datas) {
    final ViewHolder viewHolder = (ViewHolder) holder;
    // Even positions get white and odd positions light gray. Both branches set a color so a
    // recycled view never keeps the previous row's background.
    if (position % 2 == 0) {
      viewHolder.rootView.setBackgroundColor(Color.parseColor("#ffffff"));
    } else {
      viewHolder.rootView.setBackgroundColor(Color.parseColor("#eeeeee"));
    }

    // 达到阈值时变色
    if (parseKeepTime(datas.get(position).getKeep_time()) >= SPUtils.getInstance().getFloat("down_time_threshold", 20.0F)) {
      viewHolder.tvEquName.setTextColor(Color.parseColor("#faba24"));
      viewHolder.tvFlowerName.setTextColor(Color.parseColor("#faba24"));
      viewHolder.tvEndTime.setTextColor(Color.parseColor("#faba24"));
      viewHolder.tvStartTime.setTextColor(Color.parseColor("#faba24"));
      viewHolder.tvKeepTime.setTextColor(Color.parseColor("#faba24"));
    } else {
      viewHolder.tvEquName.setTextColor(Color.parseColor("#969696"));
      viewHolder.tvFlowerName.setTextColor(Color.parseColor("#969696"));
      viewHolder.tvEndTime.setTextColor(Color.parseColor("#969696"));
      viewHolder.tvStartTime.setTextColor(Color.parseColor("#969696"));
      viewHolder.tvKeepTime.setTextColor(Color.parseColor("#969696"));
    }


    viewHolder.tvEquName.setText(formatEquName(datas.get(position).getEqu_name()));
    viewHolder.tvFlowerName.setText(datas.get(position).getFlower_name());
    viewHolder.tvEndTime.setText(datas.get(position).getEqu_end_at());
    viewHolder.tvStartTime.setText(datas.get(position).getEqu_start_at());
    viewHolder.tvKeepTime.setText(datas.get(position).getKeep_time());
  }

  /**
   * Caches the row root and its five text views once per inflated item, so binding does no
   * lookups.
   */
  class ViewHolder extends BaseViewHolder2 {
    TextView tvEquName;
    TextView tvFlowerName;
    TextView tvEndTime;
    TextView tvStartTime;
    TextView tvKeepTime;
    View rootView;

    public ViewHolder(View view) {
      super(view);
      rootView = view;
      tvEquName = (TextView) view.findViewById(R.id.tv_equ_name);
      tvFlowerName = (TextView) view.findViewById(R.id.tv_flower_name);
      tvEndTime = (TextView) view.findViewById(R.id.tv_end_time);
      tvStartTime = (TextView) view.findViewById(R.id.tv_start_time);
      tvKeepTime = (TextView) view.findViewById(R.id.tv_keep_time);
    }
  }
}
