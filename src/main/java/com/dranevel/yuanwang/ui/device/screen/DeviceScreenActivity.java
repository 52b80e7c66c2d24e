/*
 * Lets the user pick filters (workshops, groups under a chosen workshop, members and flowers) and
 * saves the choice in UserSession. initData requests the screen data. showScreenData turns it into
 * a fresh DeviceScreenInfoBean that DeviceScreenAdapter shows, and on the first load it restores
 * the last saved selection. Picking a workshop in the adapter calls loadGroups, and showGroups
 * merges the result into screenInfo. Confirming saves the params and a label, posts a
 * device_screen_return event on EventBus and closes the screen; reset reloads the data with
 * nothing chosen.
 */
package com.dranevel.yuanwang.ui.device.screen;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import event.EventMessage;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.DeviceGroupsBean;
import com.dranevel.yuanwang.bean.DeviceScreenDataBean;
import com.dranevel.yuanwang.bean.DeviceScreenInfoBean;
import com.dranevel.yuanwang.bean.DeviceScreenParamsBean;
import com.dranevel.yuanwang.widget.MyRecyclerView;

import org.greenrobot.eventbus.EventBus;

import util.ClickGuard;

import session.UserSession;

import java.util.ArrayList;
import java.util.List;

public class DeviceScreenActivity extends BaseActivity<DeviceScreenPresenter> implements DeviceScreenView, DeviceScreenAdapter.OnFilterSelectListener {


    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private DeviceScreenAdapter screenAdapter;
    @BindView(R.id.mrv)
    MyRecyclerView mrv;


    /**
     * Holds the last group list from loadGroups and starts as an empty list in initData.
     */
    private List<DeviceGroupsBean.ContentBean> groups;
    private List<DeviceScreenDataBean.ContentBean.DataMemberBean> dataMembers;
    private List<DeviceScreenDataBean.ContentBean.DataGroupBean> dataGroups;
    private List<DeviceScreenDataBean.ContentBean.DataFlowerBean> dataFlowers;
    /**
     * Holds the user token, which is passed first to both loadScreenData and loadGroups.
     */
    private String deviceId;
    private DeviceScreenDataBean.ContentBean screenData;
    /**
     * Read from preferences; the value "5" leaves the members section out of screenInfo.
     */
    private String userLevel = "";
    private DeviceScreenParamsBean screenParams;
    /**
     * Makes the saved selection be restored only on the first screen data load, so that reset
     * starts with nothing chosen.
     */
    private boolean firstLoad = true;
    private String selectedWorkShopId = "";
    /**
     * Set by the first workshop pick; after that showGroups shows the loaded groups without
     * restoring the saved selection.
     */
    private boolean workShopSelected = false;
    /**
     * This is the model the adapter shows. loadScreenData replaces it with a new object, and
     * onItemSelected replaces it with the adapter's bean.
     */
    private DeviceScreenInfoBean screenInfo = new DeviceScreenInfoBean();


    @Override
    protected DeviceScreenPresenter createPresenter() {
        return new DeviceScreenPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_screen;
    }


