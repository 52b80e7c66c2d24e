/*
 * RecyclerView holder that binds its ButterKnife-annotated fields to the row view when it is
 * constructed.
 */
package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Row holder whose @BindView fields are bound from the row view.
 */
public class BaseViewHolder2 extends RecyclerView.ViewHolder {

    public BaseViewHolder2(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The generic return spares the caller a cast; a wrong V fails with ClassCastException where
     * the result is assigned.
     */
    public <V extends View> V findView(int id) {
        return itemView.findViewById(id);
    }
}
