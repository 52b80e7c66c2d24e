/*
 * A razerdp BasePopupWindow whose content is a white ListView of strings; clicking a row reports
 * its position to an ItemSelectListener. The constructor builds the list through
 * onCreateContentView, setItems installs a fresh adapter and click handler, and setItemTextSize
 * changes the text size for rows bound afterwards.
 */
package com.dranevel.yuanwang.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import razerdp.basepopup.BasePopupWindow;

public class BasePopupTool extends BasePopupWindow {
    private ItemSelectListener itemSelectListener;
    protected ListView listView;
    /**
     * Zero keeps the default size of the row layout; only positive values are applied.
     */
    private float itemTextSize;
    public BasePopupTool(Context context) {
        super(context);
        setContentView(onCreateContentView());
    }

    // 弹窗内容：白色背景的列表
    public View onCreateContentView() {
        listView = new ListView(getContext());
        listView.setBackgroundColor(0xFFFFFFFF);
        return listView;
    }

    /**
     * listView is assigned only in onCreateContentView(), which the constructor runs.
     */
    public void setItems(String[] items) {
        // A new adapter on each call replaces any earlier items entirely.
        ItemAdapter<String> itemAdapter = new ItemAdapter<>(getContext(), android.R.layout.simple_list_item_1, items);
        listView.setAdapter(itemAdapter);
        // The listener is read at click time, so setOnItemSelectListener may be called before or
        // after setItems.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemSelectListener != null) {
                    itemSelectListener.onItemSelected(position);
                }
            }
        });
    }

    public void setOnItemSelectListener(ItemSelectListener listener){
        itemSelectListener = listener;
    }

    /**
     * Read in getView, so it affects only rows bound after this call; rows already shown keep
     * their size until they are rebound.
     */
    public void setItemTextSize(float itemTextSize) {
        this.itemTextSize = itemTextSize;
    }

    /**
     * Binds each string into the platform simple_list_item_1 row, setting dark grey text and the
     * optional size on every bind.
     */
    private class ItemAdapter<T> extends ArrayAdapter<String> {
        public ItemAdapter(@NonNull Context context, int resource, @NonNull String[] objects) {
            super(context, resource, objects);
        }

        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            String item = getItem(position);
            // A recycled row is reused as is; a new row is inflated only when none is offered.
            if (null == convertView) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
            }
            TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
            textView.setTextColor(Color.parseColor("#333333"));
            if (itemTextSize > 0) textView.setTextSize(itemTextSize);
            textView.setText(item);
            return convertView;
        }
    }

    /**
     * Receives the zero-based adapter position of the clicked row.
     */
    public interface ItemSelectListener{
        void onItemSelected(int position);
    }
}
