/*
 * Shows a renewal order for a set of devices and lets the user pick a package, drop devices and
 * confirm payment. Each change of package or device list calls requestPackageDelay on the
 * presenter with the user token, order id, device codes, contract number and selected package id.
 * The reply comes back through onDelaySuccess, which refreshes both lists and the totals, or
 * through onDelayPaymentRequired, which undoes the latest selection. The detail row opens a popup
 * that lists payList through DetailAdapter, and submit opens a confirmation popup whose confirm
 * button calls requestRentPay; onRentOrderCreated then opens the pay result screen and closes this
 * one.
 */
package com.dranevel.yuanwang.ui.device_rent.packagepay;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.PackageDelayDataBean;
import com.dranevel.yuanwang.ui.device_rent.rentpayresult.PayResultActivity;
import com.dranevel.yuanwang.widget.MyRecyclerView;

import util.ClickGuard;
import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;
import session.UserSession;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

public class PackageOrderDetailActivity extends BaseActivity<PackageDelayPresenter> implements PackageDelayView, View.OnClickListener {

    @BindView(R.id.mrv_dev_list)
    MyRecyclerView mrvDevList;
    @BindView(R.id.mrv_package_list)
    MyRecyclerView mrvPackageList;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_dev_nums)
    TextView tvDevNums;
    @BindView(R.id.tv_account_money)
    TextView tvAccountMoney;
    @BindView(R.id.lin_package_detail)
    LinearLayout linPackageDetail;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_no_package)
    TextView tvNoPackage;

    private PackageOrderDetailAdapter.DevListAdapter devListAdapter;
    private PackageOrderDetailAdapter.PackageListAdapter packageListAdapter;
    /**
     * Both lists start empty so the adapters and the detail popup have data before the first
     * reply; later they are replaced by reference with the lists from the reply.
     */
    private List<PackageDelayDataBean.ContentBean.PayListBean> payList = new ArrayList<>();
    private List<PackageDelayDataBean.ContentBean.TcanListBean> tcanList = new ArrayList<>();

    /**
     * equCodes is a comma-separated list of device codes taken from the intent and rewritten when
     * a device is deleted; userId comes from UserSession's token, not from the intent.
     */
    private String userId, orderId, contractNumber, equCodes;
    private QuickPopup detailPopup, confirmPopup;
    private QuickPopupBuilder confirmPopupBuilder, detailPopupBuilder;
    /**
     * selectedTcanId is the package id sent with each request and stays null until one is chosen;
     * previousTcanId holds the choice from before the latest click so a rejected change can be
     * undone.
     */
    private String selectedTcanId, previousTcanId;
    /**
     * Cleared only once a reply brings a non-empty package list, so only that first non-empty list
     * auto-selects an entry.
     */
    private boolean firstLoad = true;


    /**
     * Puts back the package that was selected before the last click, in the field and in the
     * adapter, where setSelected gets position -1 with the old id, then toasts the server's
     * message. No new request is sent, so the lists and totals stay as last loaded.
     */
    @Override
    public void onDelayPaymentRequired(PackageDelayDataBean packageDelayDataBean) {
        selectedTcanId = previousTcanId;
        packageListAdapter.setSelected(-1, previousTcanId);
        packageListAdapter.notifyDataSetChanged();
        ToastUtils.showShort(packageDelayDataBean.getReturnInfo());

    }

    @Override
    protected PackageDelayPresenter createPresenter() {
        return new PackageDelayPresenter(this);
    }

    /**
     * A null reply or content changes nothing. A null pay or package list keeps the current one, a
     * non-null list replaces it, and both adapters are then refilled from the fields.
     */
    @Override
    public void onDelaySuccess(PackageDelayDataBean packageDelayDataBean) {
        if (packageDelayDataBean != null && packageDelayDataBean.getContent() != null) {
            if (packageDelayDataBean.getContent().getPay_list() != null) {
                payList = packageDelayDataBean.getContent().getPay_list();
            }
            if (packageDelayDataBean.getContent().getTcan_list() != null) {
                tcanList = packageDelayDataBean.getContent().getTcan_list();
                if (tcanList.size() > 0) {
                    tvNoPackage.setVisibility(View.GONE);
                    if (firstLoad) {
                        firstLoad = false;
                        // Example: a first reply with packages [P1, P2] sets selectedTcanId to P1
                        // and enables submit, while an empty first list leaves it null and submit
                        // disabled.
                        selectedTcanId = tcanList.get(0).getTcan_id();

                    }
                } else {
                    tvNoPackage.setVisibility(View.VISIBLE);
                }

            }
            // Submit follows selectedTcanId rather than the list content, so an earlier choice
            // keeps it enabled even when a later reply's package list is empty.
            if (selectedTcanId != null) {
                btnSubmit.setEnabled(true);
            } else {
                btnSubmit.setEnabled(false);
            }
            devListAdapter.setDataList(payList);
            packageListAdapter.setDataList(tcanList);

            tvTotalPrice.setText(String.format("%s", packageDelayDataBean.getContent().getPay_total_money()));
            // The device count is the size of payList, so after a deletion it shows the server's
            // pay list rather than the number of codes in equCodes.
            tvDevNums.setText(String.format("共%s台", payList.size()));
            tvAccountMoney.setText(String.format("￥%s", packageDelayDataBean.getContent().getAccount_money() + ""));

        }

    }


    @Override
    public void showInfo(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    protected void initView() {
        setupToolbar("续费详情", true, false, null);
        // Submit stays disabled until a reply produces a selected package.
        btnSubmit.setEnabled(false);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_package_order_detail;
    }

    @Override
    protected void initData() {
        // Extras missing from the intent leave these fields null, and the nulls are passed to the
        // presenter as they are.
        if (getIntent() != null) {
            equCodes = getIntent().getStringExtra("equ_codes");
            contractNumber = getIntent().getStringExtra("ht_number");
            orderId = getIntent().getStringExtra("order_id");
        }

        devListAdapter = new PackageOrderDetailAdapter.DevListAdapter();
        mrvDevList.setLayoutManager(new LinearLayoutManager(this));
        mrvDevList.setAdapter(devListAdapter);

        packageListAdapter = new PackageOrderDetailAdapter.PackageListAdapter();
        mrvPackageList.setLayoutManager(new LinearLayoutManager(this));
        mrvPackageList.setAdapter(packageListAdapter);
        userId = UserSession.getUserToken();

        // The first request sends no package id; the reply's package list supplies the default
        // selection.
        presenter.requestPackageDelay(userId, orderId, equCodes, contractNumber, null);
        packageListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int id, int position) {
                // Clicking the package that is already selected sends nothing.
                if (packageListAdapter.getSelectedPosition() == position) {
                    return;
                }
                // The old id is saved before switching so onDelayPaymentRequired can restore it;
                // the adapter marks the new choice at once, before the server answers.
                previousTcanId = selectedTcanId;
                selectedTcanId = tcanList.get(position).getTcan_id();
                packageListAdapter.setSelected(position, selectedTcanId);
                presenter.requestPackageDelay(userId, orderId, equCodes, contractNumber, selectedTcanId);
            }
        });
        devListAdapter.setOnDeleteListener(new PackageOrderDetailAdapter.DevListAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Rebuild the comma-separated device codes without the removed one
                String[] split = equCodes.split(",");
                // Example: equCodes "A,B,C" with position 1 builds "A,C,", which is trimmed to
                // "A,C"; removing the only code leaves an empty string. The position is used as an
                // index into equCodes, so the device list must be in the same order as the codes.
                String newequCodes = "";
                for (int i = 0; i < split.length; i++) {
                    if (i != position) {
                        newequCodes += split[i] + ",";
                    }
                }
                if (newequCodes.endsWith(",")) {
                    newequCodes = newequCodes.substring(0, newequCodes.length() - 1);
                }
                equCodes = newequCodes;
                // The current package id is kept, so the totals are worked out again for the
                // smaller device set.
                presenter.requestPackageDelay(userId, orderId, equCodes, contractNumber, selectedTcanId);

            }
        });
    }

    @Override
    public void onRentOrderCreated(String orderId) {
        // The result screen gets page_type 1 and the order id from this callback's parameter,
        // which shadows the orderId field; finish then closes this screen.
        Intent intent = new Intent(this, PayResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("page_type", 1);
        bundle.putString("order_id", orderId);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }


    @OnClick({R.id.lin_package_detail, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Quick repeat taps are dropped before either popup is built.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.lin_package_detail:
                // Without a selected package neither popup opens, and a toast is shown instead.
                if (selectedTcanId == null) {
                    ToastUtils.showShort("您还没有选择续费套餐");
                    return;
                }
                // The popup's height is capped at 80% of the screen height.
                detailPopupBuilder = QuickPopupBuilder.with(context)
                        .contentView(R.layout.popup_delay_detail)
                        .config(new QuickPopupConfig()
                                .gravity(Gravity.CENTER)
                                .maxHeight((int) (ScreenUtils.getScreenHeight() * 0.8f)))
                ;

                detailPopup = detailPopupBuilder.show();
                MyRecyclerView mrvDetail = (MyRecyclerView) detailPopup.findViewById(R.id.mrv_detail);
                mrvDetail.setLayoutManager(new LinearLayoutManager(this));
                DetailAdapter detailAdapter = new DetailAdapter();
                mrvDetail.setAdapter(detailAdapter);
                // The popup shows payList as of the last reply, with a new adapter created each
                // time it opens.
                detailAdapter.setDataList(payList);
                break;
            case R.id.btn_submit:
                if (selectedTcanId == null) {
                    ToastUtils.showShort("您还没有选择续费套餐");
                    return;
                }
                // Equal min and max widths fix the popup at 80% of the screen width, and its
                // cancel and confirm views are routed to this activity's onClick, not to
                // onViewClicked.
                confirmPopupBuilder = QuickPopupBuilder.with(this)
                        .contentView(R.layout.popup_rent_confirm)
                        .config(new QuickPopupConfig()
                                .gravity(Gravity.CENTER)
                                .maxWidth(ScreenUtils.getScreenWidth() * 8 / 10)
                                .minWidth(ScreenUtils.getScreenWidth() * 8 / 10)
                                .withShowAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_out_ac))
                                .withDismissAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_in_ac))
                                .withClick(R.id.tv_cancel, this)
                                .withClick(R.id.tv_confirm, this)
                        )
                ;
                confirmPopup = confirmPopupBuilder.show();
                ((TextView) confirmPopup.findViewById(R.id.tv_cancel)).setText("取消");
                ((TextView) confirmPopup.findViewById(R.id.tv_confirm)).setText("确认续费");
                ((TextView) confirmPopup.findViewById(R.id.tv_msg)).setText("是否确认续费？");
                ((TextView) confirmPopup.findViewById(R.id.tv_msg)).setGravity(Gravity.CENTER);
                break;

        }
    }

    /**
     * Handles the cancel and confirm buttons registered on the confirmation popup.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                confirmPopup.dismiss();
                break;
            case R.id.tv_confirm:
                // Payment uses the current equCodes and selectedTcanId, so devices removed earlier
                // stay out; the popup closes right after the request starts, without waiting for
                // its result.
                presenter.requestRentPay(userId, orderId, equCodes, contractNumber, selectedTcanId);

                confirmPopup.dismiss();
                break;
        }

    }

    class DetailAdapter extends BaseRecyclerAdapter<PackageDelayDataBean.ContentBean.PayListBean> {

        @Override
        public BaseViewHolder2 createViewHolder(View itemView) {
            return new ViewHolder(itemView);
        }

        @Override
        public void bindViewHolder(BaseViewHolder2 holder, int position, List<PackageDelayDataBean.ContentBean.PayListBean> data) {
            ViewHolder viewHolder = (ViewHolder) holder;
            PackageDelayDataBean.ContentBean.PayListBean bean = data.get(position);

            // Both branches set the divider's visibility because row views are reused, so a
            // recycled last row would otherwise keep a hidden line.
            if (position == getItemCount() - 1) {
                viewHolder.vLine.setVisibility(View.GONE);
            } else {
                viewHolder.vLine.setVisibility(View.VISIBLE);

            }
            viewHolder.tvEquCode.setText(bean.getEqu_code());
            viewHolder.tvTotalMoney.setText(String.format("￥%s", bean.getTotal_money()));
            // Labels from the server get a trailing full-width colon, and amounts get a currency
            // sign in front.
            viewHolder.tvUseMsg.setText(String.format("%s：", bean.getUse_msg()));
            viewHolder.tvUseMoney.setText(String.format("￥%s", bean.getUse_money()));
            viewHolder.tvPlaceMsg.setText(String.format("%s：", bean.getPlace_msg()));
            viewHolder.tvPlaceMoney.setText(String.format("￥%s", bean.getPlace_money()));
            viewHolder.tvCurrentStopTime.setText(bean.getCurrent_stop_date());
            viewHolder.tvNewStopTime.setText(bean.getNew_stop_date());

        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_delay_detail;
        }

        class ViewHolder extends BaseViewHolder2 {
            @BindView(R.id.tv_equ_code)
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
            @BindView(R.id.view_line)
            View vLine;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }
}
