/*
 * Runs the password-change screen: the user asks for a verification code for the phone number
 * stored under the "phone" key in SPUtils, then submits that code with a new password typed twice.
 * initView reads the number and builds a one-minute countdown on the code button, resuming it from
 * the send time kept in UserSession. Taps go through onViewClicked to ModifyPwdPresenter, which
 * answers with onCodeSent, onModifySuccess or a message. The register screen reads and writes the
 * same UserSession send time, so both screens share one cooldown.
 */
package com.dranevel.yuanwang.ui.login_register.modifypwd;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.VerificationCodeBean;
import com.dranevel.yuanwang.widget.MyEditText;

import session.UserSession;
import util.ClickGuard;
import utils.CountDownHelper;

public class ModifyPwdActiity extends BaseActivity<ModifyPwdPresenter> implements ModifyPwdView {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    MyEditText etCode;
    @BindView(R.id.btn_identify_code)
    Button btnIdentifyCode;
    @BindView(R.id.et_password)
    MyEditText etPassword;
    @BindView(R.id.et_repassword)
    MyEditText etRepassword;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Filled once in initView from SPUtils and sent with both requests; no input on this screen
     * changes it.
     */
    private String phone;
    private String password;
    private String repassword;
    private String code;
    private long lastSendTime;
    private CountDownHelper countDownTimer;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initData() {

    }

    /**
     * Copies the three inputs into fields, then checks them in a fixed order and stops at the
     * first failure with a toast: empty password, empty repeat, empty code, fewer than 6
     * characters, mismatch. For example "abc12" typed twice fails the length check before equality
     * is tested. It must run before modifyPassword, which sends the fields it fills.
     */
    private boolean checkInput() {
        password = etPassword.getText().toString();
        repassword = etRepassword.getText().toString();
        code = etCode.getText().toString();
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
    @Override
    public void showInfo(String info) {
        ToastUtils.showShort(info);
    }

    @Override
    public void onCodeSent(VerificationCodeBean bean) {
        // The countdown starts only after the server answered 0000, so a failed request leaves the
        // button clickable; the stored time lets a reopened screen resume the wait.
        countDownTimer.start();
        UserSession.setCodeSendTime(System.currentTimeMillis());
    }

    @Override
    protected void initView() {
        setupToolbarWithResId(R.string.text_modify_pwd, true, false, null);
        lastSendTime = UserSession.getCodeSendTime();
        long currentTime = System.currentTimeMillis();
        // Example: a code sent 15 s ago gives diffTime 15000 and remain 45000, so the button
        // resumes at 45 s; a send time more than a minute old keeps remain at 60000 and the timer
        // is not started.
        long diffTime = currentTime - lastSendTime;
        long remain = 60000L;
        if (diffTime > 60000L) {
            remain = 60000L;
        } else {
            remain = 60000L - (currentTime - lastSendTime);
        }
        countDownTimer = new CountDownHelper(remain, 1000L){
            @Override
            public void onTick(long millisUntilFinished) {
                btnIdentifyCode.setClickable(false);
                // Whole seconds by integer division, so 44999 ms shows "44 s".
                btnIdentifyCode.setText(millisUntilFinished / 1000 + " s");
                btnIdentifyCode.setBackground(context.getResources().getDrawable(R.drawable.rec_corner_line_shape));
                btnIdentifyCode.setTextColor(context.getResources().getColor(R.color.top_bg));
            }

            @Override
            public void onFinish() {
                // Passes the full 60000 ms back to the helper, since a resumed timer was built
                // with a shorter remain.
                countDownTimer.setMillisInFuture(60000L);
                btnIdentifyCode.setText(context.getString(R.string.text_get_identify_code));
                btnIdentifyCode.setTextColor(context.getResources().getColor(R.color.color_send_status_ing));
                btnIdentifyCode.setClickable(true);
                btnIdentifyCode.setBackground(context.getResources().getDrawable(R.drawable.rec_corner_white_shape));
            }
        };
        // A countdown still running from an earlier request is resumed
        if (remain != 60000L) {
            countDownTimer.start();
        }
        // The register screen writes this key after a successful sign-up.
        phone = SPUtils.getInstance().getString("phone");
        tvPhone.setText(phone);
    }

    @Override
    protected ModifyPwdPresenter createPresenter() {
        return new ModifyPwdPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before initView has built the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @OnClick({R.id.btn_identify_code, R.id.btn_commit})
    public void onViewClicked(View view) {
        if (ClickGuard.isFastClick()) return;
        switch (view.getId()) {
            case R.id.btn_identify_code:
                // Requests a code of type "mod" with no country code; the button changes state
                // only when onCodeSent starts the countdown.
                presenter.sendVerificationCode(phone, "mod", null);
                break;
            case R.id.btn_commit:
                if (checkInput()) {
                    // password and code are the values checkInput has just copied from the inputs.
                    presenter.modifyPassword(phone, code, password);
                }
                break;
        }
    }

    /**
     * 修改密码结果
     */
    @Override
    public void onModifySuccess(BaseBean bean) {
        ToastUtils.showShort(R.string.toast_modify_pwd_succ);
        finish();
    }
}
