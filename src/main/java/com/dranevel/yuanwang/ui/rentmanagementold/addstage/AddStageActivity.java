/*
 * Screen where the user builds a list of hour-level stage times, picks a factory, optionally
 * enters an 8-character serial number, and passes the result to ExportAddStageFileActivity.
 * initData asks the presenter for factories and prepares the factory popup and the time picker.
 * showFactories stores the list and shows the entry flagged is_set. When the stored identify value
 * is "1", a phone verification popup appears first and its submit goes through presenter.addStage.
 * stageKeys and stageLabels are parallel lists: the keys feed the export and the labels feed the
 * on-screen list.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.addstage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.VerificationCodeBean;
import com.dranevel.yuanwang.bean.oldrent.OldRentFactoryBean;
import com.dranevel.yuanwang.ui.rentmanagementold.auth.list.AuthUserListActivity;
import com.dranevel.yuanwang.ui.rentmanagementold.export.add.ExportAddStageFileActivity;
import com.dranevel.yuanwang.ui.rentmanagementold.operatelog.OperateLogActivity;
import com.dranevel.yuanwang.widget.JustifyTextView;
import com.dranevel.yuanwang.widget.MyEditText;
import com.dranevel.yuanwang.widget.RoundTextView;
import com.dranevel.yuanwang.widget.WebViewActivity;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.bigkoo.pickerview.view.TimePickerView;

import util.ClickGuard;
import utils.ColorUtil;
import utils.CountDownHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

import session.UserSession;

public class AddStageActivity extends BaseActivity<AddStagePresenter> implements AddStageView {
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_add_time)
    TextView tvAddTime;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.rv_stages)
    RecyclerView rvStages;
    @BindView(R.id.cb_bind_head)
    CheckBox cbBindHead;
    @BindView(R.id.btn_generate_lock_file)
    Button btnGenerateLockFile;
    @BindView(R.id.rel_factory)
    RelativeLayout relFactory;
    @BindView(R.id.tv_factory)
    TextView tvFactory;
    @BindView(R.id.tv_change_factory)
    TextView tvChangeFactory;
    @BindView(R.id.lin_xuliehao)
    LinearLayout linXuliehao;
    /**
     * Kept so that each tap on the change-factory control shows a fresh popup with the same
     * placement and animations.
     */
    private QuickPopupBuilder factoryPopupBuilder;
    private QuickPopup factoryPopup;
    private TimePickerView timePicker;
    private String token;
    /**
     * Stage keys in yyyyMMddHH00 form, sorted and free of duplicates; the export receives these
     * joined into one string.
     */
    private List<String> stageKeys;
    /**
     * Display labels in yyyy-MM-dd HH form plus an hour suffix, index-matched to stageKeys; the
     * time list shows these.
     */
    private List<String> stageLabels;
    /**
     * Current factory id, set either from the is_set entry in showFactories or from a choice in
     * the factory popup.
     */
    private String factoryId;
    private String timeData;
    /**
     * Replaced on each showFactories call; a null response is stored as an empty list.
     */
    private List<OldRentFactoryBean.ContentBean> factories;
    private String serialNum;
    private String phone;
    private String verifyCode;
    private CountDownHelper countDownTimer;
    /**
     * Time the last code was sent, read from UserSession each time the verification popup opens.
     */
    private long lastSendTime;
    /**
     * Sixty seconds. This is the wait between code requests, and it is also compared with tillTime
     * to tell a fresh countdown from a resumed one.
     */
    private long codeIntervalMillis = 1000 * 60;
    private QuickPopup verifyPopup;
    @BindView(R.id.tv_operate_log)
    TextView tvOperateLog;
    @BindView(R.id.et_serial_num)
    MyEditText etSerialNum;
    @BindView(R.id.tv_auth_management)
    TextView tvAuthManagement;

    /**
     * Posts the delayed verification popup. finish clears its queue so the popup cannot appear
     * after the screen has closed.
     */
    private Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_stage;
    }

    @Override
    protected void initView() {
        linXuliehao.setVisibility(View.VISIBLE);
        // Only the exact value "1" triggers verification; any other value, or no stored value,
        // skips the popup.
        if ("1".equals(SPUtils.getInstance().getString("identify"))) {
            //当手机号未验证
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showVerifyPopup();
                }
            }, 500);
        }
    }

    //验证手机号
    private void showVerifyPopup() {
        phone = SPUtils.getInstance().getString("phone");
        // Centered at 80% of screen width, and outside taps do not close it, so the user must
        // either verify or use the close icon.
        verifyPopup = QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_verification_phone)
                .config(new QuickPopupConfig().gravity(Gravity.CENTER).outSideDismiss(false)
                        .minWidth(ScreenUtils.getScreenWidth() * 8 / 10)
                        .maxWidth(ScreenUtils.getScreenWidth() * 8 / 10))
                .show();

        ImageView ivClose = verifyPopup.findViewById(R.id.iv_close);
        Button btVerify = verifyPopup.findViewById(R.id.bt_verify);
        TextView tvRequestCode = verifyPopup.findViewById(R.id.tv_request_code);
        MyEditText etVerifyCode = verifyPopup.findViewById(R.id.et_verify_code);
        JustifyTextView tvTip = verifyPopup.findViewById(R.id.tv_tip);
        // Masks the phone as its first three characters, four asterisks, then characters 8 to 11,
        // so 12345678901 shows as 123****8901. The stored phone needs at least 11 characters for
        // these substrings.
        tvTip.setText(String.format("系统检测到本次操作涉及敏感信息，为保证安全，需要校验手机号[%s]，请点击获取验证码，以完成后续操作。",
                phone.substring(0, 3) + "****" + phone.substring(7, 11)));

        // The submit button is enabled only while the code field holds at least one character.
        etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    btVerify.setEnabled(true);
                } else {
                    btVerify.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ivClose.setColorFilter(Color.WHITE);
        ivClose.setOnClickListener(this::onVerifyClose);  //关闭
        btVerify.setOnClickListener(v -> submitVerifyCode(etVerifyCode, v));  //提交验证
        lastSendTime = UserSession.getCodeSendTime();
        long tempTime = System.currentTimeMillis();
        long tillTime;
        //读取本地存储的验证码最后一次发送时间，计算剩余倒计时
        if (tempTime - lastSendTime <= 60 * 1000) {
            // Example: a code sent 20 s ago gives 60000 - 20000 = 40000, so the countdown resumes
            // at 40 s.
            tillTime = 60 * 1000 - (tempTime - lastSendTime);
        } else {
            // No send within the last minute, so the full interval is used, which the check below
            // treats as nothing pending.
            tillTime = 60 * 1000;
        }

        // Each tick disables the request link and shows the remaining whole seconds; integer
        // division shows 39999 ms as 39.
        countDownTimer = new CountDownHelper(tillTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvRequestCode.setClickable(false);
                tvRequestCode.setText(String.format("获取验证码(%ss)", millisUntilFinished / 1000));
                tvRequestCode.setTextColor(context.getResources().getColor(R.color.gray_8f8f8f,null));
            }

            @Override
            public void onFinish() {
                // Resets the duration to the full interval, so a later start after a new request
                // counts a whole 60 s rather than the shortened resume time.
                countDownTimer.setMillisInFuture(codeIntervalMillis);
                tvRequestCode.setText(context.getString(R.string.foget_get_code));
                tvRequestCode.setTextColor(context.getResources().getColor(R.color.orange_ff6409,null));
                tvRequestCode.setClickable(true);
            }
        };
        // Starts now only when a partial wait remains. A full interval means the link stays
        // clickable until the user requests a code.
        if (tillTime != codeIntervalMillis) {
            countDownTimer.start();
        }

        tvRequestCode.setOnClickListener(v -> requestVerifyCode(v));
        //弹窗显示时拦截返回键
        verifyPopup.setKeyEventListener(new BasePopupWindow.KeyEventListener() {
            @Override
            public boolean onKey(KeyEvent event) {
                return event.getKeyCode() == KeyEvent.KEYCODE_BACK && verifyPopup.isShowing();
            }
        });
    }

    /**
     * Closing without verifying leaves the screen as well.
     */
    private void onVerifyClose(View view) {
        verifyPopup.dismiss();
        finish();
    }

    /**
     * Skips rapid repeat taps through ClickGuard, then sends the token, stored phone and typed
     * code to presenter.addStage; the reply arrives in onAddStageSuccess.
     */
    private void submitVerifyCode(MyEditText etVerifyCode, View v) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        KeyboardUtils.hideSoftInput(etVerifyCode);
        token = UserSession.getUserToken();
        phone = SPUtils.getInstance().getString("phone");
        verifyCode = etVerifyCode.getText().toString();
        // An empty code shows a toast and nothing is sent.
        if (StringUtils.isEmpty(verifyCode)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        presenter.addStage(token, phone, verifyCode);
    }

    /**
     * The reply comes back through onVerificationCode, which starts the countdown and records the
     * send time.
     */
    private void requestVerifyCode(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        phone = SPUtils.getInstance().getString("phone");
        presenter.requestVerificationCode(phone);
    }

    @Override
    protected void initData() {
        token = UserSession.getUserToken();
        // Factories arrive asynchronously in showFactories; until then the factories field holds
        // nothing.
        presenter.loadFactory(token);
        // The show animation slides in from one own-height above (y from -1 to 0), and the dismiss
        // animation slides back up; each runs for 150 ms.
        Animation showAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        Animation dismissAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        showAnim.setDuration(150);
        dismissAnim.setDuration(150);
        // Anchored at bottom center, fixed at 210 dp wide and 50 to 300 dp tall; the list inside
        // is attached each time the popup is shown.
        factoryPopupBuilder = QuickPopupBuilder.with(context)
                .contentView(R.layout.popup_old_rent_factory)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                        .withShowAnimation(showAnim)
                        .withDismissAnimation(dismissAnim)
                        .minHeight(SizeUtils.dp2px(50))
                        .maxHeight(SizeUtils.dp2px(300))
                        .minWidth(SizeUtils.dp2px(210))
                        .maxWidth(SizeUtils.dp2px(210)));

        TimeAdapter timeAdapter = new TimeAdapter();
        rvStages.setLayoutManager(new LinearLayoutManager(this));
        rvStages.setAdapter(timeAdapter);
        //时间选择器
        Calendar time = Calendar.getInstance();
        // The picker opens on the current date with the hour preset to 12.
        time.set(Calendar.HOUR_OF_DAY, 12);
        stageKeys = new ArrayList<>();
        stageLabels = new ArrayList<>();
        // The picker shows year, month, day and hour columns only, labels the hour column, and
        // runs as a dialog over the content view.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Minutes are written as a literal 00, so every pick maps to the start of its
                // hour, and picking the same hour twice yields the same key.
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHH00");
                SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH");
                String formatTime = format.format(date);
                String formatTime2 = format2.format(date) + "时";
                //保存的数据以时间字符串为key，避免重复
                if (stageKeys.contains(formatTime)) {
                    return;
                }
                stageLabels.add(formatTime2);
                stageKeys.add(formatTime);
                // Both formats list year, month, day and hour in fixed-width order, so string
                // order matches time order and the two sorted lists stay index-aligned.
                Collections.sort(stageKeys);
                Collections.sort(stageLabels);
                timeAdapter.setDataList(stageLabels);
            }
        })
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))//以内容视图作为父控件
                .setType(new boolean[]{true, true, true, true, false, false})
                .setLabel("", "", "", "时", "", "")
                .isCenterLabel(true)
                .setDate(time)
                .setDividerColor(Color.DKGRAY)
                .isDialog(true)
                .setTitleText("选择日期")
                .setSubCalSize(ColorUtil.getDimen(context, R.dimen.picker_text_size))
                .setTitleSize(ColorUtil.getDimen(context, R.dimen.picker_text_size))
                .setContentTextSize(ColorUtil.getDimen(context, R.dimen.picker_text_size))
                .build();

    }

    /**
     * One handler serves every button; the view id selects the action.
     */
    @OnClick({R.id.iv_finish, R.id.tv_change_factory, R.id.tv_help, R.id.btn_generate_lock_file, R.id.tv_operate_log,
            R.id.tv_add_time, R.id.tv_auth_management})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.btn_generate_lock_file:
                intent = new Intent(this, ExportAddStageFileActivity.class);
                // bindjt is "1" when the head-binding box is checked, otherwise "0".
                String bindHead = cbBindHead.isChecked() ? "1" : "0";
                // Export needs at least one stage; with none, a toast is shown and nothing opens.
                if (stageKeys.size() == 0) {
                    ToastUtils.showShort("您还没有添加分期");
                    return;
                }
                // Joins the keys with underscores, so three keys K1, K2, K3 become K1_K2_K3.
                for (int i = 0; i < stageKeys.size(); i++) {
                    if (i == 0) {
                        timeData = stageKeys.get(i);
                    } else {
                        timeData = timeData + "_" + stageKeys.get(i);
                    }
                }
                timeData = timeData.replaceAll("-", "");
                serialNum = etSerialNum.getText().toString();
                // The serial number is optional: empty passes, otherwise it must be exactly 8
                // characters. A 5-character entry shows a toast reporting length 5 and stops.
                if (0 != serialNum.length() && serialNum.length() != 8) {
                    ToastUtils.showShort(String.format("请输入8位序列号，当前长度：%s", serialNum.length()));
                    return;
                }
                // Empty becomes null, so the group_code extra carries null rather than an empty
                // string.
                if (StringUtils.isEmpty(serialNum)) {
                    serialNum = null;
                }
                intent.putExtra("group_code", serialNum);
                intent.putExtra("time_data", timeData);
                intent.putExtra("bindjt", bindHead);
                startActivity(intent);
                break;
            case R.id.tv_operate_log:
                startActivity(new Intent(this, OperateLogActivity.class));
                break;
            case R.id.tv_add_time:
                timePicker.show();
                break;
            case R.id.tv_help:
                // The help page URL is the configured API base followed by a fixed docs path.
                WebViewActivity.launch(this, getString(R.string.api_base_url) + "web/#/docs?page_id=78", "帮助");
                break;
            case R.id.tv_auth_management:
                startActivity(new Intent(this, AuthUserListActivity.class));
                break;
            case R.id.tv_change_factory:
                // Each opening anchors the popup to the change-factory control and builds a new
                // adapter over the current factories list.
                factoryPopup = factoryPopupBuilder
                        .show(tvChangeFactory);
                RecyclerView rv = factoryPopup.getContentView().findViewById(R.id.rv_factory);
                rv.setLayoutManager(new LinearLayoutManager(this));
                ChangeFactoryAdapter factoryAdapter = new ChangeFactoryAdapter();
                rv.setAdapter(factoryAdapter);
                factoryAdapter.setDataList(factories);
                factoryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int viewType, int position) {
                        tvFactory.setText(factories.get(position).getCmp_name());
                        factoryId = factories.get(position).getData_id();
                        token = UserSession.getUserToken();
                        presenter.generateLockFile(token, factoryId);
                        factoryPopup.dismiss();
                    }
                });
                break;
            default:
        }
    }

    @Override
    protected AddStagePresenter createPresenter() {
        return new AddStagePresenter(this);
    }

    @Override
    public void showInfo(String info) {
        ToastUtils.showShort(info);
    }

    @Override
    public void showFactories(List<OldRentFactoryBean.ContentBean> contentBeans, int authType) {
        // authType 1 shows auth management; any other value hides it.
        if (authType == 1) {
            //权限用户才显示
            tvAuthManagement.setVisibility(View.VISIBLE);
        } else {
            tvAuthManagement.setVisibility(View.GONE);
        }
        if (contentBeans == null) {
            contentBeans = new ArrayList<>();
        }
        factories = contentBeans;
        // Picks the first entry whose is_set is 1. If none is flagged, the label and factoryId
        // keep their previous values.
        if (factories.size() > 0) {
            for (int i = 0; i < factories.size(); i++) {
                if (factories.get(i).getIs_set() == 1) {
                    tvFactory.setText(factories.get(i).getCmp_name());
                    factoryId = factories.get(i).getData_id();
                    break;
                }
            }
        } else {
            tvFactory.setText("暂无厂家");
        }
    }

    /**
     * Reuses the token already held by this activity; the refreshed list comes back through
     * showFactories.
     */
    @Override
    public void onLockFileGenerated(String message) {
        //刷新厂家数据
        presenter.loadFactory(token);
    }

    /**
     * The countdown starts only after the server answers. The send time is stored so that
     * reopening the popup resumes the wait instead of allowing an immediate resend.
     */
    @Override
    public void onVerificationCode(VerificationCodeBean bean) {
        ToastUtils.showShort(bean.getReturnInfo());
        countDownTimer.start();
        UserSession.setCodeSendTime(System.currentTimeMillis());
    }

    /**
     * Setting identify to "2" means later visits skip the popup, because initView shows it only
     * for "1". This runs only if the popup is still showing.
     */
    @Override
    public void onAddStageSuccess(String info) {
        ToastUtils.showShort(info);
        if (verifyPopup != null && verifyPopup.isShowing()) {
            verifyPopup.dismiss();
            SPUtils.getInstance().put("identify", "2");
        }
    }

    @Override
    public void finish() {
        // Removes pending posts so the delayed verification popup cannot show after finishing.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.finish();
    }

    /**
     * Shows stageLabels as numbered rows, each with a delete icon.
     */
    class TimeAdapter extends BaseRecyclerAdapter<String> {
        @Override
        public BaseViewHolder2 createViewHolder(View rootView) {
            return new ViewHolder(rootView);
        }

        @Override
        public void bindViewHolder(BaseViewHolder2 holder, final int position, List<String> data2) {
            ViewHolder viewholder = (ViewHolder) holder;
            // position + 1 gives 1-based stage numbers, so position 0 is shown as stage 1.
            viewholder.tvTime.setText(String.format("第%s期：%s", position + 1, data2.get(position)));
            viewholder.ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing the same index from keys and labels keeps the parallel lists
                    // aligned before the list is rebound.
                    stageKeys.remove(position);
                    stageLabels.remove(position);
                    TimeAdapter.this.setDataList(stageLabels);
                }
            });
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_time;
        }

        class ViewHolder extends BaseViewHolder2 {
            @BindView(R.id.iv_del)
            ImageView ivDel;
            @BindView(R.id.tv_time)
            TextView tvTime;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * Lists factories in the popup, marking entries with is_set 1 with a badge and hiding the
     * divider under the last row.
     */
    class ChangeFactoryAdapter extends BaseRecyclerAdapter<OldRentFactoryBean.ContentBean> {
        @Override
        public BaseViewHolder2 createViewHolder(View rootView) {
            return new ViewHolder(rootView);
        }

        @Override
        public void bindViewHolder(BaseViewHolder2 holder, int position, List<OldRentFactoryBean.ContentBean> data2) {
            ViewHolder viewHolder = (ViewHolder) holder;
            OldRentFactoryBean.ContentBean bean = data2.get(position);
            viewHolder.tvFactoryName.setText(bean.getCmp_name());
            viewHolder.tvNowChoose.setVisibility(View.GONE);
            if (bean.getIs_set() == 1) {
                viewHolder.tvNowChoose.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvNowChoose.setVisibility(View.GONE);
            }
            // The last-row check compares against the size of the activity's factories list, which
            // is the list passed to setDataList.
            if (position == factories.size() - 1) {
                viewHolder.viewLine.setVisibility(View.GONE);
            } else {
                viewHolder.viewLine.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_old_factory;
        }

        class ViewHolder extends BaseViewHolder2 {
            @BindView(R.id.tv_factory_name)
            TextView tvFactoryName;
            @BindView(R.id.tv_now_choose)
            RoundTextView tvNowChoose;
            @BindView(R.id.view_line)
            View viewLine;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }
}
