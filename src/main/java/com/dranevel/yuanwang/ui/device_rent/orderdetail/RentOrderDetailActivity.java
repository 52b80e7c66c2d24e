/*
 * Shows one rental contract order. It reads the order id and scan flags from the launching Intent,
 * asks the presenter to load the order, and fills the header, status badge, bottom pay bar and
 * equipment list once showOrderContent receives the content. Pull-to-refresh and a
 * "refresh_rent_order_detail" event both rerun initData, which resets the list to its first-three
 * view and reloads. When the screen is opened from a scan, the list shows every row and the
 * adapter records the scanned row's view. A delayed task then scrolls to that row and flashes its
 * background. Row taps and the recharge button open the pay screen that matches the contract type.
 */
package com.dranevel.yuanwang.ui.device_rent.orderdetail;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import util.ClickGuard;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.RentOrderDetailBean;
import com.dranevel.yuanwang.ui.device_rent.contractpay.ContractOrderDetailActivity;
import com.dranevel.yuanwang.ui.device_rent.hourpackagepay.HourPackageOrderDetailActivity;
import com.dranevel.yuanwang.ui.device_rent.packagepay.PackageOrderDetailActivity;
import com.dranevel.yuanwang.widget.MyScrollView;
import com.dranevel.yuanwang.widget.VerticalRefreshLayout;

import event.EventMessage;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

import adapter.BaseRecyclerAdapter;

import session.UserSession;

