/*
 * Shows the result screen after a rent renewal, a repayment or a delay payment. initData reads
 * page_type and order_id from the launching intent and builds a PayResultAdapter for that page
 * type. It then sets the titles and asks PayResultPresenter for the matching result, using the
 * session token as the customer id. The presenter answers through showPayResult, which reveals the
 * two detail blocks that initView hid and fills the device list and the money fields. Closing the
 * screen posts a refresh_rent_order_detail event.
 */
package com.dranevel.yuanwang.ui.device_rent.rentpayresult;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.RentPaySuccBean;
import com.dranevel.yuanwang.widget.MyRecyclerView;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;
import session.UserSession;

public class PayResultActivity extends BaseActivity<PayResultPresenter> implements PayResultView {
    private PayResultAdapter adapter;

    @BindView(R.id.lin_account_detail)
    LinearLayout linAccountDetail;

    @BindView(R.id.lin_package_detail)
    LinearLayout linPackageDetail;

    @BindView(R.id.mrv_dev_list)
    MyRecyclerView mrvDevList;
    /**
     * -1 marks a missing page type; initData finishes the activity when the intent supplies none.
     */
    private int pageType = -1;
    private String userId;
    private String orderId;

    @BindView(R.id.tv_account_money)
    TextView tvAccountMoney;

    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;

    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected PayResultPresenter createPresenter() {
        return new PayResultPresenter(this);
    }

    @Override
    public void showInfo(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showPayResult(RentPaySuccBean.ContentBean bean) {
        this.linPackageDetail.setVisibility(View.VISIBLE);
        this.linAccountDetail.setVisibility(View.VISIBLE);
        // initData creates the adapter before it sends any request, so the adapter exists by the
        // time a result arrives here.
        this.adapter.setDataList( bean.getPay_list());
        // Amounts are shown as a yuan sign followed by the value's string form; for example, a
        // pay_money of 12.50 becomes ￥12.50.
        this.tvPayMoney.setText(String.format("￥%s", bean.getPay_money()));
        this.tvAccountMoney.setText(String.format("￥%s", bean.getAccount_money()));
    }

    @Override
    protected void initView() {
        setupToolbar("支付成功", true, false, null);
        this.linPackageDetail.setVisibility(View.GONE);
        this.linAccountDetail.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // Missing extras default to -1 for the type and to null for the order id; a null order
            // id is still passed to the presenter.
            this.pageType = getIntent().getIntExtra("page_type", -1);
            this.orderId = getIntent().getStringExtra("order_id");
        }
        if (this.pageType == -1) {
            ToastUtils.showShort("参数错误");
            finish();
            return;
        }
        this.adapter = new PayResultAdapter(this.pageType);
        this.mrvDevList.setLayoutManager(new LinearLayoutManager(this));
        this.mrvDevList.setAdapter(this.adapter);
        this.userId = UserSession.getUserToken();
        // Types 1 and 3 share the renewal titles but call different presenter methods. Any value
        // other than 1, 2, 3 or -1 sets no title and sends no request, so the detail blocks stay
        // hidden.
        switch (this.pageType) {
            case 1:
                this.tvTitle.setText("续费成功");
                this.tvDetailTitle.setText("续费详情");
                this.presenter.loadRenewResult(this.userId, this.orderId);
                return;
            case 2:
                this.tvTitle.setText("还款成功");
                this.tvDetailTitle.setText("还款详情");
                this.presenter.loadRepayResult(this.userId, this.orderId);
                return;
            case 3:
                this.tvTitle.setText("续费成功");
                this.tvDetailTitle.setText("续费详情");
                this.presenter.loadDelayResult(this.userId, this.orderId);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onDestroy() {
        // The event is posted before super.onDestroy, so listeners reload the order detail
        // whenever this screen closes, whether or not a result was loaded.
        EventMessage eventMessage = new EventMessage();
        eventMessage.type = "refresh_rent_order_detail";
        EventBus.getDefault().post(eventMessage);
        super.onDestroy();
    }
}
