/*
 * Shows the rent-management dashboard. On first load and on each pull-to-refresh it reads the
 * session token and stored user id, asks RentManagePresenter for summary data, and fills the
 * customer and device counts plus a flipping banner of alarm texts through showOverview. Tapping a
 * tile opens DeviceActivity, ContractActivity, CustomerActivity or WarnActivity, and two of these
 * pass a rent_status extra. Presenter errors arrive in showError, which also ends the refresh
 * spinner. Banner flipping follows the lifecycle: it starts in onResume and after new data, and
 * stops in onStop, in onDestroy and before a refresh.
 */
package com.dranevel.yuanwang.ui.rentmanagement;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import banner.OnBannerItemClickListener;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.CtrCenterBean;
import com.dranevel.yuanwang.ui.rentmanagement.contract.ContractActivity;
import com.dranevel.yuanwang.ui.rentmanagement.customer.CustomerActivity;
import com.dranevel.yuanwang.ui.rentmanagement.device.DeviceActivity;
import com.dranevel.yuanwang.ui.rentmanagement.warn.WarnActivity;
import com.dranevel.yuanwang.widget.VerticalRefreshLayout;
import com.dranevel.yuanwang.widget.textbanner.TextBannerView;

import java.util.ArrayList;
import java.util.List;

import session.UserSession;