public class RentOrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailView, View.OnClickListener {

    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_contract_number)
    TextView tvContractNumber;
    @BindView(R.id.tv_status)
    TextView tvStatus;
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
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @BindView(R.id.my_scroll_view)
    MyScrollView myScrollView;
    @BindView(R.id.tv_show_more)
    TextView tvShowMore;
    @BindView(R.id.rel_rent_order_head)
    RelativeLayout relRentOrderHead;
    @BindView(R.id.vrl_rent)
    VerticalRefreshLayout vrlRent;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @BindView(R.id.tv_ht_type)
    TextView tvHtType;

    /**
     * Created in initView. showOrderContent, initData and the show-more toggle all call into it,
     * so it must exist before initData runs.
     */
    private RentOrderDetailAdapter adapter;
    /**
     * Replaced, not appended to, by each load. A null list from the server becomes an empty one,
     * so size checks and row taps can index it.
     */
    private List<RentOrderDetailBean.ContentBean.EquListBean> equList = new ArrayList<>();
    private String token;
    private String userId;
    private String orderId;
    private String contractNumber;
    /**
     * Filled by collectEquCodes as a comma-joined string, with equCount holding how many codes
     * went in.
     */
    private String equCodes = "";
    private int equCount;
    /**
     * Order state, payment flags and contract type start at -1 until the first load. With those
     * values neither the in-progress nor the single-pay branches match.
     */
    private int orderStatus = -1;
    private int isHtPay = -1;
    private int isSinglePay = -1;
    /**
     * Read from the Intent only when isScanCode is true, and handed to the adapter to pick the row
     * to highlight.
     */
    private String scanEquCode;
    private boolean isScanCode = false;
    /**
     * Starts true and is cleared the first time the flash is scheduled. Later refreshes in the
     * same activity still scroll to the row but do not flash it again.
     */
    private boolean highlightPending = true;
    private int htType = -1;

    /**
     * Holds the instance from the latest show in onViewClicked, which onClick dismisses.
     * popupBuilder is configured once in initView and reused for every show.
     */
    private QuickPopup popup;
    private QuickPopupBuilder popupBuilder;
    /**
     * True goes with the "显示全部" label, a down arrow and the first-three list. False goes with
     * "收起", an up arrow and the full list.
     */
    private boolean expanded = false;

    /**
     * Both come from the loaded content: submitTitle labels the recharge button and contactMsg
     * fills the contact popup.
     */
    private String submitTitle;
    private String contactMsg;

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_rent_order_detail;
    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showOrderContent(RentOrderDetailBean.ContentBean contentBean) {
        // Stops the refresh spinner before the null check, so it ends even when the content is
        // null and the screen closes.
        vrlRent.setRefreshing(false);
        if (contentBean == null) {
            ToastUtils.showShort("数据解析错误");
            finish();
            return;
        }
        orderStatus = contentBean.getOrder_status();
        isHtPay = contentBean.getIs_htpay();
        isSinglePay = contentBean.getIs_single_pay();
        submitTitle = contentBean.getSubmit_title();
        htType = contentBean.getHt_type();
        // ht_type 1, 2 and 3 each get a text badge; any other value hides it.
        switch (htType){
            case 1:
                tvHtType.setVisibility(View.VISIBLE);
                tvHtType.setText("分期");
                break;
            case 2:
                tvHtType.setVisibility(View.VISIBLE);
                tvHtType.setText("预付费");
                break;
            case 3:
                tvHtType.setVisibility(View.VISIBLE);
                tvHtType.setText("按时长计费");
                break;
            default:
                tvHtType.setVisibility(View.GONE);
                break;
        }
        // Status 1 is in progress, 2 is finished and 0 is voided. Any other value leaves tvStatus
        // and the bottom bar as they were.
        if (orderStatus == 1) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("进行中");
            tvStatus.setBackground(getResources().getDrawable(R.drawable.bg_green_radius2,null));
            // The bottom bar shows only for an in-progress order with a non-empty submit title.
            // The button is enabled only when is_htpay is 1.
            if(StringUtils.isEmpty(submitTitle)){
                linBottom.setVisibility(View.GONE);
                btnRecharge.setEnabled(false);
            }else {
                linBottom.setVisibility(View.VISIBLE);
                btnRecharge.setText(submitTitle);
                if (isHtPay == 1) {
                    btnRecharge.setEnabled(true);
                } else {
                    btnRecharge.setEnabled(false);
                }
            }
        } else if (orderStatus == 2) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("已完结");
            tvStatus.setBackground(getResources().getDrawable(R.drawable.bg_gray_hidden, null));

            linBottom.setVisibility(View.GONE);
        } else if (orderStatus == 0) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("已作废");
            tvStatus.setBackground(getResources().getDrawable(R.drawable.bg_red_radius2, null));

            linBottom.setVisibility(View.GONE);
        }

        equList = contentBean.getEqu_list();
        if (equList == null) {
            equList = new ArrayList<>();
        }
        // More than three rows brings up the toggle. A scan load starts in the full state
        // (expanded false), and a normal load starts in the first-three state. With three or fewer
        // rows the toggle is hidden.
        if (equList.size() > 3) {
            if (isScanCode) {
                expanded = false;
            } else {
                expanded = true;
            }
            tvShowMore.setVisibility(View.VISIBLE);
            updateShowMoreButton(expanded);
        } else {
            tvShowMore.setVisibility(View.GONE);
        }
        // The scanned row may lie past index 2, and the adapter returns early for collapsed rows
        // before it checks the highlight code. A scan load must therefore show all rows.
        if (isScanCode) {
            adapter.setShowAll(true);
            adapter.setHighlightEquCode(scanEquCode);
        }
        adapter.setOrderStatus(orderStatus);
        adapter.setHtType(htType);
        // Mode flags are set before the data so they are already in place when the rows bind.
        adapter.setDataList(equList);

        contractNumber = contentBean.getHt_number();
        tvContractNumber.setText(contractNumber);
        tvDeviceStatus.setText(String.format("%s", contentBean.getEqu_nums_title()));
        tvAllPrice.setText(String.format("￥%s", contentBean.getHt_total_money()));
        tvSinger.setText(contentBean.getNickname());
        tvContact.setText(contentBean.getCust_mobile());
        tvContractStart.setText(contentBean.getHt_start_date());
        tvContractStop.setText(contentBean.getHt_stop_date());


        contactMsg = contentBean.getContact_msg();

        if (isScanCode) {
            // The 100 ms delay gives the RecyclerView time to bind its rows, because
            // getHighlightView stays null until the matching row is bound. If it is still null,
            // nothing scrolls or flashes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int[] location = new int[2];
                    if(adapter.getHighlightView() == null){
                        return;
                    }
                    adapter.getHighlightView().getLocationOnScreen(location);
                    // Example: ScreenUtils.getScreenHeight()=2000, row height 200, BarUtils.getStatusBarHeight()=80, bar 150, row top 1700
                    // and no BarUtils.getNavBarHeight() term give 2000-200-(80+150+1700) = -130. The page then
                    // scrolls to 1700-200 = 1500.
                    int zOffset = ScreenUtils.getScreenHeight() - adapter.getHighlightView().getHeight() - (BarUtils.getStatusBarHeight()
                            + linBottom.getHeight() + location[1])
                            - (BarUtils.isNavBarVisible(getWindow()) ? BarUtils.getNavBarHeight() : 0);
                    //可见距离小于0 则让页面滚动
                    if (zOffset < 0) {
                        int offset = location[1] - adapter.getHighlightView().getHeight();
                        myScrollView.animateScrollTo(0, offset);
                    }

                    if (highlightPending) {
                        highlightPending = false;
                        // The flash starts one second later, after the scroll animation has had
                        // time to run.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Six stops alternate white and light grey over 4500 ms, so the
                                // row blinks grey three times and ends on grey. It stays grey
                                // until a rebind clears the background.
                                flashBackground(adapter.getHighlightView(),0, 4500,0xFFFFFFFF, 0xFFDADADA, 0xFFFFFFFF, 0xFFDADADA, 0xFFFFFFFF, 0xFFDADADA);
                            }
                        }, 1000);
                    }
                }
            }, 100);
        }
    }

    @SuppressLint("RestrictedApi")
    private void flashBackground(View view,int repeatCount, int duration, int... color) {
        ValueAnimator vAnimator = ValueAnimator.ofArgb(color);
        vAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int i =(int) animator.getAnimatedValue();
                view.setBackgroundColor(i);
            }
        });
        vAnimator.setDuration(duration);
        vAnimator.setRepeatCount(repeatCount);
        vAnimator.setEvaluator(new ArgbEvaluator());
        vAnimator.start();
    }

    /**
     * Sets the toggle's label and arrow. The drawable gets bounds equal to its minimum size
     * because setCompoundDrawables draws a drawable using its own bounds, and without them nothing
     * shows.
     */
    private void updateShowMoreButton(boolean expanded) {
        if (expanded) {
            tvShowMore.setText("显示全部");
            Drawable drawable = getResources().getDrawable(R.mipmap.rent_arrow_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvShowMore.setCompoundDrawables(null, null, drawable, null);
        } else {
            tvShowMore.setText("收起");
            Drawable drawable = getResources().getDrawable(R.mipmap.rent_arrow_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvShowMore.setCompoundDrawables(null, null, drawable, null);
        }
    }


    @Override
    protected void onRetry() {
        // Rereads the token and user id on each attempt, so the current session is used, then asks
        // the presenter to load the order named by orderId.
        token = UserSession.getUserToken();
        userId = SPUtils.getInstance().getString("user_id");
        presenter.loadOrderDetail(token, userId, orderId);
    }

    @Override
    protected void initView() {
        tvShowMore.setVisibility(View.GONE);
        // A pull-to-refresh reruns initData, which rereads the Intent and resets the list before
        // it reloads.
        vrlRent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        // The popup size is ScreenUtils.getScreenWidth() * 8 / 10 in both directions. Multiplying first keeps integer
        // precision: 1079 gives 863. Its cancel button reports to this activity's onClick.
        popupBuilder = QuickPopupBuilder.with(this)
                .contentView(R.layout.layout_contact_popup)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .outSideDismiss(false)
                        .maxWidth(ScreenUtils.getScreenWidth() * 8 / 10).minWidth(ScreenUtils.getScreenWidth() * 8 / 10)
                        .withShowAnimation(AnimationUtils.loadAnimation(this, R.anim.translate1)
                        )
                        .withDismissAnimation(AnimationUtils.loadAnimation(this, R.anim.translate2)
                        )
                        .withClick(R.id.iv_popup_cancel, this));

        // initData calls into this adapter, so initView has to run first.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RentOrderDetailAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int view_type, int position) {
                // Only an in-progress order that allows single pay navigates. ht_type 2 opens the
                // package screen and 3 opens the hour-package screen, passing the contract number,
                // the order id and the tapped row's code. Any other ht_type leaves the intent
                // null, so nothing opens.
                if (orderStatus == 1 && isSinglePay == 1) {
                    Intent intent = null;
                    if(htType == 2){
                        intent = new Intent(RentOrderDetailActivity.this, PackageOrderDetailActivity.class);
                    }else if(htType == 3){
                        intent = new Intent(RentOrderDetailActivity.this, HourPackageOrderDetailActivity.class);
                    }
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("ht_number", contractNumber);
                    bundle1.putString("order_id", orderId);
                    bundle1.putString("equ_codes", equList.get(position).getEqu_code());
                    if (intent != null) {
                        intent.putExtras(bundle1);
                        startActivity(intent);
                    }
                } else if (orderStatus == 1 && isSinglePay == 0) {
                } else {
                    // Reached when the order is not in progress, or when is_single_pay is neither
                    // 0 nor 1.
                    ToastUtils.showShort("已完结订单不支持续费操作");
                }

            }
        });
    }

    @Override
    protected void initData() {
        // isScanCode and orderId are read from the Intent on every call, including refreshes.
        // scanEquCode is read only when the scan flag is set.
        if (getIntent() != null) {
            isScanCode = getIntent().getBooleanExtra("is_scan_code", false);
            orderId = getIntent().getStringExtra("zl_order_id");
            if (isScanCode) {
                scanEquCode = getIntent().getStringExtra("equ_code");
            }
        }
        // Returns the list to first-three before reloading; showOrderContent turns show-all back
        // on for scan loads.
        adapter.setShowAll(false);
        onRetry();
    }

    /**
     * Joins every row's equ_code with commas when is_htpay is 1, and returns an empty string
     * otherwise. For rows A1 and B2 the result is "A1,B2" with equCount 2. Both fields are reset
     * first so repeat calls do not append.
     */
    private String collectEquCodes() {
        equCodes = "";
        equCount = 0;
        for (int i = 0; i < equList.size(); i++) {
            if (isHtPay == 1) {
                if (equCount == 0) {
                    equCodes += equList.get(i).getEqu_code();
                } else {
                    equCodes += "," + equList.get(i).getEqu_code();
                }
                equCount++;
            }
        }
        return equCodes;
    }

    @Override
    public void onClick(View view) {
        // Only the popup's cancel button is routed here, through withClick in initView.
        if (view.getId() == R.id.iv_popup_cancel) {
            popup.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields and attaches onViewClicked through
        // RentOrderDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onEvent(EventMessage message) {
        if (message != null) {
            // Any other event type is ignored.
            if ("refresh_rent_order_detail".equals(message.type)) {
                initData();
            }
        }
    }

    @OnClick({R.id.btn_recharge, R.id.tv_show_more, R.id.iv_finish, R.id.iv_kefu})
    public void onViewClicked(View view) {
        // Taps that ClickGuard.isFastClick reports as too quick are dropped, in addition to the
        // binding's own debounce.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_recharge:
                // The contract pay screen opens only when is_htpay is 1. It gets the contract
                // number and order id, not the codes collected just before.
                collectEquCodes();
                if (isHtPay == 1) {
                    Intent intent = new Intent(this, ContractOrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("ht_number", contractNumber);
                    bundle.putString("order_id", orderId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.tv_show_more:
                // Toggling from true shows all rows. Toggling from false returns to the first
                // three and scrolls the page to the top so the shortened list is in view.
                // notifyDataSetChanged then rebinds every row so each one resizes.
                if (expanded) {
                    expanded = false;
                    updateShowMoreButton(false);
                    adapter.setShowAll(true);
                } else {
                    expanded = true;
                    updateShowMoreButton(true);
                    myScrollView.animateScrollTo(0, 0);
                    adapter.setShowAll(false);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_kefu:
                // Each tap builds and shows a new popup from the shared builder, then fills its
                // contact text after it is shown.
                popup = popupBuilder.show();
                TextView tvContactMsg = (TextView) popup.findViewById(R.id.tv_contact_msg);
                tvContactMsg.setText(contactMsg);
                break;
            default:
                break;
        }
    }
}
