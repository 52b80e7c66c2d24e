/*
 * Shows a paged list of rental orders filtered by one rental type, requesting pages through
 * RentOrderPresenter and showing them with RentOrderAdapter. Both onRefresh and onLoadMore set the
 * paging state and then call onRetry, which sends the request. The refreshing and loadingMore
 * flags and pageNum are shared state. showRentOrders reads them to decide whether to replace or
 * append the list, and showInfo reads them to undo a failed load-more. Tapping an order card or
 * one of its equipment rows opens the detail screen for that order.
 */
package com.dranevel.yuanwang.ui.device_rent.order;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.ApiResult;
import com.dranevel.yuanwang.base.mvp.LazyLoadFragment;
import com.dranevel.yuanwang.bean.RentOrderListBean;
import com.dranevel.yuanwang.ui.device_rent.DeviceRentActivity;
import com.dranevel.yuanwang.ui.device_rent.orderdetail.RentOrderDetailActivity;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import config.PageConfig;
import adapter.BaseRecyclerAdapter;
import session.UserSession;

import java.util.ArrayList;
import java.util.List;

import me.xdj.view.SimpleMultiStateView;

public class RentOrdeFragment extends LazyLoadFragment<RentOrderPresenter> implements RentOrderView, MultiRecycleView.OnMultiRecycleViewListener {
    @BindView(R.id.recycler_view)
    MultiRecycleView mrv;
    @BindView(R.id.state_view)
    SimpleMultiStateView smsv;
    /**
     * Read from the arguments in initData, defaulting to 0. In onRetry, 0 means no type filter is
     * sent.
     */
    private int rentType;
    private String companyId;
    private String userId;
    /**
     * The list the adapter shows. A refresh replaces it and a load-more appends to it. Click
     * positions from both listeners index into it.
     */
    List<RentOrderListBean.ContentBean> rentOrders = new ArrayList<>();
    /**
     * Starts true so that the first result after lazyLoad is handled as a refresh: the list is
     * replaced and the content or empty state is chosen.
     */
    private boolean refreshing = true;
    private boolean loadingMore = false;
    private Integer pageNum = 1;
    private Integer pageSize = PageConfig.DEFAULT_PAGE_SIZE;
    private RentOrderAdapter adapter;
    /**
     * The type is stored under "rentType", the same key initData reads back.
     */
    public static RentOrdeFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("rentType", type);
        RentOrdeFragment fragment = new RentOrdeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected RentOrderPresenter createPresenter() {
        // Also stores the presenter in the inherited field, which onRetry uses.
        return presenter = new RentOrderPresenter(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.base_fragment_mrv;
    }
    @Override
    public void onLoadMore() {
        // The page number goes up before the request. If the request fails, showInfo takes it back
        // down, so the next load-more asks for the same page again.
        pageNum++;
        refreshing = false;
        loadingMore = true;
        onRetry();
    }
    @Override
    public void showInfo(String msg) {
        ToastUtils.showShort(msg);
        // A running pull-to-refresh is stopped here, and a pending load-more is stopped with its
        // page handed back; the message is shown either way.
        if(mrv.isRefreshing()) {
            mrv.stopRefresh();
        }
        if(loadingMore) {
            loadingMore = false;
            pageNum--;
            mrv.stopLoadMore();
        }
    }
    @Override
    protected void onRetry() {
        // A rentType of 0 sends a null type, and any other value is sent as text. For example,
        // rentType 2 sends "2".
        presenter.requestRentOrders(companyId,userId,rentType==0?null:String.valueOf(rentType),pageNum,pageSize);
    }
    @Override
    public void showRentOrders(List<RentOrderListBean.ContentBean> rentOrders,String contactMsg) {
        if(getActivity()!=null) {
            ((DeviceRentActivity) getActivity()).setServiceInfo(contactMsg);
        }
        // A null page is treated as empty, so the size checks below still work and a refresh shows
        // the empty state.
        if(rentOrders==null)rentOrders=new ArrayList<>();
        if(refreshing){
            mrv.setLoadMoreable(true);
            this.rentOrders = rentOrders;
            // 10001 = content state, 10003 = empty state
            if(this.rentOrders.size() > 0){
                smsv.setViewState(10001);
            }else{
                smsv.setViewState(10003);
            }
            mrv.stopRefresh();
        }else{
            // A load-more always shows the content state, even when the new page is empty.
            smsv.setViewState(10001);
            this.rentOrders.addAll(rentOrders);
            loadingMore = false;
            mrv.stopLoadMore();
        }
        // A page shorter than PageConfig.DEFAULT_PAGE_SIZE is taken as the last one. With a page size of
        // 10, a page of 7 rows stops further load-more.
        if(rentOrders.size() < PageConfig.DEFAULT_PAGE_SIZE ){
            mrv.setLoadMoreable(false);
        }
        adapter.setDataList(this.rentOrders);
    }

    @Override
    protected void initView() {
        // The company id sent with each request is the session's user token, and the user id comes
        // from stored preferences.
        companyId= UserSession.getUserToken();
        userId= SPUtils.getInstance().getString("user_id");
    }

    @Override
    public void onRefresh() {
        // Resets to the first page and clears any pending load-more, so the next result replaces
        // the list.
        pageNum = 1;
        refreshing = true;
        loadingMore = false;
        onRetry();
    }
    @Override
    public void lazyLoad() {
        onRetry();
    }
    @Override
    public void hideLoading() {}
    @Override
    public void showLoadingDialog() {}
    @Override
    protected void initData() {
        if(getArguments()!=null){
            rentType=getArguments().getInt("rentType",0);
        }
        setupMultiStateView(smsv);
        mrv.setOnMutilRecyclerViewListener(this);
        adapter=new RentOrderAdapter();
        mrv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int itemViewType, int position) {
                // The position indexes this.rentOrders, the same list most recently given to the
                // adapter.
                String orderId = rentOrders.get(position).getZl_order_id();
                Intent intent = new Intent(context, RentOrderDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("zl_order_id", orderId);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // The adapter reports the position of the enclosing order, not of the equipment row, so
        // this listener opens that order's detail screen.
        adapter.setOnEquipmentClickListener(position -> {
            String orderId = rentOrders.get(position).getZl_order_id();
            Intent intent = new Intent(context, RentOrderDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("zl_order_id", orderId);
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    @Override
    public void showErrorResult(ApiResult tRequestBean) {

    }
}
