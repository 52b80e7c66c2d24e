/*
 * Shows the rental account balance and a list of recharge options, and starts a WeChat payment for
 * the chosen option. initData asks the presenter for the account. showAccountContent fills the
 * list and preselects the first entry, and taps on the list change the selection and both amount
 * labels. The recharge button opens the pay-way popup. Its second choice checks for the WeChat
 * client and requests pay info, which showPayInfo turns into a WXSignBean for WxPayHelper. The
 * result arrives as a sticky EventBus BaseResp, and on success the screen reloads and posts a
 * "rent_recharge_succ" EventMessage.
 */
package com.dranevel.yuanwang.ui.device_rent.account;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.PayInfoBean;
import com.dranevel.yuanwang.bean.RentAccountBean;
import com.dranevel.yuanwang.bean.WXSignBean;
import com.dranevel.yuanwang.popupwindow.PopPayWayTool;
import com.dranevel.yuanwang.ui.device_rent.accountdetail.AccountDetailActivity;
import com.dranevel.yuanwang.ui.device_rent.voucher.SubmitVoucherActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import adapter.BaseRecyclerAdapter;
import event.EventMessage;
import util.ClickGuard;
import utils.WxPayHelper;
import session.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountActivity extends BaseActivity<AccountPresenter> implements AccountView, PopPayWayTool.PayListener {

    @BindView(R.id.lin_main)
    LinearLayout linMain;
    @BindView(R.id.lin_submit_voucher)
    LinearLayout linSubmitVoucher;
    @BindView(R.id.tv_account_detail)
    TextView tvAccountDetail;
    @BindView(R.id.iv_account_detail)
    ImageView ivAccountDetail;
    @BindView(R.id.tv_account_balances)
    TextView tvAccountBalances;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.btn_reharge)
    TextView btnReharge;
    private AccountChargeAdapter chargeAdapter;
    /**
     * Starts empty and is replaced by showAccountContent. The item-click handler indexes into it,
     * so it must be the same list the adapter displays.
     */
    private List<RentAccountBean.ContentBean.ChargeListBean> chargeList = new ArrayList<>();
    private String token;
    private String userId;
    private PopPayWayTool payPopup;
    /**
     * charge_money of the selected option. It is shown as the amount to pay and passed to
     * loadPayInfo, and it stays null until an option is selected.
     */
    private String selectedMoney;

    @Override
    protected AccountPresenter createPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected void initView() {
        setupToolbar("租赁账户", true, false, null);
        payPopup = PopPayWayTool.getInstance();
        // The button stays disabled until an option is selected, whether by a tap or by the
        // first-item preselection, so selectedMoney is set before any payment starts.
        btnReharge.setEnabled(false);
    }

    @Override
    protected void initData() {
        token = UserSession.getUserToken();
        userId = SPUtils.getInstance().getString("user_id");

        presenter.loadRentAccount(token, userId);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        chargeAdapter = new AccountChargeAdapter();
        recyclerView.setAdapter(chargeAdapter);
        chargeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int viewType, int position) {
                // setSelectedPosition only records the index. notifyDataSetChanged redraws every
                // row, so the old highlight is cleared.
                chargeAdapter.setSelectedPosition(position);
                chargeAdapter.notifyDataSetChanged();
                // The credited amount comes from total_money and the paid amount from
                // charge_money. A total of "110" shows as "实际到账: 110 元".
                tvTotalPrice.setText(String.format("实际到账: %s 元", chargeList.get(position).getTotal_money()));
                selectedMoney = chargeList.get(position).getCharge_money();
                tvPayPrice.setText(String.format("付款金额: %s 元", selectedMoney));
                btnReharge.setEnabled(true);
            }
        });
    }

    @Override
    public void showInfo(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showAccountContent(RentAccountBean.ContentBean contentBean) {
        // With no content, a toast is shown and the screen closes.
        if (contentBean == null) {
            ToastUtils.showShort("数据解析错误");
            finish();
            return;
        }
        tvAccountBalances.setText(String.format("￥%s", contentBean.getAccount_money()));
        List<RentAccountBean.ContentBean.ChargeListBean> tempList = contentBean.getCharge_list();
        // A null option list is treated as empty. The list then shows nothing, and the button
        // keeps the state set in initView.
        if (null == tempList)
            tempList = new ArrayList<>();
        this.chargeList = tempList;
        chargeAdapter.setDataList(tempList);
        // The first option is preselected, so recharging can start without a tap on the list.
        if (chargeList.size() > 0) {
            chargeAdapter.setSelectedPosition(0);
            chargeAdapter.notifyDataSetChanged();
            tvTotalPrice.setText(String.format("实际到账: %s 元", chargeList.get(0).getTotal_money()));
            selectedMoney = chargeList.get(0).getCharge_money();
            tvPayPrice.setText(String.format("付款金额: %s 元", selectedMoney));
            btnReharge.setEnabled(true);

        }

    }

    @Override
    public void showPayInfo(PayInfoBean bean) {
        // Only return code "0000" goes on to payment. "9997" calls showLoading with no toast, and
        // any other code toasts the server's returnInfo.
        if (!"0000".equals(bean.getReturnNo())) {
            if ("9997".equals(bean.getReturnNo())) {
                showLoading();
                return;
            }
            ToastUtils.showShort(bean.getReturnInfo());
            return;
        }
        if (bean.getContent() == null) {
            ToastUtils.showShort("服务器故障，请稍后再试");
            return;
        }
        // Only payType 2 is handled. The appid is also saved in the "pay" preferences, which
        // onDestroy clears.
        if (payType == 2) {
            WXSignBean wxSignBean = new WXSignBean();
            SPUtils.getInstance("pay").put("wx_appid", bean.getContent().getAppid());
            wxSignBean.setAppid(bean.getContent().getAppid());
            wxSignBean.setNoncestr(bean.getContent().getNoncestr());
            wxSignBean.setPackageX(bean.getContent().getPackageX());
            wxSignBean.setPartnerid(bean.getContent().getPartnerid());
            wxSignBean.setPrepayid(bean.getContent().getPrepayid());
            wxSignBean.setSign(bean.getContent().getSign());
            wxSignBean.setTimestamp(bean.getContent().getTimestamp());
            WxPayHelper payHelper = new WxPayHelper(this,wxSignBean);
            payHelper.pay();
        }
    }

    /**
     * Re-running initView and initData disables the button, loads the account again and replaces
     * the adapter, so the selection starts over from the new data.
     */
    private void onRechargeSuccess() {
        initView();
        initData();
        EventMessage msg = new EventMessage();
        msg.type = "rent_recharge_succ";
        EventBus.getDefault().post(msg);
    }


    @Override
    protected void onDestroy() {
        // Clears the whole "pay" preferences file, which includes the wx_appid saved in
        // showPayInfo.
        SPUtils.getInstance("pay").clear();
        if (payPopup.getPopupWindow() != null && payPopup.getPopupWindow().isShowing()) {
            payPopup.getPopupWindow().dismiss();
        }
        payPopup = null;
        super.onDestroy();
    }

    /**
     * Set to 2 in onPaySecond before pay info is requested, so that showPayInfo knows which
     * channel to use. It is 0 until then.
     */
    private int payType;//2微信

    @Override
    public void onPayFirst() {
    }

    @Override
    public void onPaySecond() {
        // The popup is closed before the client check, so it does not stay open when WeChat is
        // missing.
        if (payPopup.getPopupWindow() != null && payPopup.getPopupWindow().isShowing()) {
            payPopup.getPopupWindow().dismiss();
        }
        // When ShareSDK finds no valid WeChat client, no pay-info request is sent.
        if (!ShareSDK.getPlatform(Wechat.NAME).isClientValid()) {
            ToastUtils.showShort("您还没有安装微信客户端");
            return;
        }
        payType = 2;
        presenter.loadPayInfo(token, 2, selectedMoney);
    }

    /**
     * Sticky delivery lets a BaseResp posted earlier still arrive; it is removed once read, so a
     * past result does not replay. Only ERR_OK reloads the account, and codes other than the
     * three below give no feedback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMsgEvent(BaseResp resp) {
        EventBus.getDefault().removeStickyEvent(resp);
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            ToastUtils.showShort("支付成功");
            onRechargeSuccess();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastUtils.showShort("取消支付");
        } else if (resp.errCode == BaseResp.ErrCode.ERR_COMM) {
            ToastUtils.showShort("支付失败");
        }
    }

    @OnClick({R.id.tv_account_detail, R.id.iv_account_detail, R.id.btn_reharge, R.id.lin_submit_voucher})
    public void onViewClicked(View view) {
        // Taps that ClickGuard.isFastClick reports as too quick are ignored.
        if (ClickGuard.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_account_detail:
            case R.id.iv_account_detail:
                Intent intent = new Intent(context, AccountDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_reharge:
                // The popup is anchored on linMain, shows selectedMoney, and reports the chosen
                // option back through this activity's PayListener methods.
                payPopup.show(context, linMain, selectedMoney, this);
                break;
            case R.id.lin_submit_voucher:
                Intent intent1 = new Intent(context, SubmitVoucherActivity.class);
                startActivity(intent1);
                break;
        }
    }

}
