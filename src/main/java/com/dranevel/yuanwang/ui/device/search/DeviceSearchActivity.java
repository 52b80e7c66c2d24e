/*
 * Runs the device search screen. A keyword submitted from the keyboard's search action or the
 * search button goes to the presenter with the session token and the saved "level". The results
 * fill a RecyclerView through DeviceListAdapter, or an empty-state message appears instead. The
 * list `devices` is shared between showDeviceList and the adapter's item callbacks, which index
 * into it by position. The token, level and keyword of the last search are kept so that
 * onModifySuccess can run the same query again after a device is renamed.
 */
package com.dranevel.yuanwang.ui.device.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.DeviceListBean;
import com.dranevel.yuanwang.popupwindow.DevicePopup;
import com.dranevel.yuanwang.popupwindow.EditTextPopup;
import com.dranevel.yuanwang.ui.device.list.DeviceListAdapter;
import com.dranevel.yuanwang.ui.device.manager.DeviceManagerActivity;
import com.dranevel.yuanwang.ui.device.statistics.StatisticsActivity;

import util.ClickGuard;
import session.UserSession;

import java.util.ArrayList;
import java.util.List;

public class DeviceSearchActivity extends BaseActivity<DeviceSearchPresenter> implements DeviceSearchView {

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_none_content)
    TextView tvNoneContent;

    private DeviceListAdapter adapter;

    /**
     * Replaced on every showDeviceList call, so item positions from the adapter always index the
     * list that was last shown; for an empty result it becomes an empty list.
     */
    List<DeviceListBean.ContentBean.MaclistBean> devices = new ArrayList<>();

    /**
     * These three fields are set only when a search is submitted and stay null until then;
     * onModifySuccess reuses them as they are.
     */
    private String token;
    private String level;
    private String keyword;

    @Override
    protected DeviceSearchPresenter createPresenter() {
        return new DeviceSearchPresenter(this);
    }

    @Override
    public void showInfo(String info) {
        ToastUtils.showShort(info);
    }

    @Override
    public void showDeviceList(DeviceListBean.ContentBean bean) {
        // A null maclist is turned into an empty list so it falls into the empty-state branch
        // instead of failing on size().
        List<DeviceListBean.ContentBean.MaclistBean> maclistBeans = bean.getMaclist();
        if (maclistBeans == null) {
            maclistBeans = new ArrayList<>();
        }
        devices = maclistBeans;
        if (maclistBeans.size() > 0) {
            adapter.setDataList(maclistBeans);
            tvNoneContent.setVisibility(View.GONE);
            // Session values are written only for a non-empty result, so an empty search leaves
            // the previous values in place. getTotal() is dereferenced directly here, so it must
            // be non-null whenever the list has items.
            UserSession.getInstance().setEquIds(bean.getEquIds());
            UserSession.getInstance().setTotalNums(bean.getTotal().getTotalNums());
            UserSession.getInstance().setDevarr(bean.getDevarr());
        } else {
            adapter.clear();
            tvNoneContent.setVisibility(View.VISIBLE);
            // Shows the keyword stored when the search was submitted, not the current text of the
            // input box.
            tvNoneContent.setText("没有搜索到“" + keyword + "”的相关设备");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_search;
    }

    @Override
    protected void initView() {
        adapter = new DeviceListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setItemActionListener(new DeviceListAdapter.ItemActionListener() {
            @Override
            public void onStatistics(int position) {
                // Statistics type is set to "1" before StatisticsActivity starts.
                UserSession.getInstance().setStatisticsType("1");
                Intent intent = new Intent(context, StatisticsActivity.class);
                Bundle bundle = new Bundle();
                // Wraps the single device id in a JSON-style array string, e.g. id A1 gives
                // ["A1"]; StatisticsActivity passes this string on unchanged to its fragments.
                bundle.putString("dev_ids", "[\"" + devices.get(position).getEqu_devid() + "\"]");
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onEdit(int position) {
                // The item is captured when the popup opens, so the rename uses that item's equ_id
                // even if the list changes before the user confirms.
                DeviceListBean.ContentBean.MaclistBean item = devices.get(position);
                DevicePopup.getInstance().show(context, recyclerView, item.getEqu_name(), item.getEqu_ip());
                // DevicePopup is reached through getInstance(), so each edit replaces the listener
                // set by the previous one.
                DevicePopup.getInstance().setListener(new DevicePopup.DevicePopupListener() {
                    @Override
                    public void onSelect(String name) {
                        // The token comes from UserSession here rather than from the token field.
                        String token = UserSession.getUserToken();
                        presenter.modifyDeviceName(token, item.getEqu_id(), name);
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling the popup does not just close it; it opens
                        // DeviceManagerActivity.
                        startActivity(new Intent(context, DeviceManagerActivity.class));
                    }
                });
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a query. Returning true consumes the event when
                // the StringUtils.isEmpty check stops the search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (StringUtils.isEmpty(etSearch.getText())) {
                        ToastUtils.showShort("请输入搜索内容");
                        return true;
                    }
                    token = UserSession.getUserToken();
                    level = SPUtils.getInstance().getString("level");
                    keyword = etSearch.getText().toString();
                    presenter.searchDevices(token, level, null, 0, keyword, null);
                }
                // This is reached for every non-search editor action and after a submitted search.
                // An empty search input returns earlier, so the keyboard stays open in that case.
                KeyboardUtils.hideSoftInput(etSearch);
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both popups are obtained through getInstance(), so they are dismissed here when this
        // screen is destroyed.
        DevicePopup.getInstance().dismiss();
        EditTextPopup.getInstance().dismiss();
    }

    @OnClick({R.id.iv_finish, R.id.tv_search})
    public void onViewClicked(View view) {
        // Returns without handling the click when isFastClick() reports true; this check is
        // separate from the debouncing listeners the binding class installs.
        if (ClickGuard.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_search:
                // Unlike the keyboard path, an empty input here returns silently, with no toast.
                if (StringUtils.isEmpty(etSearch.getText())) {
                    return;
                }
                token = UserSession.getUserToken();
                level = SPUtils.getInstance().getString("level");
                keyword = etSearch.getText().toString();
                presenter.searchDevices(token, level, null, 0, keyword, null);
                break;
        }
    }

    @Override
    public void onModifySuccess() {
        ToastUtils.showShort("修改成功");
        // Repeats the last search with the stored token, level and keyword so the list reloads and
        // shows the new name.
        presenter.searchDevices(token, level, null, 0, keyword, null);
    }
}