    @Override
    public void showInfo(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onItemSelected(DeviceScreenInfoBean bean, int position) {
        workShopSelected = true;
        // Taking the adapter's bean means the groups that showGroups adds land on the same object
        // the user has been editing; position indexes its workshop list.
        screenInfo = bean;
        selectedWorkShopId = bean.getWorkShops().get(position).getWorkShopId();
        presenter.loadGroups(deviceId, selectedWorkShopId);

    }

    @Override
    public void showGroups(List<DeviceGroupsBean.ContentBean> content) {
        // This clears the old list before it is replaced, so when content is null screenInfo keeps
        // its earlier groups.
        groups.clear();
        if (content != null) {
            groups = content;
            List<DeviceScreenInfoBean.Group> screenInfoGroups = new ArrayList<>();
            for (int i = 0; i < groups.size(); i++) {
                // Each loaded group starts unchosen; restoreSelection may then tick those whose
                // ids are in the saved group2_id.
                DeviceScreenInfoBean.Group group = new DeviceScreenInfoBean.Group();
                group.setGroupId(groups.get(i).getGroup2_id());
                group.setGroupName(groups.get(i).getTitle());
                group.setChoose(false);
                screenInfoGroups.add(group);
            }
            screenInfo.setGroups(screenInfoGroups);
        }
        // Before any user pick, this response answers the first-load request, so the saved
        // selection is restored. If saved params exist but have no group1_id, nothing is pushed to
        // the adapter here.
        if (!workShopSelected) {
            if (UserSession.getScreenParams() != null) {
                if (UserSession.getScreenParams().getGroup1_id() != null) {
                    restoreSelection();
                }
            } else {
                screenAdapter.setScreenInfo(screenInfo);
            }
        } else {
            screenAdapter.setScreenInfo(screenInfo);
        }

    }

    @Override
    protected void initView() {
        setupToolbarWithResId(R.string.device_screen_title, true, false, null);
        // The adapter starts on the empty screenInfo and reports workshop picks back through
        // onItemSelected.
        screenAdapter = new DeviceScreenAdapter(context, screenInfo);
        mrv.setLayoutManager(new LinearLayoutManager(this));
        mrv.setAdapter(screenAdapter);
        screenAdapter.setOnFilterSelectListener(this);
    }

    @Override
    public void showScreenData(DeviceScreenDataBean.ContentBean data) {
        screenData = data;
        loadScreenData();
    }


    @Override
    protected void initData() {
        dataGroups = new ArrayList<>();
        groups = new ArrayList<>();
        dataMembers = new ArrayList<>();
        dataFlowers = new ArrayList<>();
        deviceId = UserSession.getUserToken();

        // userLevel comes from the "level" preference and is compared with "5" in loadScreenData.
        userLevel = SPUtils.getInstance().getString("level");
        presenter.loadScreenData(deviceId);

    }


    @OnClick({R.id.tv_reset, R.id.tv_sure})
    public void onViewClicked(View view) {
        // ClickGuard drops a click that comes too soon after the previous one.
        if (ClickGuard.isFastClick()) return;

        switch (view.getId()) {
            case R.id.tv_reset: //重置
                // The reload rebuilds screenInfo with every item unchosen, because firstLoad is
                // already false.
                presenter.loadScreenData(deviceId);
                break;
            case R.id.tv_sure://确定
                // The params and the label are saved before the event is posted, so a receiver
                // that reads UserSession sees the new choice.
                applyScreenSelection();
                EventMessage message = new EventMessage();
                message.type = "device_screen_return";
                EventBus.getDefault().post(message);
                finish();
                break;
        }

    }

    // stores the chosen filters and builds the label shown for them
    private void applyScreenSelection() {
        screenParams = new DeviceScreenParamsBean();
        List<String> userIds = new ArrayList<>();
        List<String> flowers = new ArrayList<>();
        DeviceScreenInfoBean info = screenAdapter.getScreenInfo();
        List<DeviceScreenInfoBean.WorkShop> workShops = info.getWorkShops();
        List<DeviceScreenInfoBean.Group> groups = info.getGroups();
        List<DeviceScreenInfoBean.Member> members = info.getMembers();
        List<DeviceScreenInfoBean.Flower> flowerList = info.getFlowers();

        String dCamp = "";
        String dcp = "";
        String duid = "";
        String dflower = "";
        String group1_id = "";
        String group2_id = "";


        // Each chosen workshop overwrites group1_id, so only the last one is stored in the params,
        // while every chosen name goes into dcp.
        if (workShops != null && workShops.size() > 0) {
            for (int i = 0; i < workShops.size(); i++) {
                if (workShops.get(i).isChoose()) {
                    group1_id = workShops.get(i).getWorkShopId();
                    dcp = dcp + workShops.get(i).getWorkShopName() + ",";
                    screenParams.setGroup1_id(group1_id);
                }
            }
        }
        // Group ids are joined with commas: for example, chosen ids 3 and 7 give "3,7" once the
        // trailing comma is cut below.
        if (groups != null && groups.size() > 0) {
            for (int i = 0; i < groups.size(); i++) {
                if (groups.get(i).isChoose()) {
                    dCamp = dCamp + groups.get(i).getGroupName() + ",";
                    group2_id = group2_id + groups.get(i).getGroupId() + ",";
                }
            }
        }


        if (members != null && members.size() > 0) {
            for (int i = 0; i < members.size(); i++) {
                if (members.get(i).isChoose()) {
                    userIds.add(members.get(i).getMemberId());
                    duid = duid + members.get(i).getMemberName() + ",";
                }
            }
        }

        // Flowers are saved by name, and restoreSelection matches them by name as well.
        if (flowerList != null && flowerList.size() > 0) {
            for (int i = 0; i < flowerList.size(); i++) {
                if (flowerList.get(i).isChoose()) {
                    flowers.add(flowerList.get(i).getFlowerName());
                    dflower = dflower + flowerList.get(i).getFlowerName() + ",";
                }
            }
        }


        // Each field is set only when something was chosen, so an empty section is left unset in
        // the new params.
        if (group2_id.length() != 0) {
            group2_id = group2_id.substring(0, group2_id.length() - 1);
            screenParams.setGroup2_id(group2_id);
        }


        if (userIds.size() != 0) {
            screenParams.setUser_ids(userIds);
        }

        if (flowers.size() != 0) {
            screenParams.setFdata(flowers);
        }
        // A new params object replaces the saved one even when nothing is chosen.
        UserSession.setScreenParams(screenParams);


        // The label joins the sections with " / " in the order workshops, groups, members,
        // flowers. For example, workshop A with groups B and C gives "A / B,C" after the trailing
        // separator is cut.
        String str = "";

        if (dcp.length() > 0) {
            dcp = dcp.substring(0, dcp.length() - 1);
            str += dcp + " / ";
        }

        if (dCamp.length() > 0) {
            dCamp = dCamp.substring(0, dCamp.length() - 1);
            str += dCamp + " / ";

        }

        if (duid.length() > 0) {
            duid = duid.substring(0, duid.length() - 1);

            str += duid + " / ";
        }

        if (dflower.length() > 0) {
            dflower = dflower.substring(0, dflower.length() - 1);
            str += dflower + " / ";
        }


        // With nothing chosen, the label falls back to the fixed text.
        if (str.length() == 0) {
            str = "全部";
        } else if (str.length() > 0 && str.endsWith(" / ")) {
            str = str.substring(0, str.length() - 3);
        }

        UserSession.setScreenLabel(str);
    }

    /**
     * Ticks each item in screenInfo whose id, or name in the case of flowers, appears in the saved
     * params, then pushes screenInfo to the adapter. Workshop and group ids are split on commas,
     * and members and flowers are matched against the saved lists. Saved params must exist,
     * because bean is used without a null check.
     */
    private void restoreSelection() {
        DeviceScreenParamsBean bean = UserSession.getScreenParams();
        if (bean.getFdata() != null || bean.getGroup1_id() != null
                || bean.getGroup2_id() != null || bean.getUser_ids() != null) {
            if (bean.getGroup1_id() != null) {
                // group1_id is split on commas in the same way as group2_id, even though
                // applyScreenSelection stores a single id in it.
                String[] temps = bean.getGroup1_id().split(",");
                if (screenInfo.getWorkShops() != null) {
                    for (int i = 0; i < screenInfo.getWorkShops().size(); i++) {
                        for (int j = 0; j < temps.length; j++) {
                            if (temps[j].equals(screenInfo.getWorkShops().get(i).getWorkShopId())) {
                                screenInfo.getWorkShops().get(i).setChoose(true);
                            }
                        }
                    }
                }
            }
            if (bean.getGroup2_id() != null) {
                String[] temps = bean.getGroup2_id().split(",");
                if (screenInfo.getGroups() != null) {
                    for (int i = 0; i < screenInfo.getGroups().size(); i++) {
                        for (int j = 0; j < temps.length; j++) {
                            if (temps[j].equals(screenInfo.getGroups().get(i).getGroupId())) {
                                screenInfo.getGroups().get(i).setChoose(true);
                            }
                        }
                    }
                }
            }
            if (bean.getUser_ids() != null) {
                if (screenInfo.getMembers() != null) {
                    for (int i = 0; i < screenInfo.getMembers().size(); i++) {
                        for (int j = 0; j < bean.getUser_ids().size(); j++) {
                            if (bean.getUser_ids().get(j).equals(screenInfo.getMembers().get(i).getMemberId())) {
                                screenInfo.getMembers().get(i).setChoose(true);
                            }
                        }
                    }
                }
            }
            if (bean.getFdata() != null) {
                if (screenInfo.getFlowers() != null) {
                    for (int i = 0; i < screenInfo.getFlowers().size(); i++) {
                        for (int j = 0; j < bean.getFdata().size(); j++) {
                            if (bean.getFdata().get(j).equals(screenInfo.getFlowers().get(i).getFlowerName())) {
                                screenInfo.getFlowers().get(i).setChoose(true);
                            }
                        }
                    }
                }
            }
        }
        screenAdapter.setScreenInfo(screenInfo);
    }

    private void loadScreenData() {
        // A fresh object with every item unchosen means any earlier picks are dropped.
        screenInfo = new DeviceScreenInfoBean();
        List<DeviceScreenInfoBean.WorkShop> workShops = new ArrayList<>();
        dataGroups = screenData.getDataGroup();
        for (int i = 0; i < dataGroups.size(); i++) {
            DeviceScreenInfoBean.WorkShop workShop = new DeviceScreenInfoBean.WorkShop();
            workShop.setWorkShopId(dataGroups.get(i).getGroup1_id());
            workShop.setWorkShopName(dataGroups.get(i).getGroup1_title());
            workShop.setChoose(false);
            workShops.add(workShop);
        }
        screenInfo.setWorkShops(workShops);


        // For level "5" no members are set on screenInfo.
        if (!userLevel.equals("5")) {
            List<DeviceScreenInfoBean.Member> members = new ArrayList<>();
            dataMembers = screenData.getDataMember();
            for (int i = 0; i < dataMembers.size(); i++) {
                DeviceScreenInfoBean.Member member = new DeviceScreenInfoBean.Member();
                member.setMemberId(dataMembers.get(i).getCust_id());
                member.setMemberName(dataMembers.get(i).getNickname());
                member.setChoose(false);
                members.add(member);
            }
            screenInfo.setMembers(members);
        }


        List<DeviceScreenInfoBean.Flower> deviceScreenInfoFlowers = new ArrayList<>();
        dataFlowers = screenData.getDataFlower();
        for (int i = 0; i < dataFlowers.size(); i++) {
            DeviceScreenInfoBean.Flower flower = new DeviceScreenInfoBean.Flower();
            flower.setFlowerName(dataFlowers.get(i).getFlower_name());
            flower.setFlowerPic(dataFlowers.get(i).getFlower_pic());
            flower.setChoose(false);
            deviceScreenInfoFlowers.add(flower);
        }
        screenInfo.setFlowers(deviceScreenInfoFlowers);
        // This block runs only on the first data load of this activity.
        if (firstLoad) {
            firstLoad = false;
            if (UserSession.getScreenParams() != null) {//如果上次有选择筛选条件，则重置上次的筛选状态，否则不重置
                if (UserSession.getScreenParams().getGroup1_id() != null) {//由于上次选了第一级班组，第二级班组的数据需要拉取，已知班组的id
                    selectedWorkShopId = UserSession.getScreenParams().getGroup1_id();
                    // showGroups, reached while workShopSelected is still false, restores the
                    // whole selection once the groups arrive.
                    presenter.loadGroups(deviceId, selectedWorkShopId);
                } else {//未选择第一级班组，读取缓存，还原上次选择
                    restoreSelection();
                }
            }
        }
        // When loadGroups was called, the adapter first shows unchosen items and is updated again
        // when the groups arrive.
        screenAdapter.setScreenInfo(screenInfo);
    }
}
