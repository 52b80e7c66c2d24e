/*
 * Fills each rent device row: code, in-use or free label, overdue and unusual badges, contract
 * number, customer and warning line. A flag counts as set only when it equals 1, and an empty
 * contract number or customer reads "无".
 */
package com.dranevel.yuanwang.ui.rentmanagement.device;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.RentDeviceBean;

import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

/**
 * @Description : 设备管理-Adapter
 */
public class DeviceAdapter extends BaseRecyclerAdapter<RentDeviceBean.Content> {

    @Override
    public void bindViewHolder(BaseViewHolder2 holder, int position, List<RentDeviceBean.Content> list) {
        RentDeviceBean.Content device = list.get(position);
        ((TextView) holder.findView(R.id.tv_device_code)).setText(String.format("设备编号：%s", device.getEqu_code()));
        ((TextView) holder.findView(R.id.rtv_using)).setText(device.getIs_using() == 1 ? "使用中" : "空闲");
        // Visibility is set both ways because a reused row may still show a badge from an earlier
        // device.
        holder.findView(R.id.rtv_exp).setVisibility(device.getIs_exp() == 1 ? View.VISIBLE : View.GONE);
        holder.findView(R.id.rtv_unusual_num).setVisibility(device.getIs_unusual() == 1 ? View.VISIBLE : View.GONE);
        ((TextView) holder.findView(R.id.tv_ht_num)).setText(String.format("合同号：%s", StringUtils.isEmpty(device.getHt_number()) ? "无" : device.getHt_number()));
        ((TextView) holder.findView(R.id.tv_custom_name)).setText(String.format("客户：%s", StringUtils.isEmpty(device.getNickname()) ? "无" : device.getNickname()));
        TextView tips = holder.findView(R.id.tv_tips);
        // The warning line is hidden when the message is empty, but its text is still set so a
        // reused row never keeps an old warning.
        tips.setVisibility(StringUtils.isEmpty(device.getWarn_msg()) ? View.GONE : View.VISIBLE);
        tips.setText(device.getWarn_msg());
    }

    @Override
    public BaseViewHolder2 createViewHolder(View view) {
        return new BaseViewHolder2(view);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rent_device;
    }
}
