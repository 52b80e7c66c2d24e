/*
 * RecyclerView adapter that lists the per-device results of a pattern send from the list handed to
 * setData. Each row is inflated from item_pattern_detail, and its two text views are looked up
 * once per holder and reused on every bind.
 */
package adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.PatternTransmitDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per device of a pattern send: device name, then the failure message if there is one,
 * else "发送中" for status "0" and "已完成" for any other.
 */
public class PatternAdapter extends RecyclerView.Adapter<PatternAdapter.ViewHolder> {
    private List<PatternTransmitDetailBean.ContentBean> data = new ArrayList<>();

    public void setData(List<PatternTransmitDetailBean.ContentBean> data) {
        // The list is held, not copied, so later changes made by the caller only show after
        // another notify; a null list would throw in getItemCount.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pattern_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PatternTransmitDetailBean.ContentBean bean = data.get(position);
        holder.nameText.setText(bean.getDev_name());
        // A non-empty fail_msg wins over status. Status "0" with an empty fail_msg shows 发送中, and
        // status "1" shows 已完成. A null status also shows 已完成, because "0".equals(null) is false.
        holder.statusText.setText(!TextUtils.isEmpty(bean.getFail_msg()) ? bean.getFail_msg()
                : "0".equals(bean.getStatus()) ? "发送中" : "已完成");
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Both text views are found once here, so binding never searches the view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView statusText;

        ViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tv_dev_name);
            statusText = view.findViewById(R.id.tv_status);
        }
    }
}
