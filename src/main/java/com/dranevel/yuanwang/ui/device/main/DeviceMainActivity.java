/*
 * Shows a device list split over five tabs whose positions 0 to 4 stand for the all, online,
 * offline, fault and idle lists; each tab is a DeviceListFragment, with a count line and a
 * statistics menu below. initData asks the presenter for the list, and showDeviceList sorts the
 * result by status, stores totals and ids in UserSession, updates the tab badges and posts the
 * grouped lists on EventBus. When the stored auto-refresh flag is set, each delivered list
 * schedules another fetch five seconds later while the screen is at least started, and onStop
 * cancels it. Filter and search state lives in UserSession and AlarmFilterPrefs and is reset in
 * finish.
 */
package com.dranevel.yuanwang.ui.device.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.DeviceListBean;
import com.dranevel.yuanwang.popupwindow.CustomPopup;
import com.dranevel.yuanwang.ui.device.list.DeviceListFragment;
import com.dranevel.yuanwang.ui.device.screen.DeviceScreenActivity;
import com.dranevel.yuanwang.ui.device.search.DeviceSearchActivity;
import com.dranevel.yuanwang.ui.device.statistics.StatisticsActivity;
import com.yc.gallerylib.gallery.GalleryViewPager;
import event.EventMessage;
import util.ClickGuard;
import prefs.AlarmFilterPrefs;
import session.UserSession;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DeviceMainActivity extends BaseActivity<DeviceMainPresenter> implements DeviceMainView {

    @BindView(R.id.iv_goBack)
    ImageView ivGoBack;
    @BindView(R.id.rel_search)
    RelativeLayout relSearch;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.stl_table)
    SlidingTabLayout stlTable;
    @BindView(R.id.vp_main)
    GalleryViewPager vpMain;
    @BindView(R.id.tv_totalNum)
    TextView tvTotalNum;
    @BindView(R.id.tv_bottomMenu)
    TextView tvBottomMenu;

    /**
     * Read from R.array.tab_titles; its length sets how many fragments and pages are built.
     */
    private String[] tabTitles;
    /**
     * Sizes of the online, offline, fault and idle lists in that order, so index i belongs to tab
     * i+1 and tab 0 has no slot; null until refreshTabBadges first runs, which updateTotalNum
     * treats as zero.
     */
    private int[] tabCounts;
    private ArrayList<Fragment> tabFragments;

    /**
     * Points at allList or one of the status lists rather than a copy, so it changes when those
     * lists are refilled.
     */
    private List<DeviceListBean.ContentBean.MaclistBean> displayList = new ArrayList<>();//当前页签显示数据集合
    private List<DeviceListBean.ContentBean.MaclistBean> allList = new ArrayList<>();//全部数据集合
    /**
     * The four status lists are cleared and refilled in place on each response, while allList is
     * replaced by the new response list.
     */
    private List<DeviceListBean.ContentBean.MaclistBean> onlineList = new ArrayList<>();
    private List<DeviceListBean.ContentBean.MaclistBean> offlineList = new ArrayList<>();
    private List<DeviceListBean.ContentBean.MaclistBean> faultList = new ArrayList<>();
    private List<DeviceListBean.ContentBean.MaclistBean> idleList = new ArrayList<>();
    /**
     * Keys 0 to 4 match the tab positions; the map itself is the data of the posted refresh event.
     */
    private LinkedHashMap<Integer,List> groupedLists = new LinkedHashMap<>();
    private List<String> devIdList;
    /**
     * The current tab's quoted ids joined as ["a","b"], also written to AlarmFilterPrefs for the
     * statistics menu.
     */
    private String devIdsParam;
    private String userId = "";
    private String level = "";
    /**
     * Not changed in this class, so every request asks for page 1 with stype2 set to 0.
     */
    private Integer pageNum = 1;
    private String keyword;
    /**
     * Null at first, JSON of UserSession's screen params after a filter returns, and empty after a
     * reset.
     */
    private String screenFilter;
    private int currentTab;
    private boolean autoRefresh;
    private boolean firstStart = true;//首次进入activity
    /**
     * refreshTabBadges runs at most once per this many milliseconds; calls at 1000 and 1030 ms
     * collapse into the first.
     */
    private long minRefreshInterval = 50;// 最小刷新间隔
    private long lastRefreshTime = 0;// 上次刷新时间
    private Handler refreshHandler = new Handler();

    /**
     * 5秒自动刷新
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            userId = UserSession.getUserToken();
            level = SPUtils.getInstance().getString("level");
            presenter.refreshDevices(userId, level, pageNum, 0, keyword, screenFilter);
        }
    };
    private CustomPopup popupWindow;

    @Override
    protected DeviceMainPresenter createPresenter() {
        return new DeviceMainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_main;
    }

    /**
     * The presenter calls this for return code "9997"; with auto-refresh on, every pending refresh
     * is cancelled, so polling stops until showDeviceList runs again.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        if (autoRefresh) {
            if (refreshHandler != null) {
                refreshHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Reached when a request fails; the toast is shown and the screen closes through finish, which
     * also clears the filters.
     */
    @Override
    public void showInfo(String msg) {
        ToastUtils.showShort(msg);
        finish();
    }

    @Override
    public void showDeviceList(DeviceListBean.ContentBean deviceList) {
        // Null content or a missing total returns before any list changes and before the next
        // timed refresh is posted.
        if (null == deviceList || deviceList.getTotal() == null) return;
        UserSession.getInstance().setEquIds(deviceList.getEquIds());//所有设备ids
        UserSession.getInstance().setTotalNums(deviceList.getTotal().getTotalNums());//所有设备数量
        List<DeviceListBean.ContentBean.MaclistBean> newAllList = deviceList.getMaclist();
        if (newAllList == null) newAllList = new ArrayList<>();
        allList = newAllList;
        onlineList.clear();
        offlineList.clear();
        faultList.clear();
        idleList.clear();
        // Devices go by equ_status: "0" to idle, "1" to fault, "2" to online, "3" to offline; any
        // other value stays only in allList. Statuses 2, 2, 3, 0 give online 2, offline 1, idle 1,
        // fault 0.
        for (int i = 0; i < newAllList.size(); i++) {
            String status = newAllList.get(i).getEqu_status();
            switch (status) {
                case "0":
                    idleList.add(allList.get(i));
                    break;
                case "1":
                    faultList.add(allList.get(i));
                    break;
                case "2":
                    onlineList.add(allList.get(i));
                    break;
                case "3":
                    offlineList.add(allList.get(i));
                    break;
            }
        }

        UserSession.getInstance().setDevarr(deviceList.getDevarr());//所有设备idname集合

        // Reads the lists directly, so it can run before the map is rebuilt; its 50 ms throttle
        // may skip it, leaving the previous badges.
        refreshTabBadges();
        groupedLists.clear();
        groupedLists.put(0,allList);
        groupedLists.put(1,onlineList);
        groupedLists.put(2,offlineList);
        groupedLists.put(3,faultList);
        groupedLists.put(4,idleList);
        EventMessage eventMessage = new EventMessage();
        eventMessage.type = "device_refresh_list_issus";
        eventMessage.data = groupedLists;
        // Subscribers match on the type "device_refresh_list_issus".
        EventBus.getDefault().post(eventMessage);
        // 5秒轮询刷新
        if (autoRefresh && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // The lifecycle check stops a response that lands after onStop from restarting the
            // loop, and clearing first leaves at most one refresh pending.
            if (refreshHandler != null) {
                refreshHandler.removeCallbacksAndMessages(null);//新的一次刷新前，先取消发送执行刷新的Runnable
            }
            refreshHandler.postDelayed(refreshRunnable, 5000);
        }
    }

    @Override
    public void finish() {
        UserSession.setScreenParams(null);//重置筛选结果
        UserSession.setSearchKeyword("");
        AlarmFilterPrefs.setAlarmFilter("");
        if (popupWindow != null) popupWindow.dismiss();
        super.finish();
    }

    @Override
    protected void initView() {
        initViewPager();
    }

    /**
     * One fragment per title is created with its tab index; the adapter returns these prebuilt
     * instances, and an offscreen limit of size minus one (4 for five tabs) keeps every page alive
     * while switching.
     */
    private void initViewPager() {
        //初始化页签
        tabTitles = Utils.getApp().getResources().getStringArray(R.array.tab_titles);
        tabFragments = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            tabFragments.add(DeviceListFragment.newInstance(i));
        }

        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return tabFragments.get(position);
            }

            @Override
            public int getCount() {
                return tabFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        };
        vpMain.setAdapter(pagerAdapter);
        stlTable.setViewPager(vpMain);
        vpMain.setCurrentItem(0);
        vpMain.setOffscreenPageLimit(tabFragments.size() - 1);
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Both page changes and tab taps update the count line and badges.
                updateTotalNum(position);
                refreshTabBadges();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //点击tab刷新下方数据量
        stlTable.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                updateTotalNum(position);
                refreshTabBadges();
            }
        });
    }

    /**
     * Writes "shown/total", with total taken from UserSession and shown being allList's size on
     * tab 0 or tabCounts[position - 1] otherwise; tab 2 with 3 offline devices of 40 reads "3/40".
     * A zero count greys the bottom menu and makes it unclickable, which onViewClicked checks.
     */
    private void updateTotalNum(int position) {
        String total = UserSession.getInstance().getTotalNums();
        int display = 0;
        if (position == 0) {
            display = allList.size();
            tvTotalNum.setText(display + "/" + total);
        } else {
            display = tabCounts == null ? 0 : tabCounts[position - 1];
            tvTotalNum.setText(display + "/" + total);
        }
        if (display == 0) {
            tvBottomMenu.setClickable(false);
            tvBottomMenu.setTextColor(getResources().getColor(R.color.colorAccent_grey));
        } else {
            tvBottomMenu.setClickable(true);
            tvBottomMenu.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * For the quoted ids "a" and "b" the loop builds "a","b", with a trailing comma, the substring
     * drops that comma and the result is ["a","b"]; null or empty input returns an empty string,
     * not [].
     */
    private String joinIds(List<String> ids) {
        String param = "";
        if (ids == null || ids.size() == 0) {
            return param;
        }
        for (int i = 0; i < ids.size(); i++) {
            param += ids.get(i) + ",";
        }
        param = param.substring(0, param.length() - 1);
        return "[" + param + "]";
    }

    @Override
    protected void initData() {
        userId = UserSession.getUserToken();
        level = SPUtils.getInstance().getString("level");
        autoRefresh = SPUtils.getInstance().getBoolean("device_list_auto_refresh");
        presenter.loadDevices(userId, level, pageNum, 0, keyword, screenFilter);
    }

    /**
     * A returning screen filter is serialized to JSON and the keyword is cleared, so the filtered
     * query runs without any search term.
     */
    @Override
    public void onEvent(EventMessage payload) {
        if (payload != null && payload.type.equals("device_refresh_list_normal")) {
            initData();
        }
        if (payload != null && payload.type.equals("device_screen_return")) {
            screenFilter = new Gson().toJson(UserSession.getScreenParams());
            keyword = "";
            presenter.loadDevices(userId, level, pageNum, 0, keyword, screenFilter);
        }
    }

    /**
     * 刷新tab badge
     */
    private void refreshTabBadges() {
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastRefreshTime < minRefreshInterval) {
            Log.i("nowTime:", "nowTime：" + nowTime + "   lastTime：" + lastRefreshTime + "    time差：" + (nowTime - lastRefreshTime));
            return;
        }
        // The timestamp moves only when the work actually proceeds.
        lastRefreshTime = System.currentTimeMillis();
        currentTab = vpMain.getCurrentItem();
        devIdList = new ArrayList<>();
        // A position outside 0 to 4 leaves the previous displayList in place.
        switch (currentTab) {
            case 0:
                displayList = allList;
                break;
            case 1:
                //在线的badge数量：在线count是所有在线数据的count
                displayList = onlineList;
                break;
            case 2:
                displayList = offlineList;
                break;
            case 3:
                displayList = faultList;
                break;
            case 4:
                displayList = idleList;
                break;
        }
        for (int i = 0; i < displayList.size(); i++) {
            String devId = displayList.get(i).getEqu_devid();
            // Each id is wrapped in double quotes so the joined string reads as a JSON string
            // array.
            devId = "\"" + devId + "\"";
            devIdList.add(devId);
        }
        devIdsParam = joinIds(devIdList);
        AlarmFilterPrefs.setDevIds(devIdsParam);
        int[] tabBadges = Utils.getApp().getResources().getIntArray(R.array.tabBadges);
        tabCounts = new int[]{onlineList.size(), offlineList.size(), faultList.size(), idleList.size()};
        for (int i = 0; i < tabCounts.length; i++) {
            // 120 fault devices give tab 3 a badge with 8 dp text; counts of 99 or less use 10 dp.
            if (tabCounts[i] > 0) {
                stlTable.showMsg(i + 1, tabCounts[i]);
                if (tabCounts[i] > 99) {
                    stlTable.getMsgView(i + 1).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f);
                } else {
                    stlTable.getMsgView(i + 1).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
                }
                stlTable.getMsgView(i + 1).setBackgroundColor(tabBadges[i]);
                // Pins the badge to the top right of its tab with a 5 px top margin.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) stlTable.getMsgView(i + 1).getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.topMargin = 5;
                stlTable.getMsgView(i + 1).setLayoutParams(params);
            } else {
                stlTable.hideMsg(i + 1);
            }
        }
        updateTotalNum(currentTab);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (firstStart) {
            firstStart = false;
        } else {
            if (autoRefresh)
                presenter.refreshDevices(userId, level, pageNum, 0, keyword, screenFilter);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
    }

    @OnClick({R.id.iv_goBack, R.id.rel_search, R.id.iv_menu, R.id.tv_bottomMenu})
    public void onViewClicked(View view) {
        // Rapid repeated taps are dropped before any branch runs.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.rel_search:
                startActivity(new Intent(context, DeviceSearchActivity.class));
                break;
            case R.id.iv_menu:
                //获取资源引用
                final List<String> items = new ArrayList<>();
                items.add(getResources().getString(R.string.pop_screen));
                items.add(getResources().getString(R.string.pop_screenReset));
                popupWindow = new CustomPopup.Builder(context)
                        .setLayoutId(R.layout.popup_selected_list)
                        .setItems(items)
                        .setItemListener(new CustomPopup.ItemSelectListener() {
                            @Override
                            public void onItemSelected(int position) {
                                if (position == 0) {
                                    startActivity(new Intent(context, DeviceScreenActivity.class));
                                } else if (position == 1) {
                                    screenFilter = "";//筛选值置空
                                    keyword = "";//全局搜索置空
                                    stlTable.setCurrentTab(0);
                                    UserSession.setScreenParams(null);//重置筛选结果
                                    presenter.loadDevices(userId, level, pageNum, 0, keyword, screenFilter);
                                }
                            }
                        })
                        .create();
                // The x offset places the popup's right edge 10 px left of the icon's right edge.
                popupWindow.showAsDropDown(ivMenu, ivMenu.getMeasuredWidth() - popupWindow.getWidth() - 10, 0);
                break;
            case R.id.tv_bottomMenu:
                // The greyed state is set by updateTotalNum when the shown count is zero.
                if (!tvBottomMenu.isClickable()) {
                    return;
                }
                final Intent intent = new Intent(DeviceMainActivity.this, StatisticsActivity.class);
                final Bundle bundle = new Bundle();
                // Tab 0 sends every device id from UserSession, other tabs the joined ids
                // refreshTabBadges stored.
                if (currentTab == 0) {
                    bundle.putString("dev_ids", UserSession.getInstance().getEquIds());
                } else {
                    bundle.putString("dev_ids", AlarmFilterPrefs.getDevIds());
                }
                UserSession.getInstance().setSelectNums("" + displayList.size());//显示的统计数量
                //弹出的统计菜单
                CustomPopup popup = new CustomPopup.Builder(context)
                        .setLayoutId(R.layout.popup_alarm_menu)
                        .setAnimStyle(R.style.RightTop_Popup)
                        .setClickListener(new CustomPopup.ClickListener() {
                            @Override
                            public void onChildClick(View view) {
                                // page_type is 0, 1 or 2 depending on which menu row was tapped.
                                switch (view.getId()) {
                                    case R.id.rel_equipmentCount:
                                        bundle.putInt("page_type", 0);
                                        break;
                                    case R.id.rel_equipmentStatus:
                                        bundle.putInt("page_type", 1);
                                        break;
                                    case R.id.rel_alarmCheck:
                                        bundle.putInt("page_type", 2);
                                        break;
                                }
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        })
                        .create();
                int[] location = new int[2];
                tvBottomMenu.getLocationInWindow(location);
                // Puts the popup's right edge 10 px left of the button's right edge and its bottom
                // 2 px above the button's top.
                popup.showAtLocation(tvBottomMenu, Gravity.NO_GRAVITY, location[0] - (popup.getWidth() - tvBottomMenu.getMeasuredWidth()) - 10, location[1] - popup.getHeight() - 2);
                break;
        }
    }
}
