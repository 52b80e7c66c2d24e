/*
 * ArrayAdapter over workshop or group entries that reuses the platform's one-line text row and
 * shows each entry's title in it.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dranevel.yuanwang.bean.DeviceGroupsBean;

import java.util.List;

/**
 * One row per workshop or group, showing its title.
 */
public class DeviceGroupAdapter extends ArrayAdapter<DeviceGroupsBean.ContentBean> {
    public DeviceGroupAdapter(Context context, List<DeviceGroupsBean.ContentBean> groups) {
        super(context, android.R.layout.simple_list_item_1, groups);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because the root of simple_list_item_1 is a TextView. The toString() text
        // that super.getView put there is replaced by the title.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getTitle());
        return view;
    }
}
