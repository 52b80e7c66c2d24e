/*
 * Drives the personal-center tab: it shows or hides entry rows based on login state and on the
 * level, role, rent_old, per_dcs and api_version values kept in SPUtils, and opens the matching
 * activity when a row is tapped. Data runs from onRetry into MePresenter.getUserCenterData and
 * comes back through showUserCenterContent, which stores the profile in SPUtils and then calls
 * refreshUserInfo to redraw from those stored values. Event-bus messages for login, logout, token
 * loss, unread counts and recharges re-run initData or the fetch. Before opening the
 * rent-management screen it makes sure a per-ABI native library exists in the app's files
 * directory, downloading it with OkHttp and reporting progress in a ProgressDialog.
 */
package com.dranevel.yuanwang.ui.main.me;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import event.EventMessage;

import com.bumptech.glide.request.RequestOptions;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.ApiResult;
import com.dranevel.yuanwang.base.mvp.BaseFragment;
import com.dranevel.yuanwang.bean.UserCenterDataBean;
import com.dranevel.yuanwang.ui.dcs.home.DcsActivity;
import com.dranevel.yuanwang.ui.device.apply.DeviceApplyActivity;
import com.dranevel.yuanwang.ui.device.main.DeviceMainActivity;
import com.dranevel.yuanwang.ui.device.manager.DeviceManagerActivity;
import com.dranevel.yuanwang.ui.device.pattern.PatternManagerActivity;
import com.dranevel.yuanwang.ui.device.personnel.PersonnelManagementActivity;
import com.dranevel.yuanwang.ui.device_rent.DeviceRentActivity;
import com.dranevel.yuanwang.ui.device_rent.account.AccountActivity;
import com.dranevel.yuanwang.ui.factory.manager.FactoryManagerActivity;
import com.dranevel.yuanwang.ui.login_register.LoginRegisterActivity;
import com.dranevel.yuanwang.ui.message.MessageActivity;
import com.dranevel.yuanwang.ui.patterntrans.PatternTransActivity;
import com.dranevel.yuanwang.ui.personinfo.ModifyInfoActivity;
import com.dranevel.yuanwang.ui.rentmanagement.RentManageActivity;
import com.dranevel.yuanwang.ui.rentmanagementold.RentOldHomeActivity;
import com.dranevel.yuanwang.ui.schedule.list.ScheduleListActivity;
import com.dranevel.yuanwang.ui.settings.SettingActivity;
import com.dranevel.yuanwang.ui.tiezi.mytopic.MyTopicActivity;
import com.dranevel.yuanwang.widget.MarqueeView;
import com.dranevel.yuanwang.widget.VerticalRefreshLayout;

import util.ClickGuard;
import utils.RoleHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import session.UserSession;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements MeView so that MePresenter, created in createPresenter with this view, can push the
 * user-center result and any errors back into the fragment.
 */
