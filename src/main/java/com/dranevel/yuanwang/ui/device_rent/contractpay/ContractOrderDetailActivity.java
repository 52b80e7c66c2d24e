/*
 * Shows an installment contract's repayment summary and entry list, and lets the user pay the
 * outstanding amount. initData reads the contract number and order id from the intent, sets up the
 * list and asks the presenter to load. The presenter answers through showOrderDetail, which fills
 * the summary views and passes the entries to ContractOrderDetailAdapter. The submit button opens
 * a confirmation popup configured in initView, and its OK button sends payRent; on success
 * showPayResult opens PayResultActivity. Payment reuses the ids cached by initData, so it relies
 * on initData having completed.
 */
package com.dranevel.yuanwang.ui.device_rent.contractpay;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.ContractOrderDetailBean;
import com.dranevel.yuanwang.bean.RentPayBean;
import com.dranevel.yuanwang.ui.device_rent.rentpayresult.PayResultActivity;
import com.dranevel.yuanwang.widget.MyRecyclerView;

import java.util.List;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;
import session.UserSession;
import util.ClickGuard;

public class ContractOrderDetailActivity extends BaseActivity<ContractOrderDetailPresenter> implements ContractOrderDetailView {
    @BindView(R.id.tv_need_pay)
    TextView tvNeedPay;
    @BindView(R.id.tv_equ_nums)
    TextView tvEquNums;
    @BindView(R.id.tv_all_qishu)
    TextView tvAllQishu;
    @BindView(R.id.tv_all_fenqi_money)
    TextView tvAllFenqiMoney;
    @BindView(R.id.tv_over_fenqi_money)
    TextView tvOverFenqiMoney;
    @BindView(R.id.tv_rest)
    TextView tvRest;
    @BindView(R.id.iv_rest)
    ImageView ivRest;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.mrv_list)
    MyRecyclerView mrvList;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_dev_nums)
    TextView tvDevNums;
    @BindView(R.id.tv_account_money)
    TextView tvAccountMoney;
    @BindView(R.id.lin_submit_button)
    LinearLayout linSubmitButton;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Read from the launching intent in initData and sent unchanged, with userId, in both the
     * detail request and the payment request.
     */
    private String contractNumber;
    private String orderId;
    private String userId;

    private ContractOrderDetailAdapter adapter;
    /**
     * popupBuilder is configured once; popup holds the instance last returned by show() and is
     * what the dialog's buttons dismiss, so it stays null until the submit button is tapped.
     */
    private QuickPopupBuilder popupBuilder;
    private QuickPopup popup;

    @Override
    protected ContractOrderDetailPresenter createPresenter() {
        return new ContractOrderDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_order_detail;
    }

    @Override
    public void showInfo(String info) {
        ToastUtils.showShort(info);
    }

    @Override
    protected void initView() {
        setupToolbar("分期详情", true, false, null);
        // Setting both max and min fixes the dialog at 80% of screen width. On a 1080 px screen,
        // 1080 * 8 / 10 gives 864 px; the multiplication runs first, so integer division does not
        // truncate 8/10 to 0.
        popupBuilder = QuickPopupBuilder.with(this)
                .contentView(R.layout.item_popup_dialog)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .maxWidth(ScreenUtils.getScreenWidth() * 8 / 10)
                        .minWidth(ScreenUtils.getScreenWidth() * 8 / 10)
                        .withShowAnimation(AnimationUtils.loadAnimation(this, R.anim.dialog_enter_anim))
                        .withDismissAnimation(AnimationUtils.loadAnimation(this, R.anim.dialog_out_anim))
                        .withClick(R.id.tv_dialog_cancel, view -> popup.dismiss())
                        .withClick(R.id.tv_dialog_ok, view -> {
                            //防止重复点击
                            if (ClickGuard.isFastClick()) return;
                            // The handlers read the popup field when tapped, so they act on the
                            // dialog that onViewClicked showed last.
                            presenter.payRent(userId, orderId, contractNumber);
                            popup.dismiss();
                        })
                );
    }

    @Override
    protected void initData() {
        // Both extras are required. If either fails the StringUtils.isEmpty check, the screen closes before the
        // list or any request is set up.
        contractNumber = getIntent().getStringExtra("ht_number");
        orderId = getIntent().getStringExtra("order_id");
        if (StringUtils.isEmpty(contractNumber) || StringUtils.isEmpty(orderId)) {
            ToastUtils.showShort("参数错误");
            finish();
            return;
        }
        userId = UserSession.getUserToken();
        mrvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContractOrderDetailAdapter();
        mrvList.setAdapter(adapter);
        // The reply arrives later through showOrderDetail, or through showInfo, showLoading or
        // showError.
        presenter.loadOrderDetail(userId, orderId, contractNumber);
    }

    @Override
    public void showOrderDetail(ContractOrderDetailBean.ContentBean bean) {
        // Only a positive need_pay_money shows the amount and the submit bar; zero or a negative
        // amount hides the bar and disables the button.
        double needPayMoney = bean.getNeed_pay_money(); //剩余未交的钱;
        int allQishu = bean.getAll_qishu();  //总计期数;
        int overQishu = bean.getOver_qishu(); //总共完成期数;
        if (needPayMoney > 0) {
            tvNeedPay.setText(String.format("%.2f", needPayMoney));
            tvTotalPrice.setText(String.format("%.2f", needPayMoney));
            tvDevNums.setText(String.format("共%s台", bean.getEqu_nums()));
            tvAccountMoney.setText(String.format("￥%s", bean.getAccount_money()));
            linSubmitButton.setVisibility(View.VISIBLE);
            btnSubmit.setEnabled(true);
        } else {
            tvNeedPay.setText("本期已还清");
            linSubmitButton.setVisibility(View.GONE);
            btnSubmit.setEnabled(false);
        }
        // Runs after the branch above and can overwrite tvNeedPay. Example: all_qishu 12 and
        // over_qishu 5 puts 7 in tvRest, while 12 and 12, a total of 0, or a negative completed
        // count shows the finished state whatever need_pay_money is.
        if (allQishu <= 0 || overQishu < 0 || allQishu <= overQishu) {
            ivRest.setImageResource(R.mipmap.ic_finished);
            tvRest.setText("已还清");
            tvNeedPay.setText("账单已还清");
        } else {
            ivRest.setImageResource(R.mipmap.ic_surplus);
            tvRest.setText(String.format("%s期待还", allQishu - overQishu));
        }
        tvEquNums.setText(String.format("%s台", bean.getEqu_nums()));
        tvAllQishu.setText(String.format("%s期", allQishu));
        tvAllFenqiMoney.setText(String.format("%.2f元", bean.getAll_fenqi_money()));
        tvOverFenqiMoney.setText(String.format("%.2f元", bean.getOver_fenqi_money()));
        List<ContractOrderDetailBean.ContentBean.FqDataBean> fqData = bean.getFq_data();
        // With null or empty fq_data, the icon and text set above are hidden and the adapter keeps
        // whatever list it already had.
        if (fqData != null && fqData.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            ivRest.setVisibility(View.VISIBLE);
            tvRest.setVisibility(View.VISIBLE);
            adapter.setDataList(fqData);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
            ivRest.setVisibility(View.GONE);
            tvRest.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_submit) {
            // The labels are set on the instance returned by show(), which is the same one the
            // dialog's handlers dismiss.
            popup = popupBuilder.show();
            ((TextView) popup.findViewById(R.id.tv_dialog_title)).setText("是否确认还款？");
            ((TextView) popup.findViewById(R.id.tv_dialog_title)).setGravity(Gravity.CENTER);
            ((TextView) popup.findViewById(R.id.tv_dialog_cancel)).setText("取消");
            ((TextView) popup.findViewById(R.id.tv_dialog_ok)).setText("确认还款");
        }
    }

    @Override
    public void showPayResult(RentPayBean.ContentBean bean) {
        Intent intent = new Intent(this, PayResultActivity.class);
        Bundle bundle = new Bundle();
        // PayResultActivity gets page_type 2 and the bill id from the payment response, not this
        // screen's order id; finish() drops this screen from the back stack.
        bundle.putInt("page_type", 2);
        bundle.putString("order_id", bean.getPaybill_order_id());
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }
}
