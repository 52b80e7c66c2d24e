/*
 * ArrayAdapter that shows each string as one line in the platform's single-text row layout.
 */
package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * One text row per item, for CustomPopup's drop-down list.
 */
public class ItemAdapter extends ArrayAdapter<String> {
    public ItemAdapter(Context context, List<String> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }
}