public class RentManageActivity extends BaseActivity<RentManagePresenter> implements View.OnClickListener, RentManageView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.lin_devices)
    LinearLayout linDevices;

    @BindView(R.id.tbv_scan)
    TextBannerView tbvScan;

    @BindView(R.id.tv_rent_customer_num)
    TextView tvRentCustomerNum;

    @BindView(R.id.tv_all_device_num)
    TextView tvAllDeviceNum;

    @BindView(R.id.tv_overdue_num)
    TextView tvOverdueNum;

    @BindView(R.id.tv_free_num)
    TextView tvFreeNum;

    @BindView(R.id.tv_unusual_num)
    TextView tvUnusualNum;

    @BindView(R.id.lin_contract)
    LinearLayout linContract;

    @BindView(R.id.vrl)
    VerticalRefreshLayout vrl;

    @BindView(R.id.lin_rent_customer)
    LinearLayout linRentCustomer;

    @BindView(R.id.lin_all_device)
    LinearLayout linAllDevice;

    @BindView(R.id.lin_overdue)
    LinearLayout linOverdue;

    @BindView(R.id.lin_free)
    LinearLayout linFree;

    @BindView(R.id.lin_unusual)
    LinearLayout linUnusual;

    @BindView(R.id.lin_scan)
    LinearLayout linScan;

    @BindView(R.id.tv_no_warn)
    TextView tvNoWarn;

    /**
     * Holds the latest alarm texts from the server. showOverview replaces this list on every
     * response and never leaves it null, so its size check there cannot hit null.
     */
    private List<String> alarmDescs = new ArrayList<>();

    /**
     * Both values are read again from UserSession and SPUtils on every load in onRetry, so a
     * refresh sends the current session values, not ones cached at start.
     */
    private String userId, token;

    @Override
    public void showError(String message) {
        super.showError(message);
        // Besides showOverview, this is the only place that ends the pull-to-refresh spinner, so
        // without it a failed load would leave the spinner running.
        vrl.setRefreshing(false);
    }

    /**
     * Shared by the first load in initData, by onRefresh and by the base class retry hook. Each
     * call fetches fresh credentials before asking the presenter.
     */
    @Override
    protected void onRetry() {
        token = UserSession.getUserToken();
        userId = SPUtils.getInstance().getString("user_id");
        presenter.loadCenterData(token, userId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rent_manage;
    }

    @Override
    protected void initView() {
        setupToolbar("租赁管理", true, false, null);

        linDevices.setOnClickListener(this);
        linContract.setOnClickListener(this);
        linRentCustomer.setOnClickListener(this);
        linAllDevice.setOnClickListener(this);
        linFree.setOnClickListener(this);
        linOverdue.setOnClickListener(this);
        linUnusual.setOnClickListener(this);
        linScan.setOnClickListener(this);
        // Pulling down calls onRefresh on this activity.
        vrl.setOnRefreshListener(this);

        // Every banner item opens the alarm list, and the tapped text and position are ignored.
        tbvScan.setItemOnClickListener(new OnBannerItemClickListener() {
            @Override
            public void onItemClick(String item, int position) {
                startActivity(new Intent(RentManageActivity.this, WarnActivity.class));
            }
        });
    }

    @Override
    protected void initData() {
        onRetry();
    }

    @Override
    public void onClick(View v) {
        // lin_devices and lin_all_device both open DeviceActivity unfiltered, and lin_overdue and
        // lin_free open it with rent_status 2 and 0. lin_unusual and lin_scan open WarnActivity,
        // as the banner does.
        switch (v.getId()) {
            case R.id.lin_devices:
            {
                Intent deviceIntent = new Intent(RentManageActivity.this, DeviceActivity.class);
                startActivity(deviceIntent);
                break;
            }
            case R.id.lin_contract:
            {
                Intent contractIntent = new Intent(RentManageActivity.this, ContractActivity.class);
                startActivity(contractIntent);
                break;
            }
            case R.id.lin_rent_customer:
            {
                Intent customerIntent = new Intent(RentManageActivity.this, CustomerActivity.class);
                startActivity(customerIntent);
                break;
            }
            case R.id.lin_all_device:
            {
                Intent deviceIntent = new Intent(RentManageActivity.this, DeviceActivity.class);
                startActivity(deviceIntent);
                break;
            }
            case R.id.lin_overdue:
            {
                Intent overdueIntent = new Intent(RentManageActivity.this, DeviceActivity.class);
                overdueIntent.putExtra("rent_status", 2);
                startActivity(overdueIntent);
                break;
            }
            case R.id.lin_free:
            {
                Intent freeIntent = new Intent(RentManageActivity.this, DeviceActivity.class);
                freeIntent.putExtra("rent_status", 0);
                startActivity(freeIntent);
                break;
            }
            case R.id.lin_unusual:
            {
                Intent warnIntent = new Intent(RentManageActivity.this, WarnActivity.class);
                startActivity(warnIntent);
                break;
            }
            case R.id.lin_scan:
            {
                Intent warnIntent = new Intent(RentManageActivity.this, WarnActivity.class);
                startActivity(warnIntent);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the banner and removes the "JWD" entry from shared preferences when this screen is
        // destroyed.
        tbvScan.stopFlipping();
        SPUtils.getInstance().remove("JWD");
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Restarts the banner each time the screen comes back into view. onStop halts it, so it
        // does not flip while hidden.
        tbvScan.startFlipping();
        super.onResume();
    }

    @Override
    protected void onStop() {
        tbvScan.stopFlipping();
        super.onStop();
    }

    @Override
    public void showOverview(CtrCenterBean.Content overview) {
        // A successful response ends the pull-to-refresh spinner.
        vrl.setRefreshing(false);
        tvRentCustomerNum.setText("租赁客户数：" + overview.getRent_cust_nums());
        // The device counts are shown as the raw strings from the server. Only the customer count
        // gets a label prefix.
        tvAllDeviceNum.setText(overview.getTotal_equ_nums());
        tvOverdueNum.setText(overview.getExp_equ_nums());
        tvFreeNum.setText(overview.getFree_equ_nums());
        tvUnusualNum.setText(overview.getUnusual_equ_nums());

        // This is an exact string match: "0" gives black text, and any other value, such as "3",
        // "00" or null, gives red.
        int color = "0".equals(overview.getUnusual_equ_nums()) ? R.color.black : R.color.red_main;
        tvUnusualNum.setTextColor(getColor(color));

        // A missing alarm list becomes an empty one, so the branch below hides the banner and
        // shows the no-warning text.
        if (overview.getAlern_desc() != null)
            alarmDescs = overview.getAlern_desc();
        else
            alarmDescs = new ArrayList<>();
        if (alarmDescs.size() == 0) {
            tbvScan.setVisibility(View.GONE);
            tvNoWarn.setVisibility(View.VISIBLE);
        } else {
            tbvScan.setVisibility(View.VISIBLE);
            tvNoWarn.setVisibility(View.GONE);
            Drawable leftDrawable = getResources().getDrawable(R.drawable.ic_rent_warn, null);
            // Loads the texts with the warning icon on each item and restarts the flipping that
            // onRefresh stopped before the reload.
            tbvScan.setDataWithIcon(alarmDescs, leftDrawable, 6, 3);
            tbvScan.startFlipping();
        }
    }

    @Override
    public void onRefresh() {
        // The banner stays stopped during the reload. showOverview starts it again only when
        // alarms exist.
        tbvScan.stopFlipping();
        onRetry();
    }

    @Override
    protected RentManagePresenter createPresenter() {
        return new RentManagePresenter(this);
    }

}