public class MeFragment extends BaseFragment<MePresenter> implements MeView {
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.iv_msg_center)
    ImageView ivMsgCenter;
    @BindView(R.id.iv_edit_person_info)
    ImageView ivEditPersonInfo;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.lin_rent_manage_old)
    LinearLayout linRentManageOld;
    @BindView(R.id.lin_rent_manage)
    LinearLayout linRentManage;
    @BindView(R.id.lin_person_manager)
    LinearLayout linPersonManager;
    @BindView(R.id.lin_device_manager)
    LinearLayout linDeviceManager;
    @BindView(R.id.lin_pcb_manage)
    LinearLayout linPcbManage;
    @BindView(R.id.lin_pattern_manager)
    LinearLayout linPatternManager;
    @BindView(R.id.lin_machine_data)
    LinearLayout linMachineData;
    @BindView(R.id.lin_device_rent)
    LinearLayout linDeviceRent;
    @BindView(R.id.lin_my_topic)
    LinearLayout linMyTopic;
    @BindView(R.id.view_old_rent)
    View viewOldRent;
    @BindView(R.id.lin_rent_manage_group)
    LinearLayout linRentManageGroup;
    @BindView(R.id.tv_msg_number)
    TextView tvMsgNumber;
    @BindView(R.id.fl_msg_center)
    FrameLayout flMsgCenter;
    @BindView(R.id.lin_main)
    LinearLayout linMain;
    @BindView(R.id.vrl_me)
    VerticalRefreshLayout vrlMe;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_need_recharge_title)
    TextView tvNeedRechargeTitle;
    @BindView(R.id.tv_need_recharge_tips)
    TextView tvNeedRechargeTips;
    @BindView(R.id.lin_need_recharge)
    LinearLayout linNeedRecharge;
    @BindView(R.id.tv_overdue_title)
    TextView tvOverdueTitle;
    @BindView(R.id.tv_overdue_tips)
    TextView tvOverdueTips;
    @BindView(R.id.lin_overdue)
    LinearLayout linOverdue;
    @BindView(R.id.tv_account_money)
    TextView tvAccountMoney;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.lin_all_order)
    LinearLayout linAllOrder;
    @BindView(R.id.lin_finished)
    LinearLayout linFinished;
    @BindView(R.id.lin_pattern_trans)
    LinearLayout linPatternTrans;


    @BindView(R.id.lin_setting)
    LinearLayout linSetting;
    @BindView(R.id.tv_unusual_num)
    TextView tvUnusualNum;
    @BindView(R.id.iv_unusual_more)
    ImageView ivUnusualMore;
    @BindView(R.id.lin_mv)
    LinearLayout linMv;
    @BindView(R.id.lin_factory_manager)
    LinearLayout linFactoryManager;
    @BindView(R.id.lin_schedule_manager)
    LinearLayout linScheduleManager;
    @BindView(R.id.lin_rent_account)
    LinearLayout linRentAccount;
    /**
     * Values cached from SPUtils by refreshUserInfo and set to null by initData when logged out;
     * onEvent and onViewClicked read token and userId from here instead of reading storage again.
     */
    private String userId, token, level, role, nickName, companyName, headImg;
    /**
     * Passed as the third argument of getUserCenterData. It becomes true when the fragment becomes
     * visible to the user and false just before a pull-to-refresh.
     */
    private boolean loaded = false;
    /**
     * Filled only when the server sends a non-empty title, and forwarded to DeviceRentActivity in
     * the bundle built by onViewClicked; it stays null until the first such response arrives.
     */
    private String needRechargeTitle;
    private String overdueTitle;

    @Override
    protected MePresenter createPresenter() {
        return new MePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initData() {
        // Resets the screen to its logged-out look first; refreshUserInfo then reveals rows when
        // the user is logged in. This is why calling initData again after a logout event leaves
        // nothing from the previous user on screen.
        btnLogin.setVisibility(View.VISIBLE);
        tvNickName.setVisibility(View.GONE);
        ivEditPersonInfo.setVisibility(View.INVISIBLE);
        linMain.setVisibility(View.GONE);
        linDeviceRent.setVisibility(View.GONE);
        tvMsgNumber.setVisibility(View.GONE);
        // Loads the default avatar before any other step so that an old user's photo is cleared;
        // if logged in, refreshUserInfo later replaces it with the stored head_img.
        Glide.with(context).load(R.mipmap.person_default_avart).apply(RequestOptions.circleCropTransform()).apply(RequestOptions.placeholderOf(R.mipmap.person_default_avart)).apply(RequestOptions.errorOf(R.mipmap.person_default_avart)).into(ivHeader);
        // The is_login flag in SPUtils chooses the branch; when the key is missing, getBoolean
        // returns false.
        boolean isLogin = SPUtils.getInstance().getBoolean("is_login");
        if (isLogin) {
            refreshUserInfo();
        } else {
            Glide.with(context).load(R.mipmap.person_default_avart).apply(RequestOptions.circleCropTransform()).apply(RequestOptions.placeholderOf(R.mipmap.person_default_avart)).apply(RequestOptions.errorOf(R.mipmap.person_default_avart)).into(ivHeader);
            // Clears every cached value so that later clicks and events cannot reuse the previous
            // user's token or id.
            level = null;
            role = null;
            token = null;
            userId = null;
            nickName = null;
            companyName = null;
            headImg = null;
        }
        // A new dialog is built on every initData call. Only progressListener uses it, while the
        // native library loads; the back key can close it, but touching outside cannot.
        loadingDialog2 = new ProgressDialog(context);
        loadingDialog2.setMessage("模块加载中...");
        loadingDialog2.setCancelable(true);
        loadingDialog2.setCanceledOnTouchOutside(false);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Stops the swipe spinner so it does not run at the same time as the base class's loading
        // indicator.
        vrlMe.setRefreshing(false);
    }


    /**
     * Created in initData and shown, updated and dismissed only through progressListener.
     */
    private ProgressDialog loadingDialog2;

    @Override
    public void showErrorResult(ApiResult apiResult) {

    }

    @Override
    public void showError(String msg) {
        // Ends the pull-to-refresh gesture when a request fails, so the spinner does not keep
        // turning.
        vrlMe.setRefreshing(false);
        ToastUtils.showShort(msg);
    }

    @Override
    public void showInfo(String info) {
        vrlMe.setRefreshing(false);
        ToastUtils.showShort(info);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    protected void onRetry() {
        // Fetches only when a session exists. The token comes from UserSession and the user id
        // from SPUtils, where showUserCenterContent last saved it. With no session the spinner is
        // simply stopped.
        if (UserSession.isLoggedIn()) {
            token = UserSession.getUserToken();
            userId = SPUtils.getInstance().getString("user_id");
            presenter.getUserCenterData(this.token, this.userId, loaded);
        } else {
            vrlMe.setRefreshing(false);
        }

    }

    @Override
    protected void initView() {
        vrlMe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing loaded before onRetry makes a manual pull pass false to the presenter.
                loaded = false;
                onRetry();
            }
        });
    }

    @Override
    public void onEvent(EventMessage event) {
        super.onEvent(event);
        // Each event type is matched by string; a null event skips every branch.
        if (event != null && event.type.equals("msg_login_succ")) {
            // After login, initData redraws the screen from the stored values and onRetry then
            // fetches fresh data.
            initData();
            onRetry();
        } else if (event != null && event.type.equals("msg_logout_succ")) {
            // After logout the marquee is stopped first so it does not keep scrolling the old
            // notice, and initView is run again to reattach the refresh listener.
            if (marqueeView != null) marqueeView.stopRoll();
            initData();
            initView();
        } else if (event != null && event.type.equals("msg_untoken")) {
            initData();
        } else if (event != null && event.type.equals("message_state_refresh")) {
            // The payload is cast to int, so it must be a boxed Integer. For example, 5 shows the
            // badge with text "5"; 0 or a negative value hides it.
            int msgNum = (int) event.data;
            if (msgNum > 0) {
                tvMsgNumber.setVisibility(View.VISIBLE);
                tvMsgNumber.setText(Integer.toString(msgNum));
            } else {
                tvMsgNumber.setVisibility(View.GONE);
            }
        } else if (event != null && event.type.equals("rent_recharge_succ")) {
            // A successful recharge changes the counts and the balance, so the data is fetched
            // again with the cached token and id.
            presenter.getUserCenterData(this.token, this.userId, false);
        } else if (event != null && event.type.equals("refresh_my_center")) {
            presenter.getUserCenterData(this.token, this.userId, false);
        }
    }


    @OnClick({R.id.iv_header, R.id.tv_nick_name, R.id.iv_edit_person_info,
            R.id.btn_login,
            R.id.lin_my_topic,
            R.id.lin_person_manager, R.id.lin_device_manager, R.id.lin_pattern_manager, R.id.lin_machine_data, R.id.lin_setting, R.id.fl_msg_center,
            R.id.lin_all_order, R.id.lin_need_recharge, R.id.lin_overdue, R.id.lin_finished
            , R.id.lin_rent_account, R.id.lin_factory_manager, R.id.lin_schedule_manager, R.id.lin_rent_manage, R.id.lin_pcb_manage
            , R.id.lin_rent_manage_old, R.id.lin_pattern_trans})
    public void onViewClicked(View view) {
        // Drops repeated taps that ClickGuard reports as too fast, so one tap cannot open two
        // activities.
        if (ClickGuard.isFastClick()) {
            return;
        }
        SPUtils sp = SPUtils.getInstance();
        boolean isLogin = sp.getBoolean("is_login", false);
        // The intent and bundle are built up front for the four order rows; both titles may still
        // be null if no user-center response has arrived yet.
        Intent intent = new Intent(context, DeviceRentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("needrecharge_title", needRechargeTitle);
        bundle.putString("overdue_title", overdueTitle);

        switch (view.getId()) {
            case R.id.btn_login:
                startActivity(new Intent(context, LoginRegisterActivity.class));
                break;
            case R.id.iv_header:
                if (isLogin) {
                    startActivity(new Intent(context, ModifyInfoActivity.class));
                } else {
                    startActivity(new Intent(getActivity().getApplication(), LoginRegisterActivity.class));
                }
                break;
            case R.id.lin_my_topic:
                startActivity(new Intent(context, MyTopicActivity.class));
                break;
            case R.id.iv_edit_person_info:
                startActivity(new Intent(context, ModifyInfoActivity.class));
                break;
            case R.id.fl_msg_center:
                if (!StringUtils.isEmpty(UserSession.getUserToken())) {
                    startActivity(new Intent(context, MessageActivity.class));
                } else {
                    startLogin();
                }
                break;
            case R.id.lin_all_order:
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.lin_need_recharge:
                // vpType selects the tab DeviceRentActivity opens on: 1 need recharge, 2 overdue,
                // 3 finished; the all-orders row sends no vpType.
                bundle.putInt("vpType", 1);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.lin_overdue:
                bundle.putInt("vpType", 2);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.lin_finished:
                bundle.putInt("vpType", 3);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.lin_machine_data:
                // Level is read again from SPUtils here. With a token set, level "1" goes to the
                // apply screen, "3" only shows a toast, and any other value opens
                // DeviceMainActivity; without a token the login screen opens.
                this.level = SPUtils.getInstance().getString("level");
                if (!StringUtils.isEmpty(token)) {
                    if (this.level.equals("1")) {
                        startActivity(new Intent(context, DeviceApplyActivity.class));
                    } else if ("3".equals(level)) {
                        ToastUtils.showShort("您是服务商，暂时无法申请横机联网");
                    } else {
                        startActivity(new Intent(context, DeviceMainActivity.class));
                    }
                } else {
                    startLogin();
                }
                break;
            case R.id.lin_setting:
                startActivity(new Intent(context.getApplicationContext(), SettingActivity.class));
                break;
            case R.id.lin_person_manager:
                startActivity(new Intent(context, PersonnelManagementActivity.class));
                break;
            case R.id.lin_device_manager:
                startActivity(new Intent(context, DeviceManagerActivity.class));
                break;
            case R.id.lin_pattern_manager:
                startActivity(new Intent(context, PatternManagerActivity.class));
                break;
            case R.id.lin_pcb_manage:
                startActivity(new Intent(context, DcsActivity.class));
                break;
            case R.id.lin_pattern_trans:
                startActivity(new Intent(context, PatternTransActivity.class));
                break;
            case R.id.lin_rent_manage: {
                // While a download is running, a second tap only shows the progress dialog again
                // and returns, so no second download starts.
                if (downloading) {
                    progressListener.onStart();
                    return;
                }
                // The rent module needs the map native library matching the device ABI; download it if missing
                File libFile = null;
                // The first entry of SUPPORTED_ABIS is the device's preferred ABI, and each known
                // ABI maps to its own file name; an ABI not listed leaves libFile null.
                String abi = Build.SUPPORTED_ABIS[0];
                switch (abi) {
                    case "x86_64":
                        libFile = new File(context.getFilesDir(), "libAMapSDK_MAP_v7_9_0_1_x64.so");
                        break;
                    case "armeabi":
                        libFile = new File(context.getFilesDir(), "libAMapSDK_MAP_v7_9_0_1.so");
                        break;
                    case "x86":
                        libFile = new File(context.getFilesDir(), "libAMapSDK_MAP_v7_9_0_1_x86.so");
                        break;
                    case "armeabi-v7a":
                        libFile = new File(context.getFilesDir(), "libAMapSDK_MAP_v7_9_0_1_v7a.so");
                        break;
                    case "arm64-v8a":
                        libFile = new File(context.getFilesDir(), "libAMapSDK_MAP_v7_9_0_1_v8a.so");
                        break;
                    default:
                        break;
                }
                // When the file is missing the download starts and this tap ends; on success
                // downloadLibrary loads the library and opens RentManageActivity itself.
                if (!FileUtils.isFileExists(libFile)) {
                    downloadLibrary(libFile);
                    break;
                }
                try {
                    // System.load needs an absolute path. If loading throws, the file is treated
                    // as broken: it is deleted and downloaded again.
                    System.load(libFile.getAbsolutePath());
                } catch (Throwable e) {
                    File corruptedFile = new File(libFile.getAbsolutePath());
                    if (corruptedFile.exists()) corruptedFile.delete();
                    downloadLibrary(libFile);
                    return;
                }
                // Closes the progress dialog if an earlier tap left it open, then opens the rent
                // screen.
                progressListener.onFinish();
                startActivity(new Intent(context, RentManageActivity.class));
                break;
            }
            case R.id.lin_rent_manage_old:
                startActivity(new Intent(context, RentOldHomeActivity.class));
                break;
            case R.id.lin_schedule_manager:
                startActivity(new Intent(context, ScheduleListActivity.class));
                break;
            case R.id.lin_rent_account:
                startActivity(new Intent(context, AccountActivity.class));
                break;
            case R.id.lin_factory_manager:
                startActivity(new Intent(context, FactoryManagerActivity.class));
                break;
            default:
                break;
        }

    }

    /**
     * Builds the URL from the api_base_url string plus "ywstatic/" and the library file name, so
     * for a base B the request goes to B + "ywstatic/" + name. The call runs asynchronously and
     * writes straight to libFile's path.
     */
    private void downloadLibrary(File libFile) {
        // A second call during an active download does nothing.
        if (downloading) return;
        try {
            String url = String.format("%sywstatic/%s", context.getString(R.string.api_base_url), libFile.getName());
            OkHttpClient okHttpClient = new OkHttpClient();
            Request request = new Request.Builder().url(url).build();
            Call call = okHttpClient.newCall(request);
            // enqueue runs the callbacks on an OkHttp worker thread, which is why the progress
            // listener posts its dialog work back through AsyncTask. The failure callback is
            // empty, so a network error shows nothing.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The flag is set only once a response has arrived, and is cleared in the
                    // finally block below.
                    downloading = true;
                    progressListener.onStart();
                    byte[] buf = new byte[2048];
                    InputStream is = null;
                    FileOutputStream fos = null;
                    String dir = libFile.getAbsolutePath();
                    try {
                        is = response.body().byteStream();
                        // contentLength is the length of the response body and can be -1 when the
                        // server does not send it.
                        long total = response.body().contentLength();
                        File file = new File(dir);
                        fos = new FileOutputStream(file);
                        long sum = 0;
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // Float division keeps fractions: 512000 bytes of 1024000 gives 0.5 ×
                            // 100 = 50, whereas integer division would give 0 until the very end.
                            int progress = (int) (sum * 1.0f / total * 100);
                            progressListener.onProgress(progress);
                        }
                        // Flushing before System.load makes sure all written bytes reach the file
                        // before it is loaded.
                        fos.flush();
                        System.load(libFile.getAbsolutePath());
                        progressListener.onFinish();
                        // Opening the rent screen here, after the load succeeds, completes the tap
                        // that started the download.
                        startActivity(new Intent(context, RentManageActivity.class));
                    } catch (Throwable e) {
                        // Any error while writing or loading deletes the partial file, so the next
                        // tap downloads it again instead of loading a broken library.
                        File corruptedFile = new File(dir);
                        if (corruptedFile.exists()) corruptedFile.delete();
                        ToastUtils.showShort("加载失败，请重试");
                    } finally {
                        // The dialog is closed and the flag cleared whether the download succeeded
                        // or failed, so a later tap can start again.
                        progressListener.onFinish();
                        downloading = false;
                        try {
                            if (is != null) is.close();
                        } catch (IOException e) {
                        }
                        try {
                            if (fos != null) fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Catches errors thrown while the request is being set up, before anything is queued.
            e.printStackTrace();
            LogUtils.e("error," + e.getMessage());
        }
    }

    /**
     * True from the moment a response arrives until the finally block of that download;
     * onViewClicked and downloadLibrary both check it.
     */
    private boolean downloading;

    @Override
    public void showUserCenterContent(UserCenterDataBean.ContentBean content) {
        // The spinner is stopped before the null check, so an empty response also ends the
        // refresh.
        vrlMe.setRefreshing(false);
        if (content == null) {
            return;
        }
        // Saves the profile to SPUtils first; refreshUserInfo reads nick_name, company_name,
        // head_img and api_version back from storage, so these writes must come before it.
        SPUtils.getInstance().put("user_id", content.getId());
        SPUtils.getInstance().put("nick_name", content.getNickname());
        SPUtils.getInstance().put("real_name", content.getRealname());
        SPUtils.getInstance().put("company_name", content.getCompanyname());
        SPUtils.getInstance().put("head_img", content.getPhoto());
        SPUtils.getInstance().put("mfid", content.getCompany_code());
        SPUtils.getInstance().put("sex", content.getSex());
        SPUtils.getInstance().put("birthday", content.getBirthday());
        SPUtils.getInstance().put("api_version", content.getApi_version());
        SPUtils.getInstance().put("identify", content.getIdfysure());
        RoleHelper.saveTolrole(content.getTolrole());
        // Redraws the rows and header from the values just saved; role is set there and then used
        // by the branches below.
        refreshUserInfo();
        // Role "2" gets the notice marquee, the recharge and overdue counters, their titles and
        // the account balance; roles "3" and "4" only get the count of devices in an unusual
        // state.
        if (role.equals("2")) {
            if (!StringUtils.isEmpty(content.getNotice())) {
                linMv.setVisibility(View.VISIBLE);
                // Sets the gap between repeats of the scrolling text to half the screen width,
                // converted to dp.
                marqueeView.setTextDistance(SizeUtils.px2dp(ScreenUtils.getScreenWidth()) / 2);
                marqueeView.setContent(content.getNotice());
                marqueeView.startRoll();
            } else {
                linMv.setVisibility(View.GONE);
                marqueeView.stopRoll();
            }
            // A count above zero shows it as a badge; zero hides the badge.
            if (content.getEqu_pay_nums() > 0) {
                tvNeedRechargeTips.setVisibility(View.VISIBLE);
                tvNeedRechargeTips.setText(String.valueOf(content.getEqu_pay_nums()));
            } else {
                tvNeedRechargeTips.setVisibility(View.GONE);
            }
            if (content.getEqu_exp_nums() > 0) {
                tvOverdueTips.setVisibility(View.VISIBLE);
                tvOverdueTips.setText(String.valueOf(content.getEqu_exp_nums()));
            } else {
                tvOverdueTips.setVisibility(View.GONE);
            }
            // When the server sends an empty title, the last title (or the layout's text) stays in
            // place.
            if (!StringUtils.isEmpty(content.getEqu_pay_nums_title())) {
                needRechargeTitle = content.getEqu_pay_nums_title();
                tvNeedRechargeTitle.setText(needRechargeTitle);
            }
            if (!StringUtils.isEmpty(content.getEqu_exp_nums_title())) {
                overdueTitle = content.getEqu_exp_nums_title();
                tvOverdueTitle.setText(overdueTitle);
            }
            tvAccountMoney.setText(content.getAccount_money());
        } else if (role.equals("3") || role.equals("4")) {
            // With zero unusual devices only the arrow icon shows. Otherwise the count replaces
            // the arrow; for example, 3 gives "异常3台".
            if (content.getUnusual_equ_nums() == 0) {
                tvUnusualNum.setVisibility(View.GONE);
                ivUnusualMore.setVisibility(View.VISIBLE);
            } else {
                tvUnusualNum.setVisibility(View.VISIBLE);
                ivUnusualMore.setVisibility(View.GONE);
                tvUnusualNum.setText(String.format("异常%s台", content.getUnusual_equ_nums()));
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (marqueeView == null) return;
        if (isVisibleToUser) {
            loaded = true;
            // An empty role means no logged-in user has been drawn yet, so there is nothing to
            // resume or fetch.
            if (StringUtils.isEmpty(role)) {
                return;
            }
            if (!StringUtils.isEmpty(marqueeView.getContentText())) {
                marqueeView.startRoll();
            }
            onRetry();
        } else {
            marqueeView.stopRoll();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the marquee only if a notice was set earlier by showUserCenterContent.
        if (!StringUtils.isEmpty(marqueeView.getContentText())) {
            marqueeView.startRoll();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the marquee when the fragment is no longer started, so it does not scroll
        // off-screen.
        if (marqueeView != null) {
            marqueeView.stopRoll();
        }
    }

    /**
     * Reloads the cached fields from SPUtils and switches the whole screen to its logged-in look.
     * Both initData and showUserCenterContent call it, so it draws only from stored values.
     */
    private void refreshUserInfo() {
        level = SPUtils.getInstance().getString("level");
        role = SPUtils.getInstance().getString("role");
        token = SPUtils.getInstance().getString("token");
        nickName = SPUtils.getInstance().getString("nick_name");
        companyName = SPUtils.getInstance().getString("company_name");
        headImg = SPUtils.getInstance().getString("head_img");
        btnLogin.setVisibility(View.GONE);
        linMain.setVisibility(View.VISIBLE);
        linMyTopic.setVisibility(View.VISIBLE);
        ivEditPersonInfo.setVisibility(View.VISIBLE);
        // Level "1" hides every management row; "2" and "4" show them with a manager badge; "5"
        // shows only machine data and factory rows with an operator badge; any other level hides
        // them all.
        if (level.equals("1")) {
            linPersonManager.setVisibility(View.GONE);
            linDeviceManager.setVisibility(View.GONE);
            linPatternManager.setVisibility(View.GONE);
            linMachineData.setVisibility(View.GONE);
            linFactoryManager.setVisibility(View.GONE);
            linScheduleManager.setVisibility(View.GONE);
        } else if (level.equals("2") || level.equals("4")) {
            linPersonManager.setVisibility(View.VISIBLE);
            linDeviceManager.setVisibility(View.VISIBLE);
            linPatternManager.setVisibility(View.VISIBLE);
            linMachineData.setVisibility(View.VISIBLE);
            linFactoryManager.setVisibility(View.VISIBLE);
            // The schedule row appears only when api_version is "v2"; a missing key defaults to ""
            // and hides it.
            switch (SPUtils.getInstance().getString("api_version", "")) {
                case "v2":
                    linScheduleManager.setVisibility(View.VISIBLE);
                    break;
                default:
                    linScheduleManager.setVisibility(View.GONE);
                    break;
            }
            if (level.equals("2")) {
                tvLevel.setText("管理员");
                tvLevel.setBackground(context.getResources().getDrawable(R.mipmap.ic_manager_level_bg, null));
            } else if (level.equals("4")) {
                tvLevel.setText("超级管理员");
                tvLevel.setBackground(context.getResources().getDrawable(R.mipmap.ic_super_manager_level_bg, null));
            }
        } else if (level.equals("5")) {
            linPersonManager.setVisibility(View.GONE);
            linDeviceManager.setVisibility(View.GONE);
            linPatternManager.setVisibility(View.GONE);
            linMachineData.setVisibility(View.VISIBLE);
            linFactoryManager.setVisibility(View.VISIBLE);
            linScheduleManager.setVisibility(View.GONE);
            tvLevel.setText("操作工");
            tvLevel.setBackground(context.getResources().getDrawable(R.mipmap.ic_operator_level_bg, null));
        } else {
            linPersonManager.setVisibility(View.GONE);
            linDeviceManager.setVisibility(View.GONE);
            linPatternManager.setVisibility(View.GONE);
            linMachineData.setVisibility(View.GONE);
            linFactoryManager.setVisibility(View.GONE);
            linScheduleManager.setVisibility(View.GONE);
        }
        // Role "2" gets the device-rent section; roles "3" and "4" get the rent-management group.
        // For any other role both entries are hidden, and the group and divider are left to the
        // rent_old step below.
        switch (role) {
            case "2":
                linRentManageGroup.setVisibility(View.GONE);
                viewOldRent.setVisibility(View.GONE);
                linDeviceRent.setVisibility(View.VISIBLE);
                linRentManage.setVisibility(View.GONE);
                break;
            case "3":
            case "4":
                linRentManageGroup.setVisibility(View.VISIBLE);
                viewOldRent.setVisibility(View.GONE);
                linDeviceRent.setVisibility(View.GONE);
                linRentManage.setVisibility(View.VISIBLE);
                break;
            default:
                linDeviceRent.setVisibility(View.GONE);
                linRentManage.setVisibility(View.GONE);
                break;
        }
        // rent_old "1" adds the old rent row and forces the group visible; the divider shows only
        // when both the new and old rows are visible. For example, role "3" with rent_old "1"
        // shows both rows and the divider, while role "2" with rent_old "1" shows only the old row
        // and no divider.
        String rentOld = SPUtils.getInstance().getString("rent_old");
        if (StringUtils.isEmpty(rentOld) || !"1".equals(rentOld)) {
            // The group is hidden only when the new rent row is hidden as well, so roles "3" and
            // "4" keep it.
            if (linRentManage.getVisibility() == View.GONE) linRentManageGroup.setVisibility(View.GONE);
            viewOldRent.setVisibility(View.GONE);
            linRentManageOld.setVisibility(View.GONE);
        } else {
            if (linRentManageGroup.getVisibility() == View.GONE)
                linRentManageGroup.setVisibility(View.VISIBLE);
            linRentManageOld.setVisibility(View.VISIBLE);
            if (linRentManage.getVisibility() == View.VISIBLE) {
                viewOldRent.setVisibility(View.VISIBLE);
            } else {
                viewOldRent.setVisibility(View.GONE);
            }
        }
        // The PCB row is hidden when per_dcs is missing, empty or "0".
        String perDcs = SPUtils.getInstance().getString("per_dcs");
        if (StringUtils.isEmpty(perDcs) || "0".equals(perDcs)) {
            linPcbManage.setVisibility(View.GONE);
        } else {
            linPcbManage.setVisibility(View.VISIBLE);
        }
        tvNickName.setVisibility(View.VISIBLE);
        tvNickName.setText(nickName);
        if (!StringUtils.isEmpty(companyName)) {
            // Names longer than 11 characters are cut: a 15-character name shows its first 11
            // characters followed by "...".
            if (companyName.length() > 11) {
                tvCompanyName.setText(String.format("%s...", companyName.substring(0, 11)));
            } else {
                tvCompanyName.setText(String.format("%s", companyName));
            }
        }
        // If headImg is empty or the load fails, Glide's error option shows the default avatar,
        // cropped to a circle.
        Glide.with(context).load(headImg).apply(RequestOptions.circleCropTransform()).apply(RequestOptions.placeholderOf(R.mipmap.person_default_avart)).apply(RequestOptions.errorOf(R.mipmap.person_default_avart)).into(ivHeader);
    }

    /**
     * Callbacks for the native-library download. onStart and onProgress may be called from an
     * OkHttp worker thread.
     */
    private interface ProgressListener {
        void onStart();

        void onProgress(int progress);

        void onFinish();
    }


    /**
     * onStart and onProgress use an empty AsyncTask so that their dialog work runs in
     * onPostExecute on the main thread. onFinish touches the dialog directly and only closes it if
     * it is showing.
     */
    private ProgressListener progressListener = new ProgressListener() {
        @Override
        public void onStart() {
            new AsyncTask<Object, Object, Object>() {
                @Override
                protected Object doInBackground(Object[] objects) {
                    return null;
                }

                @Override
                protected void onPostExecute(Object o) {
                    loadingDialog2.show();
                }
            }.execute();
        }

        @Override
        public void onProgress(int progress) {
            new AsyncTask<Object, Object, Object>() {
                @Override
                protected Object doInBackground(Object[] objects) {
                    return null;
                }

                @Override
                protected void onPostExecute(Object o) {
                    if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                        // The doubled percent sign prints a literal "%", so a progress of 50
                        // appears as "模块加载中50%...".
                        loadingDialog2.setMessage(String.format("模块加载中%s%%...", progress));
                    }
                }
            }.execute();

        }

        @Override
        public void onFinish() {
            if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                loadingDialog2.dismiss();
            }
        }
    };
}
