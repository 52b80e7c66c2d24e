// Stand-in for me.xdj.view.SimpleMultiStateView of the xdj MultiStateView library (not served on Maven Central).
package me.xdj.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.dranevel.yuanwang.R;

/**
 * MultiStateView with loading, empty and fail layouts set up front: app:msv_loadingView,
 * app:msv_emptyView, app:msv_failView, else plain ones (empty and fail have btn_retry, empty tv_empty).
 */
public class SimpleMultiStateView extends MultiStateView {

    public SimpleMultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleMultiStateView);
        addViewForStatus(STATE_LOADING, a.getResourceId(R.styleable.SimpleMultiStateView_msv_loadingView, R.layout.msv_view_loading));
        addViewForStatus(STATE_EMPTY, a.getResourceId(R.styleable.SimpleMultiStateView_msv_emptyView, R.layout.msv_view_empty));
        addViewForStatus(STATE_FAIL, a.getResourceId(R.styleable.SimpleMultiStateView_msv_failView, R.layout.view_load_error));
        a.recycle();
    }
}
