/*
 * Feeds a list of time-slot strings into a grid, one plain TextView per string in the text_666666
 * color, and reuses cells through a holder kept in the view tag.
 */
package com.dranevel.yuanwang.ui.schedule.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranevel.yuanwang.R;

import java.util.ArrayList;
import java.util.List;

public class ScheduleTimeSlotAdapter extends BaseAdapter{

    private List<String> items;
    private Context context;

    public ScheduleTimeSlotAdapter(Context context) {
        this.context = context;
        // items starts empty and is never replaced, so getCount is 0 until setItems runs.
        items = new ArrayList<>();
    }

    public void setItems(List<String> items) {
        // Copies the entries into the adapter's own list, so later changes to the caller's list
        // stay unseen until setItems runs again; a null argument throws.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TimeSlotViewHolder holder;
        if (view == null) {
            holder = new TimeSlotViewHolder();
            TextView textView = new TextView(context);

            holder.textView = textView;
            view = textView;
            view.setTag(holder);
        } else {
            holder = (TimeSlotViewHolder) view.getTag();
        }

        // Color and text are set in both branches, because a recycled cell still shows its
        // previous slot.
        holder.textView.setTextColor(context.getResources().getColor(R.color.text_666666,null));
        holder.textView.setText(items.get(position));

        return view;
    }

    class TimeSlotViewHolder {

        TextView textView;
    }
}
