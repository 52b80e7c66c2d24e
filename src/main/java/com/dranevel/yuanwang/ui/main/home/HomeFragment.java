/*
 * Drives the home screen: it reads the login token and the stored "level" setting, asks
 * HomePresenter for device totals and the unread message count, and writes the results into the
 * bound counters and the badge. Clicks on the nine bound views all go through onViewClicked. Each
 * click either opens another screen or starts login; for the three detail links it instead stores
 * pageType and requests the device list, so openStatisticsPage can open the statistics screen when
 * the response arrives. initView is the one reload path, reused by pull-to-refresh and by the
 * login, logout, token and refresh events. The total, message, info, error and loading callbacks
 * each stop the pull-to-refresh spinner, so whichever of them answers ends it.
 */
package com.dranevel.yuanwang.ui.main.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.ApiResult;
import com.dranevel.yuanwang.base.mvp.BaseFragment;
import com.dranevel.yuanwang.bean.DeviceListBean;
import com.dranevel.yuanwang.bean.DeviceTotalBean;
import com.dranevel.yuanwang.ui.device.apply.DeviceApplyActivity;
import com.dranevel.yuanwang.ui.device.main.DeviceMainActivity;
import com.dranevel.yuanwang.ui.device.search.DeviceSearchActivity;
import com.dranevel.yuanwang.ui.device.statistics.StatisticsActivity;
import com.dranevel.yuanwang.ui.device.statistics.schedule.DeviceScheduleActivity;
import com.dranevel.yuanwang.ui.message.MessageActivity;
import com.dranevel.yuanwang.ui.scancode.ScanCodeActivity;
import com.dranevel.yuanwang.widget.VerticalRefreshLayout;
import com.huawei.hms.ml.scan.HmsScan;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;
import session.UserSession;
import util.ClickGuard;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView {

    /**
     * Request code passed when the scanner is launched; onActivityResult handles a result only
     * when it carries this same code.
     */
    private static final int REQUEST_SCAN_CODE = 4353;

    /**
     * userId holds the login token rather than a numeric ID. Both it and userLevel are re-read
     * from UserSession and SPUtils in initView and again on each click, because login and logout
     * can change them while the fragment stays alive.
     */
    private String userId;
    private String userLevel;
    @BindView(R.id.iv_saosao)
    ImageView ivSaosao;
    @BindView(R.id.lin_search)
    LinearLayout linSearch;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.lin_output)
    LinearLayout linOutput;
    @BindView(R.id.lin_warn)
    LinearLayout linWarn;
    @BindView(R.id.lin_stop)
    LinearLayout linStop;
    @BindView(R.id.lin_view)
    LinearLayout linView;
    @BindView(R.id.tv_output_nums)
    TextView tvOutputNums;
    @BindView(R.id.tv_warn_nums)
    TextView tvWarnNums;
    @BindView(R.id.tv_stop_nums)
    TextView tvStopNums;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.lin_detail_list)
    LinearLayout linDetailList;
    private List<String> list = new ArrayList<>();
    @BindView(R.id.iv_msg_center)
    ImageView ivMsgCenter;
    @BindView(R.id.tv_msg_number)
    TextView tvMsgNumber;
    @BindView(R.id.fl_msg_center)
    FrameLayout flMsgCenter;
    @BindView(R.id.tv_output_detail)
    TextView tvOutputDetail;
    @BindView(R.id.tv_warn_detail)
    TextView tvWarnDetail;
    @BindView(R.id.tv_stop_detail)
    TextView tvStopDetail;
    @BindView(R.id.tv_sch_detail)
    TextView tvSchDetail;
    @BindView(R.id.tv_device_list)
    TextView tvDeviceList;

    /**
     * Written by the three detail clicks just before requestDeviceList and read later in
     * openStatisticsPage, so it must be set before the request is sent; -1 means no detail link
     * has been used yet.
     */
    private int pageType = -1;  /* 0 开机, 1 报警, 2 停用 */
    @BindView(R.id.refreshview)
    VerticalRefreshLayout refreshview;


    public HomeFragment() {
    }

    @Override
    protected void initView() {
        userId = UserSession.getUserToken();
        userLevel = SPUtils.getInstance().getString("level");

        // Only levels "2", "4" and "5" request real totals. Every other level, including an empty
        // one, gets zero counters, each shown as "0" followed by the items or units string.
        if (userLevel.equals("2") || userLevel.equals("4") || userLevel.equals("5")) {
            presenter.loadDeviceTotal(userId, userLevel);//设备数量统计
            tvDeviceList.setText(R.string.home_device_statistics);
        } else {
            tvDeviceList.setText(R.string.home_device_default_content);
            tvOutputNums.setText(String.format("0%s", getResources().getString(R.string.home_device_items)));
            tvWarnNums.setText(String.format("0%s", getResources().getString(R.string.home_device_units)));
            tvStopNums.setText(String.format("0%s", getResources().getString(R.string.home_device_units)));
            tvOnline.setText("0");

        }
        //没登录状态不加载消息
        if (!StringUtils.isEmpty(userId)) {
            presenter.loadMessages(userId);
        } else {
            // INVISIBLE keeps the badge's space in the layout, unlike the GONE that
            // showMessageCount uses when the count is zero.
            tvMsgNumber.setVisibility(View.INVISIBLE);
        }

        // Only an api_version of "v2" shows the schedule link; a missing key falls back to "" and
        // hides the link with GONE.
        String apiVersion = SPUtils.getInstance().getString("api_version", "");
        switch (apiVersion) {
            case "v2":
                tvSchDetail.setVisibility(View.VISIBLE);
                break;
            default:
                tvSchDetail.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void initData() {
        setViewAspectRatio(mBanner, 750, 360);

        refreshview.setColorSchemeResources(R.color.yellow1, R.color.yellow2, R.color.yellow3, R.color.yellow4);
        // Pull-to-refresh reruns initView, which re-reads the session and resends the totals and
        // message requests; the spinner is stopped by whichever callback answers first.
        refreshview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initView();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void showErrorResult(ApiResult result) {

    }

    /**
     * Fills the counters from the totals response. The stopped count is total minus online,
     * clamped at zero: total 10 with online 7 shows 3, while total 5 with online 8 would give -3
     * and is shown as 0.
     */
    @Override
    public void showDeviceTotal(DeviceTotalBean.ContentBean content) {
        if (refreshview.isRefreshing()) {
            refreshview.setRefreshing(false);
        }
        tvOnline.setText(String.valueOf(content.getOnline()));
        tvOutputNums.setText(content.getOutput() + getResources().getString(R.string.home_device_items));
        tvWarnNums.setText(content.getAlarm() + getString(R.string.home_device_units));
        int stop = content.getTotal() - content.getOnline();
        if (stop < 0) {
            stop = 0;
        }
        tvStopNums.setText(stop + getString(R.string.home_device_units));
    }

    /**
     * Stores the flag under need_show_del_account so other screens can read it through SPUtils;
     * the presenter computes it by comparing the app version name with the server's userdel value.
     */
    @Override
    public void saveNeedShowDelAccount(boolean needShow){
        SPUtils.getInstance().put("need_show_del_account", needShow);
    }
    /*获取首页设备信息列表*/
    private void requestDeviceList() {

        // Shows the base class's second loading indicator, which openStatisticsPage hides again.
        // It passes null for usertype, pagesize, dev_ids and dev_name, so only the token and level
        // differ between calls.
        showLoading2();
        presenter.loadDeviceList(userId, userLevel, null, null, null, null);

    }

    /**
     * The presenter calls this with onFailure text; it shows the text as a short toast and ends
     * any refresh in progress.
     */
    @Override
    public void showInfo(String info) {
        hideLoading();
        ToastUtils.showShort(info);
        if (refreshview.isRefreshing()) {
            refreshview.setRefreshing(false);
        }

    }

    /**
     * Receives the server's returnInfo for an unhandled return code; it only stops the spinner and
     * shows nothing.
     */
    @Override
    public void showError(String info) {
        refreshview.setRefreshing(false);

    }

    /**
     * The presenter calls this for return code "9997"; besides the base behaviour, it stops any
     * pull-to-refresh spinner.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        if (refreshview.isRefreshing()) {
            refreshview.setRefreshing(false);
        }
    }

    @Override
    public void hideLoading() {

    }

    /**
     * A positive count shows the badge with the number, and zero or less removes it with GONE. The
     * count is then posted on the default EventBus as a message_state_refresh event, so other
     * subscribers can update too.
     */
    @Override
    public void showMessageCount(int messageNumber) {
        if (refreshview.isRefreshing()) {
            refreshview.setRefreshing(false);
        }

        if (messageNumber > 0) {
            tvMsgNumber.setVisibility(View.VISIBLE);
            tvMsgNumber.setText(Integer.toString(messageNumber));
        } else {
            tvMsgNumber.setVisibility(View.GONE);
        }

        EventMessage e = new EventMessage();
        e.type = "message_state_refresh";
        e.data = messageNumber;
        EventBus.getDefault().post(e);

    }

    /**
     * Runs when the device list request succeeds. With content, it first copies the device map,
     * the IDs and the selected and total counts into the UserSession singleton, then opens
     * StatisticsActivity. With null content it skips the session update and passes a null dev_ids.
     * page_type carries the 0, 1 or 2 set by the click that sent the request.
     */
    @Override
    public void openStatisticsPage(DeviceListBean.ContentBean content) {
        hideLoading2();
        if (content != null) {
            // 保存设备列表信息
            LinkedHashMap<String, String> devames = content.getDevarr();
            UserSession.getInstance().setDevarr(devames);
            UserSession.getInstance().setEquIds(content.getEquIds());
            UserSession.getInstance().setSelectNums(content.getTotal().getSelectNums());
            UserSession.getInstance().setTotalNums(content.getTotal().getTotalNums());
        }

        Intent intent1 = new Intent(getActivity(), StatisticsActivity.class);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("page_type", pageType);
        bundle1.putString("dev_ids", content != null ? content.getEquIds() : null);
        intent1.putExtras(bundle1);
        startActivity(intent1);
    }


    @Override
    public void showLoadingDialog() {

    }

    /**
     * Results with any other request code, a cancelled result or a null Intent are ignored. A scan
     * result is read as an HmsScan parcel under the SCAN_RESULT extra, and its original value is
     * only shown as a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        /*扫码*/
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_SCAN_CODE) {
                // 获取扫描结果
                HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
                if (obj != null) {
                    ToastUtils.showShort(obj.originalValue);
                }
            }
        }
    }

    /**
     * Reacts to EventBus messages by type. Login, logout and refresh_home all rerun initView.
     * msg_untoken also reruns initData first, which registers the refresh listener again.
     * message_need_refresh re-reads the token and reloads only the message count. Null messages
     * and other types are ignored.
     */
    @Override
    public void onEvent(EventMessage eventMessage) {
        if (eventMessage != null && eventMessage.type.equals("msg_logout_succ")) {
            initView();
        } else if (eventMessage != null && eventMessage.type.equals("msg_login_succ")) {
            initView();
        } else if (eventMessage != null && eventMessage.type.equals("msg_untoken")) {
            initData();
            initView();
        } else if (eventMessage != null && eventMessage.type.equals("message_need_refresh")) {
            userId = UserSession.getUserToken();
            presenter.loadMessages(userId);
        } else if (eventMessage != null && eventMessage.type.equals("refresh_home")) {
            initView();
        }
    }


    /**
     * Handles the nine bound click targets. ClickGuard drops a fast repeat click; otherwise the
     * token and level are re-read, so each branch sees the current login state.
     */
    @OnClick({R.id.iv_saosao, R.id.lin_search, R.id.fl_msg_center, R.id.lin_detail_list, R.id.tv_output_detail, R.id.tv_warn_detail, R.id.tv_stop_detail, R.id.tv_device_list, R.id.tv_sch_detail})
    public void onViewClicked(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        userId = UserSession.getUserToken();
        userLevel = SPUtils.getInstance().getString("level");
        switch (view.getId()) {
            case R.id.iv_saosao:
                // The scanner opens only after the camera permission is granted, with scanAll set
                // to true and REQUEST_SCAN_CODE so the result returns to onActivityResult. On
                // denial, one toast is shown if any permission was denied forever and a shorter
                // one otherwise.
                PermissionUtils.permission(Manifest.permission.CAMERA)
                        .callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> permissionsGranted) {
                                // 所有权限都已被授予
                                Intent intent = new Intent(context, ScanCodeActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("scanAll", true);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, REQUEST_SCAN_CODE);
                            }

                            @Override
                            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                if (permissionsDeniedForever.size() > 0) {
                                    ToastUtils.showShort("\u6743\u9650\u83b7\u53d6\u5931\u8d25\uff01\u626b\u4e00\u626b\u529f\u80fd\u9700\u8981\u76f8\u673a\u6743\u9650\uff0c\u8bf7\u5728\u5e94\u7528\u8bbe\u7f6e\u4e2d\u5f00\u542f");
                                } else {
                                    ToastUtils.showShort("\u6743\u9650\u83b7\u53d6\u5931\u8d25\uff01");
                                }
                            }
                        })
                        .request();
                break;
            case R.id.lin_search:     //搜索框
                // Without a token the user is sent to login. Otherwise level "1" opens the device
                // apply screen and any other level opens search; the level is read again from
                // SPUtils here rather than taken from userLevel.
                if (StringUtils.isEmpty(userId)) {
                    startLogin();
                } else {
                    if (SPUtils.getInstance().getString("level").equals("1")) {
                        startActivity(new Intent(context, DeviceApplyActivity.class));  //申请设备联网
                    } else {
                        startActivity(new Intent(context, DeviceSearchActivity.class));  //进入到搜索界面
                    }
                }
                break;
            case R.id.fl_msg_center://消息中心
                if (StringUtils.isEmpty(userId)) {
                    startLogin();
                } else {
                    startActivity(new Intent(context, MessageActivity.class));
                }
                break;
            case R.id.lin_detail_list:
            case R.id.tv_device_list:
                // For a logged-in user, level "1" opens the apply screen, level "3" gets a toast
                // and no navigation, and every other level opens the main device list.
                userLevel = SPUtils.getInstance().getString("level");
                if (StringUtils.isEmpty(userId)) {
                    startLogin();
                } else {
                    //判断用户类型
                    if (userLevel.equals("1")) {
                        //跳到申请设备列表
                        startActivity(new Intent(context, DeviceApplyActivity.class));  //申请设备联网
                    } else if ("3".equals(userLevel)) {
                        ToastUtils.showShort("\u60a8\u662f\u670d\u52a1\u5546\uff0c\u6682\u65f6\u65e0\u6cd5\u7533\u8bf7\u6a2a\u673a\u8054\u7f51");
                    } else {
                        startActivity(new Intent(context, DeviceMainActivity.class));  //进入到总列表
                    }
                }
                break;
            // The three detail links share one pattern and differ only in the pageType they set: 0
            // here, 1 for alarms and 2 for stopped. Unlike the branches above, they send the user
            // to login when the level is empty rather than when the token is.
            case R.id.tv_output_detail://点击开机查看详情
                if (!StringUtils.isEmpty(userLevel)) {
                    if (userLevel.equals("2") || userLevel.equals("4") || userLevel.equals("5")) {
                        pageType = 0;
                        requestDeviceList();
                    } else {
                        startActivity(new Intent(getActivity(), DeviceApplyActivity.class));  //申请设备联网
                    }
                } else {
                    startLogin();
                }
                break;
            case R.id.tv_warn_detail:   //点击报警查看详情
                if (!StringUtils.isEmpty(userLevel)) {
                    if (userLevel.equals("2") || userLevel.equals("4") || userLevel.equals("5")) {
                        pageType = 1;
                        requestDeviceList();
                    } else {
                        startActivity(new Intent(getActivity(), DeviceApplyActivity.class));  //申请设备联网
                    }
                } else {
                    startLogin();
                }
                break;
            case R.id.tv_stop_detail://点击停机查看详情
                if (!StringUtils.isEmpty(userLevel)) {
                    if (userLevel.equals("2") || userLevel.equals("4") || userLevel.equals("5")) {
                        pageType = 2;
                        requestDeviceList();
                    } else {
                        startActivity(new Intent(getActivity(), DeviceApplyActivity.class));  //申请设备联网
                    }
                } else {
                    startLogin();
                }
                break;
            // The schedule link uses the same level check but opens DeviceScheduleActivity
            // directly, with no request and no pageType.
            case R.id.tv_sch_detail:
                if (!StringUtils.isEmpty(userLevel)) {
                    //判断用户类型
                    if (userLevel.equals("2") || userLevel.equals("4") || userLevel.equals("5")) {
                        startActivity(new Intent(getActivity(), DeviceScheduleActivity.class));  //进入到日程
                    } else {
                        startActivity(new Intent(getActivity(), DeviceApplyActivity.class));  //申请设备联网
                    }
                } else {
                    startLogin();
                }
                break;
        }
    }


}
