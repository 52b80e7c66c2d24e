/*
 * Generic RecyclerView adapter that keeps the rows in its own list and leaves three things to
 * subclasses: the row layout id, how the holder is built and how a row is bound.
 * onCreateViewHolder inflates getItemLayoutId() into the parent without attaching it and passes
 * the view to createViewHolder. onBindViewHolder installs a tap handler and then calls
 * bindViewHolder with the whole list. setDataList, addData and clear change that list and then
 * redraw every row.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over its own copy of the rows: each row is inflated from getItemLayoutId(), wrapped
 * by createViewHolder and filled by bindViewHolder. A set OnItemClickListener hears row taps.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder2> {

    public interface OnItemClickListener {
        void onItemClick(int viewType, int position);
    }

    protected Context context;
    protected List<T> dataList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public abstract int getItemLayoutId();

    public abstract BaseViewHolder2 createViewHolder(View view);

    public abstract void bindViewHolder(BaseViewHolder2 holder, int position, List<T> list);

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context comes from the parent that asks for a holder, so getContext returns null
        // until the first row has been created.
        context = parent.getContext();
        return createViewHolder(LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder2 holder, int position) {
        // The listener field is read at tap time, so a listener set after binding still hears
        // taps. The position is read from the holder at tap time because the bound position can be
        // stale after rows change.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(getItemViewType(holder.getAdapterPosition()), holder.getAdapterPosition());
            }
        });
        // Subclasses get the full list plus the index and are expected to pick their row
        // themselves.
        bindViewHolder(holder, position, dataList);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public Context getContext() {
        return context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public List<T> getDataList() {
        return dataList;
    }

    /** Replaces the rows with a copy of list. */
    public void setDataList(List<T> list) {
        dataList.clear();
        // Elements are copied into the adapter's own list, so later changes to the caller's list
        // do not show until set again; a null list throws from addAll.
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }
}
