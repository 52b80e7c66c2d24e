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
import com.blankj.utilcode.util.c0_2;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.ApiResult;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.CountryCodeBean;
import com.dranevel.yuanwang.bean.RegisterDataBean;
import com.dranevel.yuanwang.bean.VerificationCodeBean;
import com.dranevel.yuanwang.widget.MyEditText;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import d3.e_2;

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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import r9.f_2;

import ya.d0_2;
import ya.y_2;
import ya.z_2;

/**
 * Links a third-party login to a phone account. The openId, source and avatar URL come from the
 * intent; the phone, SMS code and password come from the form; the avatar is sent as an image
 * upload.
 */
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
     * The send time comes from UserSession, so the one-minute resend lock still holds after
     * leaving and reopening this screen.
     */
    private CountDownHelper countDownTimer;
    private long lastSendTime;

    private String phone;
    private String password;
    private String repassword;
    private String code;
    private String openId;
    private String source;
    private String headImgUrl;
    /**
     * Used until the user picks an entry from the country list.
     */
    private String countryCode = "+86";
    private File imageFile;


    @Override
    protected void initView() {

        initToolbar(2131821384, true, false, null);

        lastSendTime = UserSession.getCodeSendTime();

        // Resume the remaining cooldown if a code was requested less than a minute ago
        long currentTimeMillis = System.currentTimeMillis();
        long delay;
        // Example: a code sent 45 s ago gives a delay of 60000 − 45000 = 15000 ms, so the button
        // stays locked for 15 s. Anything over a minute ago gives exactly 60000.
        if (currentTimeMillis - lastSendTime > 60 * 1000) {
            delay = 60 * 1000;
        } else {
            delay = 60 * 1000 - (currentTimeMillis - lastSendTime);
        }

        countDownTimer = new CountDownHelper(delay, 1000) {
            @Override
            public void onFinish() {
                // A resumed run may be shorter than a minute, so the timer is reset to a full
                // minute before the next send.
                countDownTimer.setMillisInFuture(60000);
                btnIdentifyCode.setText(context.getString(2131821435));
                btnIdentifyCode.setTextColor(context.getResources().getColor(2131099706));
                btnIdentifyCode.setClickable(true);
                btnIdentifyCode.setBackground(context.getResources().getDrawable(2131230818));
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The button is made unclickable on every tick, because nothing disables it
                // separately when the timer starts.
                btnIdentifyCode.setClickable(false);
                btnIdentifyCode.setText("" + millisUntilFinished / 1000 + " s");
                btnIdentifyCode.setBackground(context.getResources().getDrawable(2131230817));
                btnIdentifyCode.setTextColor(context.getResources().getColor(2131099950));
            }
        };

        // A delay of exactly 60000 means no cooldown is pending and the button starts enabled.
        // Only a shorter remainder starts the timer here.
        if (delay != 60000) {
            countDownTimer.start();
        }

    }

    @Override
    protected void initData() {
        // The assignments inside the condition fill openId, source and headImgUrl in that order.
        // Evaluation stops at the first one that fails, leaving later fields unset. Any failure
        // shows a toast and closes the screen.
        if (getIntent() != null
                && !c0_2.e(openId = getIntent().getStringExtra("openId"))
                && !c0_2.e(source = getIntent().getStringExtra("sFrom"))
                && !c0_2.e(headImgUrl = getIntent().getStringExtra("headImg"))
        ) {
            downloadHeadImage();
        } else {
            ToastUtils.y("参数错误，请重试");
            finish();
        }
    }


    // Downloads the third-party avatar and copies it into the local cache directory
    private void downloadHeadImage() {
        // get() blocks until the image is fetched, so it runs on the subscribeOn scheduler and the
        // copy runs on the observeOn one. imageFile stays null until the copy callback has run.
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> e) throws Exception {
                e.onNext((File) com.bumptech.glide.b_2.u(context)
                        .t(headImgUrl)
                        .n0(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .get());
                e.onComplete();
            }
        }).subscribeOn(ja.a_2.b())
                .observeOn(ja.a_2.c())
                .subscribe(new f_2<File>() {
                    @Override
                    public void a(File file) throws Exception {
                        File avatarDir = new File(CacheUtil.getCacheDirPath(context));
                        if (!avatarDir.exists()) {
                            avatarDir.mkdirs();
                        }
                        // A timestamp name keeps successive copies apart. The directory is cleared
                        // in onDestroy.
                        String fileName = System.currentTimeMillis() + ".png";
                        imageFile = new File(avatarDir, fileName);
                        copyFile(file, imageFile);
                    }
                });
    }

    /**
     * Copies file into oldFile in 1024-byte chunks. Exceptions are printed and not rethrown, so
     * the caller gets no signal about the result.
     */
    private void copyFile(File file, File oldFile) {
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(file);
            outputStream = new FileOutputStream(oldFile);
            byte[] bytes = new byte[1024];
            int len;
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
        return 2131492896;
    }

    @Override
    public void onDestroy() {
        // Removes the avatar copies. The timer is cancelled so that onTick and onFinish stop
        // touching the button after destroy.
        CacheUtil.clearCacheDir(context);
        if (countDownTimer != null) {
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
        // Drops rapid repeat taps before any branch runs, in addition to the binding's own
        // debouncing.
        if (ClickGuard.isFastClick()) return;
        switch (view.getId()) {
            case R.id.lin_area:
                presenter.getCountryCodes();
                break;
            case R.id.btn_identify_code:
                // phone is cleared after the request. validateInputs reads it again from the field
                // before binding.
                phone = etPhone.getText().toString();
                if ("".equals(phone)) {
                    ToastUtils.y("请输入手机号码");
                } else {
                    presenter.sendVerificationCode(phone, countryCode);
                    phone = "";
                }
                break;
            case R.id.btn_bind:
                // validateInputs also reloads phone, password, repassword and code from the
                // fields, so the bodies below hold what is on screen now.
                if (validateInputs()) {
                    z_2.c_2 fileBody = createImagePart(imageFile, "open_img");
                    d0_2 phoneParam = createTextBody(phone);
                    // Both the password and its repeat pass through j_2.b and then lowercase
                    // before being sent.
                    d0_2 passwordParam = createTextBody(com.blankj.utilcode.util.j_2.b(password).toLowerCase());
                    d0_2 repasswordParam = createTextBody(com.blankj.utilcode.util.j_2.b(repassword).toLowerCase());
                    d0_2 codeParam = createTextBody(code);
                    d0_2 openIdParam = createTextBody(openId);
                    d0_2 sourceParam = createTextBody(source);
                    d0_2 countryCodeParam = createTextBody(countryCode);

                    // The jpush id slot is always null from this screen.
                    presenter.register(phoneParam, passwordParam, repasswordParam, codeParam, openIdParam, sourceParam, fileBody, null, countryCodeParam);
                }
                break;
        }
    }

    /**
     * Checks run in this order and stop at the first failure, each with its own toast: empty
     * phone, password, repeat, code, then a length under 6, then a mismatch. For example, "12345"
     * typed twice fails on length before the match check.
     */
    private boolean validateInputs() {
        phone = etPhone.getText().toString();
        password = etPassword.getText().toString();
        repassword = etRepassword.getText().toString();
        code = etCode.getText().toString();

        if ("".equals(phone)) {
            ToastUtils.x(2131821542);
            return false;
        }

        if ("".equals(password)) {
            ToastUtils.x(2131821541);
            return false;
        }

        if ("".equals(repassword)) {
            ToastUtils.x(2131821543);
            return false;
        }

        if ("".equals(code)) {
            ToastUtils.x(2131821544);
            return false;
        }
        if (password.length() < 6 || repassword.length() < 6) {
            ToastUtils.x(2131821552);
            return false;
        }
        if (!password.equals(repassword)) {
            ToastUtils.x(2131821551);
            return false;
        }

        return true;
    }

    /**
     * Wraps a string as a text/plain request body.
     */
    public static d0_2 createTextBody(String value) {
        return d0_2.create(value, y_2.e("text/plain"));
    }

    /**
     * Builds the upload part for file under the field name param, typed image/png and named after
     * the file.
     */
    public z_2.c_2 createImagePart(File file, String param) {
        d0_2 requestFile =
                d0_2.create(y_2.e("image/png"), file);

        return z_2.c_2.b(param, file.getName(), requestFile);
    }

    @Override
    public void onRegisterSuccess(RegisterDataBean.ContentBean data) {
        // The alias callback's result is ignored.
        PushAgent.getInstance(context).addAlias(data.getPhone(), "cust_mobile", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {

            }
        });
        // Each field below is passed on only when it is non-null. A null field is skipped, not
        // cleared.
        if (data.getToken() != null) {
            UserSession.setUserToken(data.getToken());
        }
        if (data.getId() != null) {
            com.blankj.utilcode.util.z_2.f().n("user_id", data.getId());
        }
        if (data.getBirthday() != null) {
            com.blankj.utilcode.util.z_2.f().n("birthday", data.getBirthday());
        }
        if (data.getCompanyname() != null) {
            com.blankj.utilcode.util.z_2.f().n("company_name", data.getCompanyname());
        }
        if (data.getPhoto() != null) {
            com.blankj.utilcode.util.z_2.f().n("head_img", data.getPhoto());
        }
        if (data.getTolrole() != null) {
            RoleHelper.saveTolrole(data.getTolrole());
        }
        if (data.getNickname() != null) {
            com.blankj.utilcode.util.z_2.f().n("nick_name", data.getNickname());
        }
        if (data.getRealname() != null) {
            com.blankj.utilcode.util.z_2.f().n("real_name", data.getRealname());
        }
        if (data.getPhone() != null) {
            com.blankj.utilcode.util.z_2.f().n("phone", data.getPhone());
        }
        if (data.getSex() != null) {
            com.blankj.utilcode.util.z_2.f().n("sex", data.getSex());
        }
        if (data.getApi_version() != null) {
            com.blankj.utilcode.util.z_2.f().n("api_version", data.getApi_version());
        }
        if (data.getIdfysure() != null) {
            com.blankj.utilcode.util.z_2.f().n("identify", data.getIdfysure());
        }

        // The login flag is set after the fields. Login success is posted first, then bind
        // success, which LoginRegisterActivity.onEvent answers by finishing.
        UserSession.setLoggedIn(true);

        EventMessage msg = new EventMessage();
        msg.type = "msg_login_succ";
        org.greenrobot.eventbus.c_2.c().l(msg);

        msg = new EventMessage();
        msg.type = "msg_bind_account_succ";
        org.greenrobot.eventbus.c_2.c().l(msg);

        finish();
    }

    @Override
    public void showError(String error) {
        ToastUtils.y(error);
    }

    @Override
    public void showErrorResult(ApiResult result) {

    }

    @Override
    public void showInfo(String info) {
        ToastUtils.y(info);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void dismissDialog() {

    }


    @Override
    public void onVerificationCodeSuccess(VerificationCodeBean data) {
        // The cooldown and the stored send time start only after a "0000" reply, so a failed send
        // leaves the button usable.
        countDownTimer.start();
        UserSession.setCodeSendTime(System.currentTimeMillis());
    }

    @Override
    public void showCountryCodes(CountryCodeBean data) {
        List<CountryCodeBean.ContentBean> contents = data.getContent();

        f3.b_2 pickerView = new b3.a_2(context, new e_2() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes contents, the same list handed to the picker below, so the
                // picker rows and this list share one order.
                tvCtag.setText(contents.get(options1).getC_tag());
                tvTcode.setText("（" + contents.get(options1).getC_code() + "）");
                countryCode = contents.get(options1).getC_code();
            }
        }).f((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .o(getResources().getString(2131821389))
                .g(Color.BLACK)
                .m(Color.BLACK)
                .l(ColorUtil.getDimen(context, 2131166000))
                .n(ColorUtil.getDimen(context, 2131166000))
                .e(ColorUtil.getDimen(context, 2131166000))
                .j(true)
                .a();
        pickerView.A(contents);
        pickerView.v();
    }

}
