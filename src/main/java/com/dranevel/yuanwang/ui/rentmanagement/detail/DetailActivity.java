/*
 * Shows one rental contract and its leased devices. initData reads the contract number and user id
 * from the launching Intent, and onRetry asks DetailPresenter for the details with the current
 * session token. The reply arrives at showContractDetail, which fills the header views and hands
 * the device list to DetailAdapter, or at showError. Both callbacks stop the pull-to-refresh
 * spinner, and pulling to refresh runs onRetry again. Tapping a device row opens LiveMapActivity
 * for that device, using equList, which showContractDetail replaces on every successful load.
 */
package com.dranevel.yuanwang.ui.rentmanagement.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.RentContractDetailBean;
import com.dranevel.yuanwang.ui.rentmanagement.map.LiveMapActivity;
import com.dranevel.yuanwang.widget.MyScrollView;
import com.dranevel.yuanwang.widget.VerticalRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import session.UserSession;

/**
 * Implements DetailView so the presenter can push results back through showContractDetail and the
 * inherited error and loading calls.
 */
public class DetailActivity extends BaseActivity<DetailPresenter> implements DetailView {


    @BindView(R.id.tv_contract_number)
    TextView tvContractNumber;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rel_rent_order_head)
    RelativeLayout relRentOrderHead;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_device_status)
    TextView tvDeviceStatus;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_singer)
    TextView tvSinger;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_contract_start)
    TextView tvContractStart;
    @BindView(R.id.tv_contract_stop)
    TextView tvContractStop;
    @BindView(R.id.myscrollview)
    MyScrollView myscrollview;
    @BindView(R.id.vrl_rent)
    VerticalRefreshLayout vrlRent;
    /**
     * htNumber and userId are set once in initData and reused by every reload and by the row click
     * handler.
     */
    private String htNumber;
    private String userId;
    private DetailAdapter adapter;
    private List<RentContractDetailBean.Content.EquList> equList;
    /**
     * The token is re-read from UserSession on each load rather than being kept from startup.
     */
    private String token;

    @Override
    protected DetailPresenter createPresenter() {
        return new DetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rent_contract_detail;
    }

    @Override
    public void showError(String message) {
        // The base class handles the message first; this override then ends any refresh in
        // progress so a failed pull does not leave the spinner running.
        super.showError(message);
        if (vrlRent.isRefreshing()) {
            vrlRent.setRefreshing(false);
        }
    }

    @Override
    protected void onRetry() {
        token = UserSession.getUserToken();
        // The request is asynchronous: this returns at once, and the result later reaches
        // showContractDetail or showError.
        presenter.loadContractDetail(token, htNumber, userId);
    }

    @Override
    protected void initView() {
        setupToolbar("合同详情", true, false, null);
        //设置刷新
        vrlRent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A manual refresh takes the same path as the first load, including fetching a
                // fresh token.
                onRetry();
            }
        });
        //设备列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and receives rows only when showContractDetail calls
        // setDataList.
        adapter = new DetailAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(DetailActivity.this, LiveMapActivity.class);
                Bundle bundle = new Bundle();
                // enter_type records which case applies: 1 when the tapped device has a warn_id,
                // which is passed along too, and 2 when it has none.
                if (equList.get(position).getWarn_id() != null) {
                    bundle.putInt("enter_type", 1);
                    bundle.putString("warn_id", equList.get(position).getWarn_id());
                } else {
                    bundle.putInt("enter_type", 2);
                }
                // user_id and the tapped device's single code are sent in both cases.
                bundle.putString("user_id", userId);
                bundle.putString("equ_codes", equList.get(position).getEqu_code());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // The extras are read only when an Intent exists; otherwise both fields stay null and the
        // emptiness check below closes the screen.
        if (getIntent() != null) {
            htNumber = getIntent().getStringExtra("ht_number");
            userId = getIntent().getStringExtra("user_id");
        }
        // When either extra is empty, a toast is shown and the screen closes before any
        // request is made. Otherwise the first load starts here.
        if (StringUtils.isEmpty(htNumber) || StringUtils.isEmpty(userId)) {
            ToastUtils.showShort("参数错误");
            finish();
        } else {
            onRetry();
        }
    }

    @Override
    public void showContractDetail(RentContractDetailBean.Content content) {
        // The spinner is cleared on success as in showError, so the refresh ends either way.
        if (vrlRent.isRefreshing()) {
            vrlRent.setRefreshing(false);
        }
        tvContractNumber.setText(content.getHt_number());
        // Order status 1 and 2 each show the badge with their own label and background drawable.
        // Any other value hides the badge.
        switch (content.getOrder_status()) {
            case 1:
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("进行中");
                tvStatus.setBackground(getResources().getDrawable(R.drawable.rent_status_on, null));
                break;
            case 2:
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("已完结");
                tvStatus.setBackground(getResources().getDrawable(R.drawable.rent_status_stop, null));
                break;
            default:
                tvStatus.setVisibility(View.GONE);
                break;
        }
        // Both counts go through %s, so equ_nums 5 and equ_exp_nums 2 give "共计5台 已逾期2台".
        tvDeviceStatus.setText(String.format("共计%s台 已逾期%s台", content.getEqu_nums(), content.getEqu_exp_nums()));
        tvAllPrice.setText(String.format("￥%s", content.getHt_total_money()));
        tvSinger.setText(content.getNickname());
        tvContact.setText(content.getCust_mobile());
        tvContractStart.setText(content.getHt_start_date());
        tvContractStop.setText(content.getHt_stop_date());
        List<RentContractDetailBean.Content.EquList> equ_list = content.getEqu_list();
        // A null list becomes an empty one, so neither the adapter nor the click handler is handed
        // null.
        if (equ_list == null) {
            equ_list = new ArrayList<>();
        }
        // equList and the adapter hold the same list instance, so a position reported by the
        // adapter indexes equList directly.
        equList = equ_list;
        adapter.setDataList(equ_list);
    }


}
