/*
 * Lists rental contracts page by page, with filters for keyword, contract status and customer.
 * Every load goes through requestContracts, which either resets to page 1 or advances the page,
 * records which of the two it did in isRefresh, and asks ContractPresenter. The reply lands in
 * showContracts, which replaces or appends to the list, or in showError, which undoes a page
 * advance. The customer popup is filled from a list fetched once in initData through
 * showCustomerOptions. The filters are kept in fields (keyword, statusFilter, userId), so later
 * pages and refreshes reuse them.
 */
package com.dranevel.yuanwang.ui.rentmanagement.contract;

import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.RentContractBean;
import com.dranevel.yuanwang.bean.RentCustomerDialogBean;
import com.dranevel.yuanwang.widget.BasePopupTool;
import com.dranevel.yuanwang.widget.MyEditText;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import config.PageConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import keyboard.KeyboardHelper;

import me.xdj.view.SimpleMultiStateView;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

import session.UserSession;

public class ContractActivity extends BaseActivity<ContractPresenter> implements ContractView,
        View.OnClickListener, MultiRecycleView.OnMultiRecycleViewListener {
    @BindView(R.id.met_search)
    MyEditText metSearch;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.tv_contract_status)
    TextView tvContractStatus;
    @BindView(R.id.lin_contract_status)
    LinearLayout linContractStatus;
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    @BindView(R.id.lin_custom)
    LinearLayout linCustom;
    @BindView(R.id.mrv)
    MultiRecycleView mrv;
    @BindView(R.id.smsv)
    SimpleMultiStateView smsv;

    /**
     * pageNum is 1-based. Every refresh sets it to 1 and each load-more raises it by one before
     * the request, so during a request it names the page being fetched.
     */
    private Integer pageNum = 1, pageSize = PageConfig.DEFAULT_PAGE_SIZE; // 初始页码
    /**
     * Records the mode of the latest request. showContracts reads it to replace or append, and
     * showError reads it to decide whether to undo the page increment.
     */
    private boolean isRefresh = true;

    private String userId; // 空：查全部，否则查特定用户的合同
    private String token, keyword;
    /**
     * Null sends no status filter; otherwise it holds the value from statusMap for the chosen
     * popup row.
     */
    private Integer statusFilter;
    private List<RentContractBean.Content> contracts;
    private List<RentCustomerDialogBean.Content> customers;
    private ContractAdapter adapter;
    /**
     * Maps each popup row index to the status code sent to the server.
     */
    private LinkedHashMap<Integer, Integer> statusMap = new LinkedHashMap<>();

    @Override
    protected ContractPresenter createPresenter() {
        return new ContractPresenter(this);
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        mrv.stopRefresh();
        mrv.stopLoadMore();
        // A failed load-more steps pageNum back, for example from 3 to 2, so the next onLoadMore
        // asks for page 3 again instead of skipping it.
        if (!isRefresh && pageNum > 1)
            pageNum--;
    }

    @Override
    protected void onRetry() {
        requestContracts(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract;
    }

    @Override
    protected void initView() {
        setupToolbar("合同", true, false, null);
        setupMultiStateView(smsv);
        mrv.setOnMutilRecyclerViewListener(this);
        btnSearch.setOnClickListener(this);
        linContractStatus.setOnClickListener(this);
        linCustom.setOnClickListener(this);
        // The keyboard search action does the same as the search button, then hides the keyboard
        // and clears focus. It returns true to consume the action, and other actions pass through.
        metSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = metSearch.getText().toString();
                    requestContracts(true);
                    KeyboardHelper.hideSoftInput(metSearch);
                    metSearch.clearFocus();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        contracts = new ArrayList<>();
        customers = new ArrayList<>();

        // An optional user_id extra limits the list to one customer's contracts, and a non-empty
        // nick_name extra replaces the customer label.
        if (getIntent() != null) {
            userId = getIntent().getStringExtra("user_id");
            String custom = getIntent().getStringExtra("nick_name");
            if (!StringUtils.isEmpty(custom))
                tvCustom.setText(custom);
        }

        // 状态筛选：0全部，1执行中，2已完结, 3已作废
        statusMap.put(0, null);
        // Row 0 maps to null, so picking it clears the filter. Row 3 maps to status 0, so the row
        // index is not the status value itself.
        statusMap.put(1, 1);
        statusMap.put(2, 2);
        statusMap.put(3, 0);

        adapter = new ContractAdapter();
        mrv.setAdapter(adapter);
        // The customer options and the first page are requested together. Until the options
        // arrive, customers is the empty list set above, and the customer popup offers only its
        // all row.
        requestConfig();
        requestContracts(true);
    }

    /**
     * A refresh resets to page 1 and syncs the search box with keyword. An empty keyword becomes
     * null, so none is sent, and the box is cleared; otherwise the box is rewritten with the
     * keyword, which replaces any text typed but not submitted.
     */
    private void requestContracts(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
            this.isRefresh = true;
            if (StringUtils.isEmpty(keyword)) {
                keyword = null;
                metSearch.setText("");
            } else {
                metSearch.setText(keyword);
            }
        } else {
            // Load-more advances the page first; showError steps it back if the request fails.
            pageNum++;
            this.isRefresh = false;
        }
        // The token is read again on every request instead of being cached from the start.
        token = UserSession.getUserToken();
        presenter.loadContracts(token, userId, statusFilter, keyword, pageNum, pageSize);
    }

    @Override
    public void showContracts(List<RentContractBean.Content> contents) {
        // 初始化空data，避免返回无数据key造成空指针
        if (contents == null)
            contents = new ArrayList<>();

        // A refresh replaces the whole list and re-enables load-more, which the size check below
        // may switch off again. The state view gets one state for a non-empty page and another for
        // an empty one.
        if (isRefresh) {
            mrv.stopRefresh();
            mrv.setLoadMoreable(true);
            contracts = contents;
            if (contents.size() > 0)
                smsv.setViewState(10001);
            else
                smsv.setViewState(10003);
        } else {
            // Load-more appends to the current list instead of replacing it.
            mrv.stopLoadMore();
            contracts.addAll(contents);
        }

        // A page shorter than PageConfig.DEFAULT_PAGE_SIZE is taken as the last one. With a page size of
        // 20, a page of 7 rows ends paging. This also applies to an empty first page, right after
        // load-more was enabled above.
        if (contents.size() < PageConfig.DEFAULT_PAGE_SIZE)
            mrv.setLoadMoreable(false);
        // The adapter gets the whole combined list each time, not just the new page.
        adapter.setDataList(contracts);
    }

    private void requestConfig() {
        token = UserSession.getUserToken();
        presenter.loadCustomerOptions(token);
    }

    @Override
    public void showCustomerOptions(List<RentCustomerDialogBean.Content> customers) {
        // A null list becomes empty, so the customer popup still shows its all row.
        if (customers == null) {
            customers = new ArrayList<>();
        }
        this.customers = customers;
    }

    @Override
    public void onClick(View v) {
        // The slide-from-top animations are rebuilt on every click and shared by both popups.
        TranslationConfig showAnim = new TranslationConfig().duration(200).from(Direction.TOP);
        Animation showAnimation = AnimationHelper.asAnimation().withTranslation(showAnim).toShow();
        TranslationConfig dismissAnim = new TranslationConfig().duration(200).to(Direction.TOP);
        Animation dismissAnimation= AnimationHelper.asAnimation().withTranslation(dismissAnim).toShow();

        final String[] items;
        switch (v.getId()) {
            case R.id.btn_search:
                keyword = metSearch.getText().toString();
                requestContracts(true);
                break;
            case R.id.lin_contract_status:
                items = new String[]{"全部", "执行中", "已完结", "已作废"};
                BasePopupTool popupStatus = new BasePopupTool(this);
                popupStatus.setWidth((int) (ScreenUtils.getScreenHeight() * 0.6));
                popupStatus.setItemTextSize(20);
                popupStatus.setShowAnimation(showAnimation);
                popupStatus.setDismissAnimation(dismissAnimation);
                popupStatus.showPopupWindow(linCustom);
                popupStatus.setItems(items);
                popupStatus.setOnItemSelectListener(new BasePopupTool.ItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        // The selected row picks its status code from statusMap and its label from
                        // items, then the list reloads from page 1 with the new filter.
                        statusFilter = statusMap.get(position);
                        tvContractStatus.setText(items[position]);
                        requestContracts(true);
                        popupStatus.dismiss();
                    }
                });
                break;
            case R.id.lin_custom:
                // Row 0 is the all entry and row i+1 is customers[i]. With customers [A, B], the
                // rows are all, A, B.
                int size = customers.size();
                items = new String[size + 1];
                items[0] = "全部";
                for (int i = 0; i < customers.size(); i++) {
                    items[i + 1] = customers.get(i).getNickname();
                }
                if (items.length == 0) return;
                BasePopupTool popupCustom = new BasePopupTool(this);
                popupCustom.setWidth((int) (ScreenUtils.getScreenHeight() * 0.6));
                popupCustom.setItemTextSize(20);
                popupCustom.setShowAnimation(showAnimation);
                popupCustom.setDismissAnimation(dismissAnimation);
                popupCustom.showPopupWindow(linCustom);
                popupCustom.setItems(items);
                popupCustom.setOnItemSelectListener(new BasePopupTool.ItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        // Row 0 clears userId, so contracts of every customer load. Row 2 in the
                        // example above reads customers.get(1), which is B, for both the id and
                        // the label.
                        if (position == 0) {
                            userId = null;
                            tvCustom.setText("全部");
                        } else {
                            userId = customers.get(position - 1).getCust_id();
                            tvCustom.setText(customers.get(position - 1).getNickname());
                        }
                        requestContracts(true);
                        popupCustom.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * This is the only caller that passes false to requestContracts, so it is the only path that
     * advances the page.
     */
    @Override
    public void onLoadMore() {
        requestContracts(false);
    }

    @Override
    public void onRefresh() {
        requestContracts(true);
    }
}
