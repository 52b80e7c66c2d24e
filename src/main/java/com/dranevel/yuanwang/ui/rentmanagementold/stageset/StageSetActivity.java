/*
 * Lets the user enter a group code and an unlock method, then opens the export screen with those
 * values. The presenter loads the factory list, and the factory flagged as set fills the label and
 * decides whether input is allowed. Choosing another factory in a bottom popup asks the presenter
 * to generate an unlock file for it. The showUnlockFile callback and the refreshFactoryInfo event
 * both reload the list. While the stored identify flag is "1", a blocking phone-verification popup
 * opens first, and its SMS countdown resumes from a send time kept in UserSession.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.stageset;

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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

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
import com.dranevel.yuanwang.ui.rentmanagementold.export.ExportFileActivity;
import com.dranevel.yuanwang.ui.rentmanagementold.operatelog.OperateLogActivity;
import com.dranevel.yuanwang.ui.rentmanagementold.unlock.UnlockActivity;
import com.dranevel.yuanwang.widget.JustifyTextView;
import com.dranevel.yuanwang.widget.MyEditText;
import com.dranevel.yuanwang.widget.RoundTextView;
import com.dranevel.yuanwang.widget.WebViewActivity;

import event.EventMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.bigkoo.pickerview.view.TimePickerView;

import razerdp.basepopup.BasePopupWindow;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

import session.UserSession;

import util.ClickGuard;
import utils.ColorUtil;
import utils.CountDownHelper;

public class StageSetActivity extends BaseActivity<StageSetPresenter> implements StageSetView {

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_auth_management)
    TextView tvAuthManagement;
    @BindView(R.id.tv_pwd_unlock)
    TextView tvPwdUnlock;
    @BindView(R.id.tv_operate_log)
    TextView tvOperateLog;
    @BindView(R.id.rel_factory)
    RelativeLayout relFactory;
    @BindView(R.id.tv_factory)
    TextView tvFactory;
    @BindView(R.id.tv_change_factory)
    TextView tvChangeFactory;
    @BindView(R.id.et_serial_num)
    MyEditText etSerialNum;
    @BindView(R.id.rb_next_one)
    RadioButton rbNextOne;
    @BindView(R.id.rb_unlock_all)
    RadioButton rbUnlockAll;
    @BindView(R.id.rb_unlock_lock)
    RadioButton rbUnlockLock;
    @BindView(R.id.tv_next_time)
    TextView tvNextTime;
    @BindView(R.id.rg_method)
    RadioGroup rgMethod;
    @BindView(R.id.btn_generate_unlock_file)
    Button btnGenerateUnlockFile;
    @BindView(R.id.btn_unSupported)
    Button btnUnSupported;
    /**
     * Shown masked in the verify popup text and sent with the code; it is re-read from SPUtils at
     * each use.
     */
    private String phone;
    /**
     * User token passed to the presenter requests; it is refreshed from UserSession before most
     * calls.
     */
    private String nonce;
    private String verifyCode;
    /**
     * Last picked date in yyyy-MM-dd form, the same text shown in tvNextTime.
     */
    private String nextUnlockDate;
    /**
     * Set by showFactories and never null after its first call; the popup adapter shows this same
     * list, and row clicks index into it.
     */
    private List<OldRentFactoryBean.ContentBean> factories;

    /**
     * Created in showVerifyPopup; showVerificationCode starts it, so it relies on the popup having
     * been built first.
     */
    private CountDownHelper countDownTimer;
    // 短信发送倒计时
    private long countDownMillis = 60000;
    /**
     * Send time read back from UserSession to work out how much of the 60 s wait remains.
     */
    private long lastSendTime;
    private QuickPopup verifyPopup;
    /**
     * Built once in initData; each tap on the change-factory link creates a new factoryPopup from
     * it.
     */
    private QuickPopupBuilder factoryPopupBuilder;
    private QuickPopup factoryPopup;
    /**
     * Runs the delayed verify popup; finish() clears its queue.
     */
    private Handler handler = new Handler();

    //不支持的厂家 data_id
    private String[] unsupportedDataIds = new String[]{
            "11",
            "46"
    };

    /**
     * Built by showDatePicker during initData; taps on tv_next_time show it.
     */
    private TimePickerView timePicker;

    @Override
    protected StageSetPresenter createPresenter() {
        return new StageSetPresenter(this);
    }

    @Override
    public void showInfo(String info) {
        ToastUtils.showShort(info);
    }

    /**
     * 展示发送验证码是否成功
     */
    @Override
    public void showVerificationCode(VerificationCodeBean vcb) {
        ToastUtils.showShort(vcb.getReturnInfo());
        // Starts the countdown and saves the send time in the session, so reopening the popup
        // within 60 s resumes the remaining wait.
        countDownTimer.start();
        UserSession.setCodeSendTime(System.currentTimeMillis());
    }

    @Override
    public void showUnlockFile(String filePath) {
        // The file path is not used; reloading the factory list makes the label and row markers
        // follow the server's current is_set values.
        presenter.loadFactories(nonce);
    }

    @Override
    public void finish() {
        if (handler!=null){
            // Drops the pending delayed verify popup so it cannot open while the activity is
            // finishing.
            handler.removeCallbacksAndMessages(null);
        }
        super.finish();
    }

    /**
     * 展示页面基础信息
     *
     * @param factorys
     * @param auth     是否拥有权限设置管理
     */
    @Override
    public void showFactories(List<OldRentFactoryBean.ContentBean> factorys, int auth) {
        // An auth value of 1 shows the permission management link; any other value hides it.
        if (auth == 1) {
            tvAuthManagement.setVisibility(View.VISIBLE);
        } else {
            tvAuthManagement.setVisibility(View.GONE);
        }
        // A null list becomes empty, so factories is never null afterwards and the empty branch
        // below runs.
        if (factorys == null) {
            factorys = new ArrayList<>();
        }
        factories = factorys;
        if (factories.size() > 0) {
            // Only the first factory with is_set 1 decides the label and whether input is allowed.
            // If none is set, the label and controls keep their previous state.
            for (int i = 0; i < factories.size(); i++) {
                if (factories.get(i).getIs_set() == 1) {
                    tvFactory.setText("设备厂商：" + factories.get(i).getCmp_name());
                    // binarySearch needs unsupportedDataIds sorted in String order. "11" before
                    // "46" works, but appending "100" would break lookups, since "100" sorts
                    // before "11". A hit disables the serial input and method buttons and swaps in
                    // the unsupported button, which opens password unlock.
                    if (Arrays.binarySearch(unsupportedDataIds, factories.get(i).getData_id())>=0){
                        //不支持，不允许用户输入与操作，将按钮变成不支持
                        etSerialNum.setBackground(getDrawable(R.drawable.bg_666b76_r6));
                        etSerialNum.setEnabled(false);
                        rbNextOne.setEnabled(false);
                        rbUnlockAll.setEnabled(false);
                        rbUnlockLock.setEnabled(false);
                        btnGenerateUnlockFile.setVisibility(View.GONE);
                        btnUnSupported.setVisibility(View.VISIBLE);
                        tvNextTime.setVisibility(View.INVISIBLE);
                    } else {
                        etSerialNum.setBackground(getDrawable(R.drawable.bg_ffffff_r6));
                        etSerialNum.setEnabled(true);
                        rbNextOne.setEnabled(true);
                        rbUnlockAll.setEnabled(true);
                        rbUnlockLock.setEnabled(true);
                        btnGenerateUnlockFile.setVisibility(View.VISIBLE);
                        btnUnSupported.setVisibility(View.GONE);
                        // Re-enabling brings back the date field only if the partial-unlock option
                        // is still checked, matching the radio listener in initView.
                        if (rgMethod.getCheckedRadioButtonId() == R.id.rb_unlock_lock) {
                            tvNextTime.setVisibility(View.VISIBLE);
                        } else {
                            tvNextTime.setVisibility(View.INVISIBLE);
                        }
                    }
                    break;
                }
            }
        } else {
            ToastUtils.showShort("暂无厂家信息");
            tvFactory.setText("设备厂商：暂无厂家信息");
        }
    }

    @Override
    protected void initView() {
        // Only the partial-unlock option needs a next unlock date, so the date field is shown just
        // for it; INVISIBLE keeps its layout space.
        rgMethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_unlock_lock:
                        tvNextTime.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_next_one:
                    case R.id.rb_unlock_all:
                        tvNextTime.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        });

        //显示验证码
        if ("1".equals(SPUtils.getInstance().getString("identify"))) {
            // Verification is asked for only while identify is "1", and showSubmitResult sets it
            // to "2". The popup opens 500 ms later through the handler, so finish() can cancel it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showVerifyPopup();
                }
            }, 500);
        }
    }

    /**
     * 请求厂家数据
     */
    @Override
    protected void initData() {
        // The picker is built before any click can need it. The token read here is reused by later
        // reloads such as onEvent and showUnlockFile.
        showDatePicker();
        nonce = UserSession.getUserToken();
        presenter.loadFactories(nonce);

        // Slides in from one own height above its final place down to it, moving Y from -100% to
        // 0.
        Animation animationIn = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f);

        // The reverse move slides the popup up by its own height when it is dismissed.
        Animation animationOut = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1f);

        animationIn.setDuration(150);
        animationOut.setDuration(150);
        // Only the builder is kept here. The popup is fixed at 210 dp wide, and its height is held
        // between 50 and 300 dp.
        factoryPopupBuilder = QuickPopupBuilder.with(context)
                .contentView(R.layout.popup_rent_choice_factory)
                .config(
                        new QuickPopupConfig()
                                .gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                                .withShowAnimation(animationIn)
                                .withDismissAnimation(animationOut)
                                .minHeight(SizeUtils.dp2px(50))
                                .maxHeight(SizeUtils.dp2px(300))
                                .minWidth(SizeUtils.dp2px(210))
                                .maxWidth(SizeUtils.dp2px(210))
                );

    }

    @OnClick({R.id.tv_next_time, R.id.btn_generate_unlock_file,
            R.id.tv_change_factory,
            R.id.iv_finish, R.id.tv_help, R.id.tv_pwd_unlock, R.id.tv_operate_log, R.id.btn_unSupported, R.id.tv_auth_management})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next_time:
                timePicker.show();
                break;
            case R.id.btn_generate_unlock_file:
                // A group code is required before the method is checked; an empty field stops with
                // a toast.
                if (StringUtils.isEmpty(etSerialNum.getText().toString())) {
                    ToastUtils.showShort("请输入组编号");
                    return;
                }
                int checkedId = rgMethod.getCheckedRadioButtonId();
                // -1 means no method radio is checked.
                if (checkedId == -1) {
                    ToastUtils.showShort("请选择解锁方式");
                    return;
                } else {
                    // exp_time encodes the method: null for the next period, "0" for all periods,
                    // or the picked yyyy-MM-dd date for partial unlock.
                    String expTime = null;
                    switch (checkedId) {
                        case R.id.rb_next_one:
                            //下一期整组
                            expTime = null;
                            break;
                        case R.id.rb_unlock_all:
                            //全部整组
                            expTime = "0";
                            break;
                        case R.id.rb_unlock_lock:
                            //部分解锁
                            if (StringUtils.isEmpty(tvNextTime.getText().toString())) {
                                ToastUtils.showShort("请选择下期解锁时间");
                                return;
                            }
                            expTime = tvNextTime.getText().toString();
                            break;
                    }
                    Intent intent = new Intent(this, ExportFileActivity.class);
                    intent.putExtra("group_code", etSerialNum.getText().toString());
                    intent.putExtra("exp_time", expTime);
                    startActivity(intent);
                }
                break;
            case R.id.tv_change_factory:
                //选择解锁厂家
                factoryPopup = factoryPopupBuilder.show(relFactory);
                RecyclerView recyclerView = factoryPopup.getContentView().findViewById(R.id.rv_list);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                BaseRecyclerAdapter<OldRentFactoryBean.ContentBean> adapter = new ChangeFactoryAdapter();
                recyclerView.setAdapter(adapter);
                adapter.setDataList(factories);
                adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int viewType, int position) {
                        nonce = UserSession.getUserToken();
                        // Picking a row sends a fresh token and that factory's data_id to the
                        // presenter, then closes the popup.
                        presenter.generateUnlockFile(nonce, factories.get(position).getData_id());
                        factoryPopup.dismiss();
                    }
                });
                break;
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_help:
                //帮助
                WebViewActivity.launch(this,
                        getString(R.string.api_base_url) + "web/#/manual?page_id=78",
                        "帮助");
                break;
            case R.id.tv_pwd_unlock:
            // The unsupported button shares the password-unlock target, which gives unsupported
            // factories that route instead.
            case R.id.btn_unSupported:
                //密码解锁
                startActivity(new Intent(this, UnlockActivity.class));
                break;
            case R.id.tv_auth_management:
                startActivity(new Intent(this, AuthUserListActivity.class));
                break;
            case R.id.tv_operate_log:
                //操作日志
                startActivity(new Intent(this, OperateLogActivity.class));
                break;
        }
    }

    /**
     * Builds the modal phone-verification popup, wires its code field, submit and resend controls,
     * and restores any running SMS countdown from the saved send time. Outside taps and Back
     * cannot dismiss it. It ends only through the close button, which also finishes the activity,
     * or through a successful submit handled in showSubmitResult.
     */
    private void showVerifyPopup() {
        phone = SPUtils.getInstance().getString("phone");
        // Width is 80% of the screen, e.g. 1080 * 8 / 10 = 864 px on a 1080 px wide screen.
        verifyPopup = QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_verify_phone)
                .config(
                        new QuickPopupConfig()
                                .gravity(Gravity.CENTER)
                                .outSideDismiss(false)
                                .minWidth(ScreenUtils.getScreenWidth() * 8 / 10)
                                .maxWidth(ScreenUtils.getScreenWidth() * 8 / 10)
                )
                .show();
        ImageView ivClose = verifyPopup.findViewById(R.id.iv_close);
        Button btnSend = verifyPopup.findViewById(R.id.btn_send);
        TextView tvSendCode = verifyPopup.findViewById(R.id.tv_send_code);
        MyEditText etCode = verifyPopup.findViewById(R.id.et_code);
        JustifyTextView jtvVerifyInfo = verifyPopup.findViewById(R.id.jtv_verify_info);
        // Masks the middle of the phone: characters 0-2, four stars, then characters 7-10, so
        // 12345678901 becomes 123****8901. The stored phone must have at least 11 characters or
        // substring throws.
        jtvVerifyInfo.setText(String.format("系统检测到本次操作涉及敏感信息，为保证安全，需要校验手机号[%s]，请点击获取验证码，以完成后续操作。",
                phone.substring(0, 3) + "****" + phone.substring(7, 11)));

        //添加验证码监听器
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is enabled only while the code field has text.
                if (s.length() > 0) {
                    btnSend.setEnabled(true);
                } else {
                    btnSend.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //设置关闭按钮
        ivClose.setColorFilter(Color.WHITE);
        // Closing the popup also leaves the screen, so the page cannot be used without verifying.
        ivClose.setOnClickListener(this::onCloseVerifyClick);
        btnSend.setOnClickListener(view -> {
            onSubmitVerifyClick(etCode, view);
        });

        //设置验证码按钮
        lastSendTime = UserSession.getCodeSendTime();
        long currentTimeMillis = System.currentTimeMillis();
        long leftTime;
        // Works out the remaining wait from the stored send time. A send 20 s ago gives 60000 -
        // 20000 = 40000 ms; a send more than 60 s ago gives the full 60000 ms, meaning no wait.
        if (currentTimeMillis - lastSendTime > countDownMillis) {
            leftTime = countDownMillis;
        } else {
            leftTime = countDownMillis - (currentTimeMillis - lastSendTime);
        }
        //设置短信验证码倒计时
        countDownTimer = new CountDownHelper(leftTime, 1000) {
            @Override
            public void onFinish() {
                // Resets the duration to the full 60 s, so the next start after a new send counts
                // the whole period rather than the shortened leftTime.
                countDownTimer.setMillisInFuture(countDownMillis);
                tvSendCode.setText(context.getString(R.string.send_code));
                tvSendCode.setTextColor(context.getResources().getColor(R.color.color_FF222529, null));
                tvSendCode.setClickable(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                tvSendCode.setClickable(false);
                // Shows whole seconds left; for example, 40000 ms shows 40s.
                tvSendCode.setText(String.format("获取验证码(%ss)", millisUntilFinished / 1000));
                tvSendCode.setTextColor(context.getResources().getColor(R.color.color_FFCED2D9, null));
            }
        };
        // Only a partial leftTime means a send is still cooling down; the full value leaves the
        // send link clickable. An elapsed time of exactly 0 also yields the full value and starts
        // nothing.
        if (leftTime != countDownMillis) {
            countDownTimer.start();
        }
        tvSendCode.setOnClickListener(this::onResendCodeClick);

        verifyPopup.setKeyEventListener(new BasePopupWindow.KeyEventListener() {
            @Override
            public boolean onKey(KeyEvent event) {
                // Consumes Back while the popup is showing, in line with outSideDismiss(false).
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    if (verifyPopup.isShowing()) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void onCloseVerifyClick(View view) {
        verifyPopup.dismiss();
        finish();
    }

    private void onSubmitVerifyClick(MyEditText etCode, View view) {
        // ClickGuard drops rapid repeat taps so one code is not submitted twice.
        if (ClickGuard.isFastClick()) return;
        KeyboardUtils.hideSoftInput(etCode);
        nonce = UserSession.getUserToken();
        phone = SPUtils.getInstance().getString("phone");
        verifyCode = etCode.getText().toString();
        if (StringUtils.isEmpty(verifyCode)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        // The result arrives in showSubmitResult, which closes the popup and sets identify to "2".
        presenter.submitStageSettings(nonce, phone, verifyCode);

    }

    private void onResendCodeClick(View view) {
        if (ClickGuard.isFastClick()) return;
        phone = SPUtils.getInstance().getString("phone");
        // The countdown starts only when showVerificationCode reports the send, not on the tap
        // itself; while ticks run, the link is not clickable.
        presenter.requestVerificationCode(phone);
    }

    /**
     * 获取选择时间
     */
    private void showDatePicker() {
        // Builds the date picker once, with today preselected. Its range runs from 1 Jan 1990 to
        // 31 Dec of the year 50 years ahead, and only year, month and day are shown.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedData = Calendar.getInstance();
        Date dt = new Date();
        // The formatted month is 1-12, so it is lowered by 1 for Calendar's 0-based months; March
        // gives 3 and is set as 2.
        int year = Integer.parseInt(new SimpleDateFormat("yyyy").format(dt));
        int month = Integer.parseInt(new SimpleDateFormat("MM").format(dt));
        int day = Integer.parseInt(new SimpleDateFormat("dd").format(dt));
        //设置起始时间 month月份,是从0开始来计算，所以传的时候要减掉1
        startDate.set(1990, 0, 1);
        selectedData.set(year, month - 1, day);
        endDate.set(endDate.get(Calendar.YEAR) + 50, 11, 31);
        //设置选中的日期和时间

        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date fills tvNextTime as yyyy-MM-dd, the exact text later sent as
                // exp_time.
                nextUnlockDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                tvNextTime.setText(nextUnlockDate);
            }
        }).setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setType(new boolean[]{true, true, true, false, false, false})//年月日时分秒 的显示与否
                .setLabel("", "", "", "", "", "")//设置的单位
                .isCenterLabel(true)
                .setDate(selectedData)
                .setRangDate(startDate, endDate)
                .setDividerColor(0xFF444444)
                .isDialog(true)
                .setTitleText("选择日期")
                .setSubCalSize(ColorUtil.getDimen(context, R.dimen.picker_text_size))
                .setTitleSize(ColorUtil.getDimen(context, R.dimen.picker_text_size))
                .setContentTextSize(ColorUtil.getDimen(context, R.dimen.picker_text_size))
                .build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stage_set;
    }

    @Override
    public void onEvent(EventMessage event) {
        // Another screen can post refreshFactoryInfo to reload the list with the stored nonce.
        if ("refreshFactoryInfo".equals(event.type)) {
            //刷新厂家信息
            presenter.loadFactories(nonce);
        }
    }

    @Override
    public void showSubmitResult(String resultInfo) {
        ToastUtils.showShort(resultInfo);
        // Only a still-showing popup counts as a finished verification; identify then becomes "2",
        // so initView skips the popup next time.
        if (verifyPopup != null) {
            if (verifyPopup.isShowing()) {
                verifyPopup.dismiss();
                SPUtils.getInstance().put("identify", "2");
            }
        }
    }

    /**
     * Lists factories in the change-factory popup, one row per ContentBean, and marks the one
     * currently set.
     */
    class ChangeFactoryAdapter extends BaseRecyclerAdapter<OldRentFactoryBean.ContentBean> {

        @Override
        public int getItemLayoutId() {
            return R.layout.item_change_factory;
        }

        @Override
        public BaseViewHolder2 createViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void bindViewHolder(BaseViewHolder2 holder2, int position, List<OldRentFactoryBean.ContentBean> data) {
            ViewHolder holder = (ViewHolder) holder2;
            OldRentFactoryBean.ContentBean bean = data.get(position);
            holder.tvFactoryName.setText(bean.getCmp_name());
            // Rows with is_set 1 show the current-choice badge.
            if (bean.getIs_set() == 1) {
                holder.tvNowChoose.setVisibility(View.VISIBLE);
            } else {
                holder.tvNowChoose.setVisibility(View.GONE);
            }

            // The divider is hidden under the last row. This compares with factories.size(), which
            // matches data because the adapter is given factories.
            if (position == factories.size() - 1) {
                holder.viewLine.setVisibility(View.GONE);
            } else {
                holder.viewLine.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Its fields are filled by the ViewBinding class for this holder and cleared by its
         * unbind().
         */
        class ViewHolder extends BaseViewHolder2 {
            @BindView(R.id.tv_factory_name)
            TextView tvFactoryName;
            @BindView(R.id.tv_now_choose)
            RoundTextView tvNowChoose;
            @BindView(R.id.view_line)
            View viewLine;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

}
