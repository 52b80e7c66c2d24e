/*
 * Shows one alarm record per row and styles it from stored settings. Rows alternate between a
 * white and a grey background by position. Each row's keep time is parsed and compared with the
 * saved warning threshold to pick a highlight or a muted text color for all five fields. The
 * equipment name is mapped through the session's device map, and the warning name has its "!LCN"
 * tag removed before display.
 */
package com.dranevel.yuanwang.ui.device.statistics.alarm;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.AlarmBean;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;
import session.UserSession;

import java.util.List;

public class AlarmListAdapter extends BaseRecyclerAdapter<AlarmBean.ContentBean.ListBean> {

    @Override
    public BaseViewHolder2 createViewHolder(View view) {
        view.getContext();
        return new AlarmListAdapter.AlarmViewHolder(view);
    }

    @Override
    public void bindViewHolder(BaseViewHolder2 holder, int pos, List<AlarmBean.ContentBean.ListBean> data) {
        AlarmListAdapter.AlarmViewHolder viewHolder = (AlarmListAdapter.AlarmViewHolder) holder;
        // Even positions get white and odd positions grey, so position 0 is white, 1 is grey, 2 is
        // white again.
        if (pos % 2 == 0) {
            viewHolder.rootView.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            viewHolder.rootView.setBackgroundColor(Color.parseColor("#eeeeee"));
        }
        // Only the part before the first ' counts. For "25'30" the value is 25, and with the
        // default threshold of 20 the row is highlighted. A value with no ' parses to 0, so it is
        // highlighted only when the threshold is 0 or below.
        float keepTime = parseKeepTime(data.get(pos).getKeep_time());
        // The key and the default of 20 are the same ones DeviceConfigActivity reads and writes,
        // so saving a new value there changes which rows are highlighted here.
        if (keepTime >= SPUtils.getInstance().getFloat("warning_time_threshold", 20.0F)) {
            viewHolder.equName.setTextColor(Color.parseColor("#faba24"));
            viewHolder.warnName.setTextColor(Color.parseColor("#faba24"));
            viewHolder.endAt.setTextColor(Color.parseColor("#faba24"));
            viewHolder.startAt.setTextColor(Color.parseColor("#faba24"));
            viewHolder.keepTime.setTextColor(Color.parseColor("#faba24"));
        } else {
            viewHolder.equName.setTextColor(Color.parseColor("#969696"));
            viewHolder.warnName.setTextColor(Color.parseColor("#969696"));
            viewHolder.endAt.setTextColor(Color.parseColor("#969696"));
            viewHolder.startAt.setTextColor(Color.parseColor("#969696"));
            viewHolder.keepTime.setTextColor(Color.parseColor("#969696"));
        }
        viewHolder.equName.setText(translateName(data.get(pos).getEqu_name()));
        viewHolder.warnName.setText(removeLcnTag(data.get(pos).getWarn_name()));
        viewHolder.endAt.setText(data.get(pos).getEqu_end_at());
        viewHolder.startAt.setText(data.get(pos).getEqu_start_at());
        // The raw keep_time string is shown unchanged. The parsed number is used only to choose
        // the color.
        viewHolder.keepTime.setText(data.get(pos).getKeep_time());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.listitem_device_alarm;
    }

    /**
     * Looks up the five text views once per row view, and keeps the root so the background can be
     * set.
     */
    class AlarmViewHolder extends BaseViewHolder2 {
        TextView equName;
        TextView warnName;
        TextView startAt;
        TextView endAt;
        TextView keepTime;
        View rootView;

        public AlarmViewHolder(View root) {
            super(root);
            rootView = root;
            equName = root.findViewById(R.id.equ_name);
            warnName = root.findViewById(R.id.warn_name);
            startAt = root.findViewById(R.id.tv_start_at);
            endAt = root.findViewById(R.id.tv_end_at);
            keepTime = root.findViewById(R.id.tv_keep_time);
        }
    }



    private String removeLcnTag(String warnName) {
        // The removal happens only when the first "!LCN" starts after index 0. In that case every
        // occurrence is stripped, so "Temp!LCN" becomes "Temp", while "!LCNTemp" is returned as it
        // is.
        if (warnName.indexOf("!LCN") > 0) {
            warnName = warnName.replaceAll("!LCN", "");
        }
        return warnName;
    }

    private String translateName(String equName) {
        // A name with no entry, or with a null entry, in the session's device map is shown as it
        // is. Otherwise the mapped string is shown.
        if (UserSession.getInstance().getDevarr().get(equName) != null) {
            return (String) UserSession.getInstance().getDevarr().get(equName);
        }
        return equName;
    }

    // Reads the number in front of the ' mark, 0 if there is none or it does not parse
    private float parseKeepTime(String keepTime) {
        if (keepTime.indexOf("'") == -1) return 0f;
        try {
            return Float.parseFloat(keepTime.substring(0, keepTime.indexOf("'")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0f;
    }
}
