/*
 * Shows the workshop groups with their sub-groups and lets the user add, rename and delete them.
 * Menu, adapter and popup callbacks open the shared InputPopup or call the presenter. The
 * presenter's replies come back through showGroups, showInfo and the three success methods. Each
 * successful change sets resultCode to 1022 and reloads the whole list, and finish hands
 * resultCode to the caller, so the caller can tell whether anything changed. initData has to run
 * before any request because it fills workshopId.
 */
package com.dranevel.yuanwang.ui.device.workshop_group;

import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.WorkshopGroupBean;
import com.dranevel.yuanwang.popupwindow.InputPopup;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;
import session.UserSession;

import java.util.ArrayList;
import java.util.List;

public class WorkshopGroupActivity extends BaseActivity<WorkshopGroupPresenter> implements WorkshopGroupView, BaseActivity.MenuItemListener, WorkshopGroupAdapter.GroupActionListener, MultiRecycleView.OnMultiRecycleViewListener, InputPopup.InputCallback {


    /**
     * Created in initData. Each loadGroups reply replaces its whole data list through setDataList.
     */
    private WorkshopGroupAdapter adapter;
    @BindView(R.id.mrv)
    MultiRecycleView mrv;
    private String workshopId;
    /**
     * The last list shown. It is never null after showGroups, which swaps a null reply for an
     * empty list.
     */
    private List<WorkshopGroupBean.ContentBean> groups;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workshop_group;
    }

    @Override
    protected WorkshopGroupPresenter createPresenter() {
        return new WorkshopGroupPresenter(this);
    }

    @Override
    protected void initView() {
        setupToolbarWithResId(R.string.device_workshop_group, true, true, this);
        mrv.setOnMutilRecyclerViewListener(this);
    }

    //1021：未改动，1022：车间组已改动
    private int resultCode = 1021;

    @Override
    protected void initData() {
        // The user token, read once here, goes out as the token field of every request on this screen.
        workshopId = UserSession.getUserToken();
        adapter = new WorkshopGroupAdapter();
        adapter.setListener(this);
        mrv.setAdapter(adapter);
        presenter.loadGroups(workshopId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        // Only the add item is handled. It opens the popup with code 100, parent id "0", empty
        // text and this activity as the callback.
        if (item.getItemId() == R.id.item_add) {
            //点击添加
            InputPopup.getInstance().show(context, mrv, 100, "0", "", this);
        }
    }

    @Override
    public void finish() {
        // The result is set before super.finish so the caller receives it. The shared popup is
        // dismissed so it is not left showing after the screen closes.
        setResult(resultCode);
        InputPopup.getInstance().dismissPopup();
        super.finish();
    }

    @Override
    public void onAddRoom(String whatConfirm, String parentId) {
        presenter.addGroup(workshopId, whatConfirm, parentId);
    }

    @Override
    public void showInfo(String msg) {
        // An error can arrive during a pull-to-refresh, so the spinner is stopped here as well as
        // in showGroups; otherwise it would keep spinning.
        if (mrv.isRefreshing()) {
            mrv.stopRefresh();
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void showGroups(List<WorkshopGroupBean.ContentBean> groups) {
        // A null list becomes an empty one so the adapter always gets a list. Load-more is
        // switched off because each reply carries the full set and onLoadMore does nothing.
        groups = groups == null ? new ArrayList<>() : groups;
        mrv.setLoadMoreable(false);
        this.groups = groups;
        if (mrv.isRefreshing()) {
            mrv.stopRefresh();
        }
        adapter.setDataList(this.groups);
    }

    @Override
    public void onAddSubGroup(String groupId) {
        //点击 子set 图标，增添子车间
        InputPopup.getInstance().show(context, mrv, 101, groupId, "", this);
    }

    @Override
    public void onEditGroup2(String groupId, String text) {
        //点击子组，编辑
        InputPopup.getInstance().show(context, mrv, 201, groupId, text, this);
    }

    @Override
    public void onEditGroup(String whatConfirm, String id) {
        //编辑子车间
        presenter.updateGroup(workshopId, whatConfirm, id);
    }

    @Override
    public void onAddSuccess() {
        // Marks the list as changed so finish reports it, then reloads so the new group appears.
        // The update and delete callbacks below follow the same pattern.
        resultCode = 1022;
        ToastUtils.showShort("\u6dfb\u52a0\u6210\u529f");
        presenter.loadGroups(workshopId);
    }

    @Override
    public void onUpdateSuccess() {
        resultCode = 1022;
        ToastUtils.showShort("\u4fee\u6539\u6210\u529f");
        presenter.loadGroups(workshopId);
    }

    @Override
    public void onDeleteSuccess() {
        resultCode = 1022;
        ToastUtils.showShort("\u5220\u9664\u6210\u529f");
        presenter.loadGroups(workshopId);
    }

    @Override
    public void onRefresh() {
        presenter.loadGroups(workshopId);
    }

    @Override
    public void onLoadMore() {
    }


    @Override
    public void onDeleteRoom(String whatCofirm) {
        presenter.deleteGroup(workshopId, whatCofirm);
    }

    /**
     * 点击组图标事件
     */
    @Override
    public void onGroupIconClick(String groupId, String groupName, int sonCount) {
        // The sub-group count comes from the adapter, which counts it when the icon is tapped. It
        // is passed along with code 200.
        InputPopup.getInstance().showWithGroupCount(context, mrv, 200, groupId, groupName, sonCount, this);

    }
}
