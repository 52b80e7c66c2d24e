/*
 * Links a third-party login, given by openId, source and an avatar URL in the intent, to a phone
 * account. initData checks the intent extras and starts copying the avatar into the cache
 * directory in the background. The user then picks a country code, requests a verification code
 * and submits phone, code and password. Each request goes through the presenter, which answers
 * through showCountryCodes, onVerificationCodeSuccess or onRegisterSuccess. A 60-second countdown
 * locks the code button, and its start time is kept in UserSession so a reopened screen resumes
 * it. On success the returned profile is stored, login and bind events are posted and the screen
 * closes.
 */
package com.dranevel.yuanwang.ui.login_register.bind;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.ApiResult;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.CountryCodeBean;
import com.dranevel.yuanwang.bean.RegisterDataBean;
import com.dranevel.yuanwang.bean.VerificationCodeBean;
import com.dranevel.yuanwang.widget.MyEditText;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;

import utils.CacheUtil;
import util.ClickGuard;
import utils.ColorUtil;
import utils.CountDownHelper;
import utils.RoleHelper;

import event.EventMessage;
import session.UserSession;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class BindAccountActivity extends BaseActivity<BindAccountPresenter> implements BindAccountView {

    @BindView(R.id.tv_ctag)
    TextView tvCtag;
    @BindView(R.id.lin_area)
    LinearLayout linArea;
    @BindView(R.id.tv_tcode)
    TextView tvTcode;
    @BindView(R.id.et_phone)
    MyEditText etPhone;
    @BindView(R.id.et_code)
    MyEditText etCode;
    @BindView(R.id.btn_identify_code)
    Button btnIdentifyCode;
    @BindView(R.id.et_password)
    MyEditText etPassword;
    @BindView(R.id.et_repassword)
    MyEditText etRepassword;
    @BindView(R.id.btn_bind)
    Button btnBind;

    /**
     * Drives the 60-second lock on the code button; created in initView, started after a code is
     * sent, and cancelled and cleared in onDestroy.
     */
    private CountDownHelper countDownTimer;
    /**
     * Time in milliseconds at which a code was last sent, read back from UserSession when the
     * screen opens.
     */
    private long lastSendTime;

    /**
     * phone, password, repassword and code are filled from the input fields by validateInputs just
     * before a bind request is built.
     */
    private String phone;
    private String password;
    private String repassword;
    private String code;
    /**
     * openId, source and headImgUrl come from the intent in initData; the screen closes unless all
     * three are non-empty.
     */
    private String openId;
    private String source;
    private String headImgUrl;
    /**
     * Dialing code sent with both the code request and the bind request; it is "+86" until the
     * user picks another entry in the country picker.
     */
    private String countryCode = "+86";
    /**
     * Local copy of the downloaded avatar; it stays null until the background download and copy
     * have both finished.
     */
    private File imageFile;


    @Override
    protected void initView() {

        setupToolbarWithResId(R.string.text_bind_account, true, false, null);

        lastSendTime = UserSession.getCodeSendTime();

        // Resume the remaining cooldown if a code was requested less than a minute ago
        long currentTimeMillis = System.currentTimeMillis();
        long delay;
        // More than a minute since the last send gives a full 60000 ms and the timer stays idle;
        // otherwise the delay is what remains, e.g. a code sent 15000 ms ago gives 60000 - 15000 =
        // 45000 ms.
        if (currentTimeMillis - lastSendTime > 60 * 1000) {
            delay = 60 * 1000;
        } else {
            delay = 60 * 1000 - (currentTimeMillis - lastSendTime);
        }

        countDownTimer = new CountDownHelper(delay, 1000) {
            @Override
            public void onFinish() {
                // Sets the countdown length to 60000 ms before the button is made clickable again;
                // a resumed run may have started with less.
                countDownTimer.setMillisInFuture(60000);
                btnIdentifyCode.setText(context.getString(R.string.text_get_identify_code));
                btnIdentifyCode.setTextColor(context.getResources().getColor(R.color.color_send_status_ing));
                btnIdentifyCode.setClickable(true);
                btnIdentifyCode.setBackground(context.getResources().getDrawable(R.drawable.rec_corner_white_shape));
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick keeps the button unclickable and shows whole seconds left, e.g. 45000
                // ms shows "45 s" and 999 ms shows "0 s".
                btnIdentifyCode.setClickable(false);
                btnIdentifyCode.setText("" + millisUntilFinished / 1000 + " s");
                btnIdentifyCode.setBackground(context.getResources().getDrawable(R.drawable.rec_corner_line_shape));
                btnIdentifyCode.setTextColor(context.getResources().getColor(R.color.top_bg));
            }
        };

        // A full 60000 ms delay means no cooldown is pending, so the button stays clickable until
        // onVerificationCodeSuccess starts the timer.
        if (delay != 60000) {
            countDownTimer.start();
        }

    }

    @Override
    protected void initData() {
        // The assignments inside the condition set openId, source and headImgUrl in that order;
        // because && stops at the first false test, an empty openId leaves the other two unread.
        // Any missing or empty extra shows a toast and closes the screen.
        if (getIntent() != null
                && !StringUtils.isEmpty(openId = getIntent().getStringExtra("openId"))
                && !StringUtils.isEmpty(source = getIntent().getStringExtra("sFrom"))
                && !StringUtils.isEmpty(headImgUrl = getIntent().getStringExtra("headImg"))
        ) {
            downloadHeadImage();
        } else {
            ToastUtils.showShort("参数错误，请重试");
            finish();
        }
    }


    // Downloads the third-party avatar and copies it into the local cache directory
    private void downloadHeadImage() {
        // Glide's get() blocks until the download ends, so the emitter runs on the io scheduler;
        // the copy that follows runs on a new thread, off the main thread.
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> e) throws Exception {
                e.onNext((File) Glide.with(context)
                        .load(headImgUrl)
                        .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .get());
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        File avatarDir = new File(CacheUtil.getCacheDirPath(context));
                        if (!avatarDir.exists()) {
                            avatarDir.mkdirs();
                        }
                        // The name is the current time in milliseconds plus ".png", so repeated
                        // downloads land in separate files; onDestroy clears this directory.
                        String fileName = System.currentTimeMillis() + ".png";
                        File target = new File(avatarDir, fileName);
                        copyFile(file, target);
                        // imageFile is assigned only after copyFile returns; it is written on the
                        // background thread and read on the main thread when the bind button is
                        // tapped.
                        imageFile = target;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed download only prints its trace; imageFile then stays null.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Copies the first file into the second in 1024-byte chunks; errors are printed and not
     * rethrown, so downloadHeadImage sets imageFile after this call either way.
     */
    private void copyFile(File file, File oldFile) {
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(file);
            outputStream = new FileOutputStream(oldFile);
            byte[] bytes = new byte[1024];
            int len;
            // read returns -1 at end of stream, and the loop stops on any result that is not
            // positive.
            while ((len = inputStream.read(bytes)) > 0) {
                outputStream.write(bytes, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_account;
    }

    @Override
    public void onDestroy() {
        // Clears the cache directory that downloadHeadImage writes avatar copies into.
        CacheUtil.clearCacheDir(context);
        if (countDownTimer != null) {
            // Cancelling stops further ticks from touching the button once the screen is gone; the
            // send time stays in UserSession for the next opening.
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected BindAccountPresenter createPresenter() {
        return new BindAccountPresenter(this);
    }


    @OnClick({R.id.lin_area, R.id.btn_identify_code, R.id.btn_bind})
    public void onViewClicked(View view) {
        if (ClickGuard.isFastClick()) return;
        switch (view.getId()) {
            case R.id.lin_area:
                presenter.getCountryCodes();
                break;
            case R.id.btn_identify_code:
                // An empty phone only shows a toast; the countdown does not start here but in
                // onVerificationCodeSuccess, once the server accepts the request.
                phone = etPhone.getText().toString();
                if ("".equals(phone)) {
                    ToastUtils.showShort("请输入手机号码");
                } else {
                    presenter.sendVerificationCode(phone, countryCode);
                    // validateInputs reads the phone field again before a bind, so clearing phone
                    // here does not affect the bind request.
                    phone = "";
                }
                break;
            case R.id.btn_bind:
                // validateInputs also copies the field values into phone, password, repassword and
                // code, which the request parts below read.
                if (validateInputs()) {
                    // Without a downloaded avatar the account is bound without one.
                    MultipartBody.Part fileBody = imageFile == null ? null : createImagePart(imageFile, "open_img");
                    RequestBody phoneParam = createTextBody(phone);
                    // Both the password and its repeat are sent as their MD5 in lowercase.
                    RequestBody passwordParam = createTextBody(EncryptUtils.encryptMD5ToString(password).toLowerCase());
                    RequestBody repasswordParam = createTextBody(EncryptUtils.encryptMD5ToString(repassword).toLowerCase());
                    RequestBody codeParam = createTextBody(code);
                    RequestBody openIdParam = createTextBody(openId);
                    RequestBody sourceParam = createTextBody(source);
                    RequestBody countryCodeParam = createTextBody(countryCode);

                    // The argument in the jpush position is always null here; the presenter passes
                    // it unchanged to registerBind.
                    presenter.register(phoneParam, passwordParam, repasswordParam, codeParam, openIdParam, sourceParam, fileBody, null, countryCodeParam);
                }
                break;
        }
    }

    /**
     * Checks in this order: phone, password, repeat and code must be non-empty, both passwords
     * need at least 6 characters, and the two must be equal. The first failing check shows its
     * toast and returns false, e.g. "abc12" typed twice fails on length. Input made only of spaces
     * counts as non-empty.
     */
    private boolean validateInputs() {
        phone = etPhone.getText().toString();
        password = etPassword.getText().toString();
        repassword = etRepassword.getText().toString();
        code = etCode.getText().toString();

        if ("".equals(phone)) {
            ToastUtils.showShort(R.string.toast_enter_phone_num);
            return false;
        }

        if ("".equals(password)) {
            ToastUtils.showShort(R.string.toast_enter_password);
            return false;
        }

        if ("".equals(repassword)) {
            ToastUtils.showShort(R.string.toast_enter_repassword);
            return false;
        }

        if ("".equals(code)) {
            ToastUtils.showShort(R.string.toast_enter_ver_code);
            return false;
        }
        if (password.length() < 6 || repassword.length() < 6) {
            ToastUtils.showShort(R.string.toast_password_morethan_6);
            return false;
        }
        if (!password.equals(repassword)) {
            ToastUtils.showShort(R.string.toast_password_different);
            return false;
        }

        return true;
    }

    /**
     * Wraps a string as a text/plain part for the multipart bind request; static because it reads
     * no activity state.
     */
    public static RequestBody createTextBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Sends the file under the given form field with its own timestamped file name, always typed
     * image/png.
     */
    public MultipartBody.Part createImagePart(File file, String param) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/png"), file);

        return MultipartBody.Part.createFormData(param, file.getName(), requestFile);
    }

    @Override
    public void onRegisterSuccess(RegisterDataBean.ContentBean data) {
        // Registers the returned phone as a push alias of type "cust_mobile"; the callback's
        // result is ignored.
        PushAgent.getInstance(context).addAlias(data.getPhone(), "cust_mobile", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {

            }
        });
        // Each profile field is stored only when the reply carries it, so a missing field keeps
        // whatever value earlier storage held.
        if (data.getToken() != null) {
            UserSession.setUserToken(data.getToken());
        }
        if (data.getId() != null) {
            SPUtils.getInstance().put("user_id", data.getId());
        }
        if (data.getBirthday() != null) {
            SPUtils.getInstance().put("birthday", data.getBirthday());
        }
        if (data.getCompanyname() != null) {
            SPUtils.getInstance().put("company_name", data.getCompanyname());
        }
        if (data.getPhoto() != null) {
            SPUtils.getInstance().put("head_img", data.getPhoto());
        }
        if (data.getTolrole() != null) {
            RoleHelper.saveTolrole(data.getTolrole());
        }
        if (data.getNickname() != null) {
            SPUtils.getInstance().put("nick_name", data.getNickname());
        }
        if (data.getRealname() != null) {
            SPUtils.getInstance().put("real_name", data.getRealname());
        }
        if (data.getPhone() != null) {
            SPUtils.getInstance().put("phone", data.getPhone());
        }
        if (data.getSex() != null) {
            SPUtils.getInstance().put("sex", data.getSex());
        }
        if (data.getApi_version() != null) {
            SPUtils.getInstance().put("api_version", data.getApi_version());
        }
        if (data.getIdfysure() != null) {
            SPUtils.getInstance().put("identify", data.getIdfysure());
        }

        // The user is marked logged in whether or not a token came back.
        UserSession.setLoggedIn(true);

        // Two separate messages are posted: a login-success event, and a bind-success event that
        // LoginRegisterActivity.onEvent answers by finishing, so both screens close.
        EventMessage msg = new EventMessage();
        msg.type = "msg_login_succ";
        EventBus.getDefault().post(msg);

        msg = new EventMessage();
        msg.type = "msg_bind_account_succ";
        EventBus.getDefault().post(msg);

        finish();
    }

    @Override
    public void showError(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void showErrorResult(ApiResult result) {

    }

    @Override
    public void showInfo(String info) {
        ToastUtils.showShort(info);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoadingDialog() {

    }


    @Override
    public void onVerificationCodeSuccess(VerificationCodeBean data) {
        // The timer starts only after the server accepted the request, and the send time is saved
        // so initView can resume the remaining seconds on a later opening.
        countDownTimer.start();
        UserSession.setCodeSendTime(System.currentTimeMillis());
    }

    @Override
    public void showCountryCodes(CountryCodeBean data) {
        // The picker shows these content beans directly, and the chosen index options1 selects the
        // tag, the code shown in full-width brackets, and the code kept in countryCode.
        List<CountryCodeBean.ContentBean> contents = data.getContent();

        // The picker is attached to the window's content view and closes when the user taps
        // outside it.
        OptionsPickerView pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvCtag.setText(contents.get(options1).getC_tag());
                tvTcode.setText("（" + contents.get(options1).getC_code() + "）");
                countryCode = contents.get(options1).getC_code();
            }
        }).setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setTitleText(getResources().getString(R.string.text_choose_country))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setSubCalSize(ColorUtil.getDimen(context, R.dimen.picker_text_size))
                .setTitleSize(ColorUtil.getDimen(context, R.dimen.picker_text_size))
                .setContentTextSize(ColorUtil.getDimen(context, R.dimen.picker_text_size))
                .setOutSideCancelable(true)
                .build();
        pickerView.setPicker(contents);
        pickerView.show();
    }

}
