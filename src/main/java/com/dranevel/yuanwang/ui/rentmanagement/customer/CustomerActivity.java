/*
 * Shows the customer list fetched with the session token and, when a row is tapped, offers a popup
 * menu to open that customer's devices or contracts. initView sets up the toolbar, state view,
 * refresh listener, popup and its animations. The row click handler built in initData uses those
 * objects, and initData then triggers the first load through onRetry. The presenter answers
 * through showCustomers or showError, and a pull-down refresh repeats the same request.
 */
package com.dranevel.yuanwang.ui.rentmanagement.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.RentCustomerBean;
import com.dranevel.yuanwang.ui.rentmanagement.contract.ContractActivity;
import com.dranevel.yuanwang.ui.rentmanagement.device.DeviceActivity;
import com.dranevel.yuanwang.widget.BasePopupTool;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import me.xdj.view.SimpleMultiStateView;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

import session.UserSession;

/**
 * @Description : 客户管理-[全部客户]
 */
public class CustomerActivity extends BaseActivity<CustomerPresenter> implements CustomerView, MultiRecycleView.OnMultiRecycleViewListener {

    @BindView(R.id.mrv)
    MultiRecycleView mrv;

    @BindView(R.id.smsv)
    SimpleMultiStateView smsv;

    /**
     * 数据适配器
     */
    private CustomerAdapter adapter;

    /**
     * 客户列表
     */
    private List<RentCustomerBean.Content> customers = new ArrayList<>();

    /**
     * popup弹出框进入动画
     */
    private Animation enterAnimation;

    /**
     * popup弹出框退出动画
     */
    private Animation exitAnimation;

    /**
     * popup选择框
     */
    private BasePopupTool popupTool;

    /**
     * Set to the session token just before each load. It is the only value sent to loadCustomers.
     */
    private String queryKey;

    @Override
    protected CustomerPresenter createPresenter() {
        return new CustomerPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer;
    }

    /**
     * Both the first load from initData and every refresh from onRefresh pass through here. The
     * token is read again each time rather than cached.
     */
    @Override
    protected void onRetry() {

        queryKey = UserSession.getUserToken();
        presenter.loadCustomers(queryKey);
    }

    @Override
    protected void initView() {

        setupToolbar("客户", true, false, null);

        setupMultiStateView(smsv);

        mrv.setOnMutilRecyclerViewListener(this);
        // Paging is off because loadCustomers takes no page arguments and fetches the whole list
        // at once. onLoadMore is left empty to match.
        mrv.setLoadMoreable(false);

        // Both animations slide over 200 ms, one entering from the top and one leaving toward it.
        // They are attached to the popup on every row click.
        enterAnimation = AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig().duration(200L).from(Direction.TOP))
                .toShow();
        exitAnimation = AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig().duration(200L).to(Direction.TOP))
                .toShow();
        popupTool = new BasePopupTool(this);
    }

    @Override
    protected void initData() {

        adapter = new CustomerAdapter();
        mrv.setAdapter(adapter);
        // The adapter starts on the empty list so the list can be drawn before the first reply
        // arrives.
        adapter.setDataList(customers);
        adapter.setItemClickListener(new CustomerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(final int position, float x, float y) {

                // Index 0 is the devices entry and index 1 the contracts entry. onItemSelected
                // below depends on this order.
                String[] popItems = {"查看他的设备", "查看他的合同"};
                // The cast to int drops the fraction of 0.6 times the screen height.
                popupTool.setWidth((int) (ScreenUtils.getScreenHeight() * 0.6));
                popupTool.setShowAnimation(enterAnimation);
                popupTool.setDismissAnimation(exitAnimation);
                popupTool.setOffsetY(SizeUtils.dp2px(getResources().getDimension(R.dimen.dimen_4_dip)));
                popupTool.setItems(popItems);
                popupTool.showPopupWindow((int) x, (int) y);
                // The select listener is replaced on every row click, so its captured position
                // always belongs to the row tapped last.
                popupTool.setOnItemSelectListener(new BasePopupTool.ItemSelectListener() {
                    @Override
                    public void onItemSelected(int newPosition) {
                        // A selection other than 0 or 1 leaves intent null, so nothing opens but
                        // the popup is still dismissed.
                        Intent intent = null;
                        if (newPosition == 0) {
                            intent = new Intent(CustomerActivity.this, DeviceActivity.class);
                        } else if (newPosition == 1) {
                            intent = new Intent(CustomerActivity.this, ContractActivity.class);
                        }
                        if (intent != null) {
                            Bundle bundle = new Bundle();
                            // The customer is read from the customers field at selection time.
                            // When non-empty, that field is the same list showCustomers handed to
                            // the adapter.
                            bundle.putString("user_id", customers.get(position).getCust_id());
                            bundle.putString("nick_name", customers.get(position).getNickname());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        popupTool.dismiss();
                    }
                });
            }
        });

        // The first load runs only after the adapter and its click handler exist, so the reply
        // always has an adapter to fill.
        onRetry();
    }

    @Override
    public void onRefresh() {

        onRetry();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void showError(String msg) {
        super.showError(msg);

        // Stops the refresh indicator so that a failed pull-down does not keep showing progress.
        mrv.stopRefresh();
    }

    @Override
    public void showCustomers(List<RentCustomerBean.Content> customerList) {

        mrv.stopRefresh();

        // A null reply is treated as an empty list.
        if (customerList == null) {
            customerList = new ArrayList<>();
        }
        customers = customerList;
        // With items, state 10001 is set and the adapter receives the new list. With none, only
        // state 10003 is set and the adapter keeps the list it already had.
        if (customers.size() > 0) {
            smsv.setViewState(10001);
            adapter.setDataList(customers);
        } else {
            smsv.setViewState(10003);
        }
    }

}
