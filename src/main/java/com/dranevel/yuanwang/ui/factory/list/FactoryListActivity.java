/*
 * Lets the user pick one of their factories and merge the new factory, named by the
 * "company_hash_code" intent extra, into it. initData checks the extra and asks the presenter for
 * the list. showFactoryList stores that list and hands the same instance to the adapter. A row tap
 * records the chosen company code and opens a confirm dialog, and its OK button sends the merge.
 * On a successful merge the presenter calls showMessage, which opens FactoryManagerActivity and
 * closes this screen. Failures are shown as toasts.
 */
package com.dranevel.yuanwang.ui.factory.list;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.FactoryInfoListBean;
import com.dranevel.yuanwang.ui.factory.manager.FactoryManagerActivity;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;
import util.ClickGuard;
import session.UserSession;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

public class FactoryListActivity extends BaseActivity<FactoryListPresenter> implements
        FactoryListView, MultiRecycleView.OnMultiRecycleViewListener {

    @BindView(R.id.mrv)
    MultiRecycleView mrv;

    /**
     * Company code of the tapped factory. It is written by the row click and read by the dialog's
     * OK button, so it always holds the most recent pick.
     */
    private String targetCompanyCode;

    private String userId;
    /**
     * The same list object given to the adapter, so the adapter positions index straight into it.
     * It stays null until the first successful list load.
     */
    private List<FactoryInfoListBean.ContentBean> factories;
    private FactoryListAdapter adapter;

    /**
     * Taken from the intent in initData and sent as the original company code in the merge
     * request.
     */
    private String companyHashCode;

    private QuickPopupBuilder popupBuilder;
    /**
     * The dialog currently shown. Each row tap builds a fresh one from popupBuilder and replaces
     * this reference.
     */
    private QuickPopup popup;

    @Override
    protected FactoryListPresenter createPresenter() {
        return new FactoryListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_factory_list;
    }

    @Override
    public void showInfo(String failInfo) {
        ToastUtils.showShort(failInfo);
        // Refresh is switched off in initView, so this only stops a refresh that is actually
        // running and does nothing otherwise.
        if (mrv.isRefreshing()) {
            mrv.stopRefresh();
        }
    }

    @Override
    protected void initView() {
        setupToolbar("选择合并工厂", true, false, null);
        mrv.setOnMutilRecyclerViewListener(this);
        // Pull-to-refresh and load-more are both disabled, which is why onRefresh and onLoadMore
        // have empty bodies.
        mrv.setRefreshEnable(false);
        mrv.setLoadMoreable(false);
        adapter = new FactoryListAdapter();
        mrv.setAdapter(adapter);

        adapter.setOnItemClickListener(new FactoryListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Rows exist only after showFactoryList has filled both the adapter and factories,
                // so the index is valid here.
                targetCompanyCode = factories.get(position).getCompany_code();
                // popupBuilder is assigned further down in initView, but this listener runs only
                // on a later tap, so it is set by then. The labels are filled after show() because
                // the views are looked up on the shown popup.
                popup = popupBuilder.show();
                ((TextView) popup.findViewById(R.id.tv_cancel)).setText("取消操作");
                ((TextView) popup.findViewById(R.id.tv_ok)).setText("确认合并");
                ((TextView) popup.findViewById(R.id.tv_ok)).setTextColor(getResources().getColor(R.color.main_color, null));
                ((TextView) popup.findViewById(R.id.tv_content)).setText(String.format("是否将新工厂与 %s 合并？", factories.get(position).getCompany_name()));
            }
        });

        // Equal min and max widths fix the dialog at 80% of the screen; for example, a 1080 px
        // wide screen gives 1080 * 8 / 10 = 864 px.
        popupBuilder = QuickPopupBuilder.with(this)
                .contentView(R.layout.layout_custom_dialog_factory_detail)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .maxWidth(ScreenUtils.getScreenWidth() * 8 / 10)
                        .minWidth(ScreenUtils.getScreenWidth() * 8 / 10)
                        .withShowAnimation(AnimationUtils.loadAnimation(this, R.anim.base_dialog_enter_anim))
                        .withDismissAnimation(AnimationUtils.loadAnimation(this, R.anim.base_dialog_exit_anim))
                        .withClick(R.id.tv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popup.dismiss();
                            }
                        })
                        .withClick(R.id.tv_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Repeated fast taps on OK are dropped, so a single confirmation
                                // sends a single merge request.
                                if (ClickGuard.isFastClick()) {
                                    return;
                                }
                                // The token is read again at confirm time rather than reusing the
                                // value from initData.
                                userId = UserSession.getUserToken();
                                presenter.mergeFactory(userId, companyHashCode, targetCompanyCode);
                                popup.dismiss();
                            }
                        }));
    }

    @Override
    protected void initData() {
        // Without the extra, no request is made: a "parameter error" toast is shown and the screen
        // closes.
        if (getIntent() != null && getIntent().getStringExtra("company_hash_code") != null) {
            companyHashCode = getIntent().getStringExtra("company_hash_code");
            userId = UserSession.getUserToken();
            presenter.loadFactoryList(userId);
        } else {
            ToastUtils.showShort("参数错误");
            finish();
        }
    }

    @Override
    public void showFactoryList(FactoryInfoListBean infoListBean) {
        hideLoading();
        List<FactoryInfoListBean.ContentBean> factoryList = infoListBean.getContent();
        // A null content field becomes an empty list, so the adapter and later row taps always see
        // a non-null list.
        if (factoryList == null)
            factoryList = new ArrayList<>();
        factories = factoryList;
        adapter.setDataList(factoryList);
    }

    @Override
    public void showMessage(String message) {
        // The presenter calls this only when the merge returns code "0000", and the text shown is
        // the server's return info.
        ToastUtils.showShort(message);
        // The screen moves on once the merge has succeeded.
        startActivity(new Intent(FactoryListActivity.this, FactoryManagerActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still open at destroy time is dismissed and both references are dropped.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            popup = null;
            popupBuilder = null;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
