/*
 * Lets the user choose a renewal package for the devices of one order, review the cost per device
 * and submit the renewal. The order id, the comma-separated device codes and the contract number
 * arrive as intent extras. Every change of package or device list sends them again, with the
 * selected package id, through requestHourPackageDelay, and showHourPackageDelay redraws both
 * lists and the totals from the reply. A tapped package is selected at once and the previous one
 * is kept, so showPackageUnavailable can roll back. Submitting needs a selected package and a
 * confirm popup, whose confirm button calls requestRentPay; showOrderCreated then opens
 * PayResultActivity.
 */
package com.dranevel.yuanwang.ui.device_rent.hourpackagepay;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.HourPackageDelayDataBean;
import com.dranevel.yuanwang.ui.device_rent.rentpayresult.PayResultActivity;
import com.dranevel.yuanwang.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;
import session.UserSession;
import util.ClickGuard;

public class HourPackageOrderDetailActivity extends BaseActivity<HourPackagePresenter> implements HourPackageView, View.OnClickListener {
    @BindView(R.id.linPackageDetail)
    LinearLayout linPackageDetail;
    @BindView(R.id.mrvDevList)
    MyRecyclerView mrvDevList;
    @BindView(R.id.mrvPackageList)
    MyRecyclerView mrvPackageList;
    @BindView(R.id.tvNoPackage)
    TextView tvNoPackage;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tvDevNums)
    TextView tvDevNums;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tvAccountMoney)
    TextView tvAccountMoney;
    private String token;
    /**
     * Cost lines per device from the last reply, shared by the device list and the detail popup.
     */
    private List<HourPackageDelayDataBean.ContentBean.PayListBean> payList = new ArrayList<>();
    private HourPackageOrderDetailAdapter.DevListAdapter devListAdapter;
    private HourPackageOrderDetailAdapter.PackageListAdapter packageListAdapter;
    /**
     * Packages from the last reply. The package click listener indexes into this list, so it must
     * hold the same rows that packageListAdapter shows.
     */
    private List<HourPackageDelayDataBean.ContentBean.TcanListBean> packageList = new ArrayList<>();
    private String orderId;
    /**
     * Comma-separated device codes. Deleting a device rewrites them, and every later request and
     * the final payment use the current value.
     */
    private String equCodes;
    private String contractNumber;
    /**
     * Id of the chosen package. It stays null until the first reply with packages or a tap, and
     * submit and the detail popup refuse to act while it is null.
     */
    private String selectedPackageId;
    /**
     * Selection held before the latest tap, restored when the server rejects the new package.
     */
    private String previousPackageId;

    private QuickPopupBuilder confirmPopupBuilder;
    private QuickPopup confirmPopup;
    private QuickPopupBuilder detailPopupBuilder;
    private QuickPopup detailPopup;
    /**
     * Lets only the first reply with a non-empty package list pick a default, so later replies
     * keep the user's choice.
     */
    private boolean isFirstLoad = true;

    @Override
    protected HourPackagePresenter createPresenter() {
        return new HourPackagePresenter(this);
    }

    @Override
    public void showInfo(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    protected void initView() {
        setupToolbar("续费详情", true, false, null);
        // Stays disabled until a reply leaves a package selected.
        btnSubmit.setEnabled(false);
    }

    @Override
    protected void initData() {
        // Without an intent the three extras stay null and are sent as null.
        if (getIntent() != null) {
            equCodes = getIntent().getStringExtra("equ_codes");
            contractNumber = getIntent().getStringExtra("ht_number");
            orderId = getIntent().getStringExtra("order_id");
        }
        devListAdapter = new HourPackageOrderDetailAdapter.DevListAdapter();
        mrvDevList.setLayoutManager(new LinearLayoutManager(this));
        mrvDevList.setAdapter(devListAdapter);

        packageListAdapter = new HourPackageOrderDetailAdapter.PackageListAdapter();
        mrvPackageList.setLayoutManager(new LinearLayoutManager(this));
        mrvPackageList.setAdapter(packageListAdapter);
        token = UserSession.getUserToken();
        // The first request sends no package id; its reply supplies the package list from which
        // the default is picked.
        presenter.requestHourPackageDelay(token, orderId, equCodes, contractNumber, null);

        packageListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int id, int position) {
                // Tapping the row that is already selected sends nothing.
                if (packageListAdapter.getSelectedPosition() == position) {
                    return;
                }
                // The selection changes before the server answers. The previous id is kept so
                // showPackageUnavailable can restore it.
                previousPackageId = selectedPackageId;
                selectedPackageId = packageList.get(position).getTcan_id();
                packageListAdapter.setSelection(position, selectedPackageId);
                presenter.requestHourPackageDelay(token, orderId, equCodes, contractNumber, selectedPackageId);
            }
        });

        devListAdapter.setOnDeleteListener(new HourPackageOrderDetailAdapter.DevListAdapter.OnItemDeleteListener() {
            @Override
            public void onDelete(int position) {
                // The position is used as an index into equCodes, so the device rows must be in
                // the same order as the codes. For "A,B,C" and position 1 the loop builds "A,C,"
                // and the trim leaves "A,C". Removing the only code leaves an empty string.
                String[] codes = equCodes.split(",");
                String tmp = "";
                for (int i = 0; i < codes.length; i++) {
                    if (i == position) {
                        continue;
                    }
                    tmp = tmp + codes[i] + ",";
                }
                if (tmp.endsWith(",")) {
                    tmp = tmp.substring(0, tmp.length() - 1);
                }
                equCodes = tmp;
                presenter.requestHourPackageDelay(token, orderId, equCodes, contractNumber, selectedPackageId);
            }
        });
    }

    @Override
    public void showOrderCreated(String orderNumber) {
        Intent intent = new Intent(this, PayResultActivity.class);
        Bundle bundle = new Bundle();
        // Passes page_type 3 and the new order number to the result page; finish then removes this
        // screen from the back stack.
        bundle.putInt("page_type", 3);
        bundle.putString("order_id", orderNumber);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Handles the two buttons of the confirm popup, which withClick wires to this listener.
        switch (v.getId()) {
            case R.id.tv_cancel:
                confirmPopup.dismiss();
                break;
            case R.id.tv_confirm:
                // The payment request uses the same order, device codes, contract and selected
                // package as the last price request.
                presenter.requestRentPay(token, orderId, equCodes, contractNumber, selectedPackageId);
                confirmPopup.dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hour_package_order_detail;
    }

    @OnClick({R.id.linPackageDetail, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Returns at once while ClickGuard.isFastClick() is true, so neither popup is built.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.linPackageDetail:
                if (selectedPackageId == null) {
                    ToastUtils.showShort("您还没有选择续费套餐");
                    break;
                }
                // The height of the detail popup is capped at 80% of the screen height, for
                // example 1600 px on a 2000 px screen.
                detailPopupBuilder = QuickPopupBuilder.with(context).contentView(R.layout.popup_hour_delay_detail)
                        .config(new QuickPopupConfig()
                                .gravity(Gravity.CENTER)
                                .maxHeight((int) (ScreenUtils.getScreenHeight() * 0.8f)));
                detailPopup = detailPopupBuilder.show();
                MyRecyclerView mrvDetailList = (MyRecyclerView) detailPopup.findViewById(R.id.mrv);
                mrvDetailList.setLayoutManager(new LinearLayoutManager(this));
                View linPackageDetailList = detailPopup.findViewById(R.id.linPackageDetailList);
                // The package section of the popup layout is hidden, leaving only the list of
                // costs per device, filled from payList.
                linPackageDetailList.setVisibility(View.GONE);
                DetailAdapter detailAdapter = new DetailAdapter();
                mrvDetailList.setAdapter(detailAdapter);
                detailAdapter.setDataList(payList);
                break;
            case R.id.btn_submit:
                if (selectedPackageId == null) {
                    ToastUtils.showShort("您还没有选择续费套餐");
                    break;
                }
                // Setting the minimum and maximum to the same value fixes the popup at 80% of the
                // screen width, for example 864 px on a 1080 px screen. Its two buttons call back
                // into onClick.
                confirmPopupBuilder = QuickPopupBuilder.with(this)
                        .contentView(R.layout.popup_hour_rent_confirm)
                        .config(new QuickPopupConfig()
                                .gravity(Gravity.CENTER)
                                .maxWidth(ScreenUtils.getScreenWidth() * 8 / 10)
                                .minWidth(ScreenUtils.getScreenWidth() * 8 / 10)
                                .withShowAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_out_ac))
                                .withDismissAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_in_ac))
                                .withClick(R.id.tv_cancel, this)
                                .withClick(R.id.tv_confirm, this));
                confirmPopup = confirmPopupBuilder.show();
                // The button and message texts are set on the popup's own views after show,
                // because those views come from the popup layout.
                TextView tvCancel = (TextView) confirmPopup.findViewById(R.id.tv_cancel);
                tvCancel.setText("取消");
                TextView tvConfirm = (TextView) confirmPopup.findViewById(R.id.tv_confirm);
                tvConfirm.setText("确认续费");
                TextView tvMessage = (TextView) confirmPopup.findViewById(R.id.tv_message);
                tvMessage.setText("是否确认续费？");
                tvMessage.setGravity(Gravity.CENTER);
                break;
        }
    }

    @Override
    public void showHourPackageDelay(HourPackageDelayDataBean bean) {
        // A reply without content changes nothing on screen.
        if (bean == null || bean.getContent() == null) {
            return;
        }
        // Each list is replaced only when the reply carries it, so a missing list keeps the
        // previous rows.
        if (bean.getContent().getPay_list() != null) {
            payList = bean.getContent().getPay_list();
        }
        if (bean.getContent().getTcan_list() != null) {
            packageList = bean.getContent().getTcan_list();
            if (packageList.size() > 0) {
                tvNoPackage.setVisibility(View.GONE);
                //首次请求指定选择第一项
                if (isFirstLoad) {
                    isFirstLoad = false;
                    selectedPackageId = packageList.get(0).getTcan_id();
                }
            } else {
                tvNoPackage.setVisibility(View.VISIBLE);
            }
        }
        // The submit button is enabled exactly when a package id is held, whatever the reply
        // contained.
        if (selectedPackageId != null) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
        devListAdapter.setDataList(payList);
        packageListAdapter.setDataList(packageList);
        tvTotalPrice.setText(String.format("%s", bean.getContent().getPay_total_money()));
        // The device count is the number of cost lines, for example "共3台" for three entries.
        tvDevNums.setText(String.format("共%s台", payList.size()));
        tvAccountMoney.setText(String.format("￥%s", bean.getContent().getAccount_money()));
    }

    @Override
    public void showPackageUnavailable(HourPackageDelayDataBean bean) {
        // Rolls the selection back to the package chosen before the rejected tap, passing -1 as
        // the position together with that id. It then redraws every row and shows the server's
        // message.
        selectedPackageId = previousPackageId;
        packageListAdapter.setSelection(-1, previousPackageId);
        packageListAdapter.notifyDataSetChanged();
        ToastUtils.showShort(bean.getReturnInfo());
    }

    /**
     * Lists the cost lines per device inside the detail popup.
     */
    class DetailAdapter extends BaseRecyclerAdapter<HourPackageDelayDataBean.ContentBean.PayListBean> {

        @Override
        public BaseViewHolder2 createViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_hour_delay_detail;
        }

        @Override
        public void bindViewHolder(BaseViewHolder2 baseHolder, int position, List<HourPackageDelayDataBean.ContentBean.PayListBean> list) {
            ViewHolder holder = (ViewHolder) baseHolder;
            HourPackageDelayDataBean.ContentBean.PayListBean bean = list.get(position);
            // The usage and place rows are hidden through the parents of their labels, leaving the
            // device code, the total and the current and new end times.
            View use = (View) holder.tvUseMsg.getParent();
            use.setVisibility(View.GONE);
            View end = (View) holder.tvPlaceMsg.getParent();
            end.setVisibility(View.GONE);
            // The divider is hidden only under the last row; with three items, only position 2 has
            // none.
            if (position == getItemCount() - 1) {
                holder.vLine.setVisibility(View.GONE);
            } else {
                holder.vLine.setVisibility(View.VISIBLE);
            }
            holder.tvEquCode.setText(bean.getEqu_code());
            holder.tvTotalMoney.setText(String.format("￥%s", bean.getTotal_money()));
            holder.tvCurrentStopTime.setText(bean.getCurrent_delaytime());
            holder.tvNewStopTime.setText(bean.getNew_delaytime());
            holder.tvNowMsg.setText("当前可用：");
            holder.tvEndMsg.setText("续费后可用：");
        }

        /**
         * The fields are non-private so that
         * HourPackageOrderDetailActivity$DetailAdapter$ViewHolder_ViewBinding can assign them.
         */
        class ViewHolder extends BaseViewHolder2 {
            @BindView(R.id.tv_now_msg)
            public TextView tvNowMsg;
            @BindView(R.id.tv_end_msg)
            public TextView tvEndMsg;
            @BindView(R.id.tv_equcode)
            TextView tvEquCode;
            @BindView(R.id.tv_total_money)
            TextView tvTotalMoney;
            @BindView(R.id.tv_use_msg)
            TextView tvUseMsg;
            @BindView(R.id.tv_use_money)
            TextView tvUseMoney;
            @BindView(R.id.tv_place_msg)
            TextView tvPlaceMsg;
            @BindView(R.id.tv_place_money)
            TextView tvPlaceMoney;
            @BindView(R.id.tv_current_stop_time)
            TextView tvCurrentStopTime;
            @BindView(R.id.tv_new_stop_time)
            TextView tvNewStopTime;
            @BindView(R.id.vLine)
            View vLine;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }
}
