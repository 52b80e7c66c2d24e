/*
 * Shows the device message tab as a lazily loaded fragment whose presenter sends no requests, so
 * the page never fetches data. Its only behaviour is in initData, which puts the bound state view
 * into state 10003, the same state the personal and system message fragments choose when their
 * first page comes back empty.
 */
package com.dranevel.yuanwang.ui.message.device;

import butterknife.BindView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.ApiResult;
import com.dranevel.yuanwang.base.mvp.LazyLoadFragment;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import me.xdj.view.SimpleMultiStateView;

public class DeviceMsgFragment extends LazyLoadFragment<DeviceMsgPresenter> implements DeviceMsgView {

    @BindView(R.id.mrv)
    MultiRecycleView multiRecycleView;
    @BindView(R.id.smsv)
    SimpleMultiStateView stateView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected DeviceMsgPresenter createPresenter() {
        return new DeviceMsgPresenter(this);
    }

    @Override
    public void showErrorResult(ApiResult apiResult) {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    protected void initData() {
        // No list is ever loaded here, so the state view is set once and never changed.
        stateView.setViewState(10003);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


}
