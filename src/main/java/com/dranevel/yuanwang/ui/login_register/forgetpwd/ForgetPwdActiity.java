/*
 * Drives the forgot-password screen: the user can pick a country code, request a verification
 * code, then submit phone, code and a new password. Clicks go through onViewClicked to
 * ForgetPwdPresenter, which answers through onCodeSent, onResetSuccess or showCountryPicker. One
 * 60-second countdown locks the code button after each successful send, and the send time saved in
 * UserSession lets a reopened screen resume the remaining count. countryCode starts at +86 and is
 * replaced by the picker choice before the next code request uses it.
 */
package com.dranevel.yuanwang.ui.login_register.forgetpwd;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.CountryCodeBean;
import com.dranevel.yuanwang.bean.VerificationCodeBean;
import com.dranevel.yuanwang.widget.MyEditText;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import session.UserSession;

import util.ClickGuard;
import utils.CountDownHelper;
import utils.ColorUtil;

import java.util.List;

public class ForgetPwdActiity extends BaseActivity<ForgetPwdPresenter> implements ForgetPwdView {


    @BindView(R.id.lin_area)
    LinearLayout linArea;
    @BindView(R.id.tv_ctag)
    TextView tvCtag;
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
    @BindView(R.id.btn_commit)
    Button btnCommit;

    private String countryCode="+86";

    /**
     * Filled from the inputs by checkInput and read right after it by the commit branch of
     * onViewClicked.
     */
    private String phone,password,rePassword,code;
    private CountDownHelper countDownTimer;
    private long lastSendTime;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter(this );
    }


    @Override
    protected void initView() {
        setupToolbarWithResId(R.string.forget_password,  true, false, null);
        //倒计时
        lastSendTime = UserSession.getCodeSendTime();
        long now = System.currentTimeMillis();
        long countTime;
        // Resume rule: if the last successful send was more than a minute ago, the full 60000 ms
        // is used and the timer stays idle; otherwise only the remainder is counted, e.g. a send
        // 20000 ms ago gives 60000 - 20000 = 40000 ms, so the button counts down from about 40 s.
        if (now - lastSendTime > 60 * 1000) {
            countTime = 60 * 1000;
        } else {
            countTime = 60 * 1000 - (now - lastSendTime);
        }
        countDownTimer = new CountDownHelper(countTime, 1000) {

            @Override
            public void onFinish() {
                // Restores the full minute so that the next start after a shortened, resumed count
                // is not cut short again; the button then gets its normal label and style back and
                // becomes clickable.
                countDownTimer.setMillisInFuture(60000);
                btnIdentifyCode.setText(context.getString(R.string.get_code));
                btnIdentifyCode.setTextColor(context.getResources().getColor(R.color.font_color2));
                btnIdentifyCode.setClickable(true);
                btnIdentifyCode.setBackground(context.getResources().getDrawable(R.drawable.rec_corner_white_shape));

            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Clickability is cleared on every tick, so the button stays locked for the whole
                // count; integer division shows 59999 ms as "59 s".
                btnIdentifyCode.setClickable(false);
                btnIdentifyCode.setText(millisUntilFinished / 1000 + " s");
                btnIdentifyCode.setBackground(context.getResources().getDrawable(R.drawable.rec_corner_line_shape));
                btnIdentifyCode.setTextColor(context.getResources().getColor(R.color.top_bg));

            }
        };
        // Only a resumed count starts here; a full minute means no recent send, so the timer waits
        // for onCodeSent.
        if (countTime != 60 * 1000) {
            countDownTimer.start();
        }
    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching the button after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }





    @OnClick({R.id.lin_area, R.id.btn_identify_code, R.id.btn_commit})
    public void onViewClicked(View view) {
        // A click that the guard reports as too fast is dropped before any branch runs.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.lin_area:
                presenter.loadCountryCodes();
                break;
            case R.id.btn_identify_code:

                // The code request needs only a non-empty phone; countryCode goes out as last
                // chosen, and "reset" is passed as the request type.
                phone = etPhone.getText().toString();
                if ("".equals(phone)) {
                    ToastUtils.showShort(R.string.please_enter_phone);
                    return;
                }
                presenter.requestCode(phone, "reset", countryCode);
                phone = "";
                break;
            case R.id.btn_commit:
                // checkInput also stores phone, code and password in fields, which is why they can
                // be passed straight to the presenter.
                if (checkInput()) presenter.resetPassword(phone,code,password);
                break;

        }

    }


    //检查输入合法性
    private boolean checkInput() {
        // Checks run in a fixed order and stop at the first failure, each with its own toast:
        // empty phone, password, repeat and code, then a length of at least 6 for both passwords,
        // then equality; e.g. "abc12" entered twice fails on length before equality is tried.
        phone = etPhone.getText().toString();
        password = etPassword.getText().toString();
        rePassword = etRepassword.getText().toString();
        code = etCode.getText().toString();
        if (phone.equals("")) {
            ToastUtils.showShort(R.string.please_enter_phone);
            return  false;
        }
        if (password.equals("")) {
            ToastUtils.showShort(R.string.please_enter_password);
            return  false;
        }
        if (rePassword.equals("")) {
            ToastUtils.showShort(R.string.please_enter_repassword);
            return  false;
        }
        if (code.equals("")) {
            ToastUtils.showShort(R.string.please_enter_code);
            return  false;
        }
        if (password.length() < 6 || rePassword.length() < 6) {
            ToastUtils.showShort(R.string.password_length);
            return  false;
        }
        if (!password.equals(rePassword)) {
            ToastUtils.showShort(R.string.difference_password);
            return  false;
        }
        return true;
    }


    @Override
    public void onResetSuccess(BaseBean baseBean) {
        ToastUtils.showShort(R.string.reset_pwd_success);
        // Reached only after the presenter saw a 0000 result, so the screen closes on success
        // alone.
        finish();
    }


    @Override
    public void onCodeSent(VerificationCodeBean bean) {
        // Starting the timer and saving the send time only after a 0000 reply keeps a failed send
        // from locking the button; the saved time feeds the resume rule in initView.
        countDownTimer.start();
        UserSession.setCodeSendTime(System.currentTimeMillis());
    }

    @Override
    public void showCountryPicker(final CountryCodeBean bean) {
        final List<CountryCodeBean.ContentBean> contents = bean.getContent();
       // The picker is attached to the activity's content view and is dismissed by a tap outside
       // it.
       OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the selected row index into contents, so the label, the bracketed
                // code and countryCode all come from the same entry; the new code is used by the
                // next code request.
                tvCtag.setText(contents.get(options1).getC_tag());
                tvTcode.setText("（" + contents.get(options1).getC_code() + "）");
                countryCode = contents.get(options1).getC_code();

            }
        }).setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setTitleText(getResources().getString(com.dranevel.yuanwang.R.string.country_code))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK).setSubCalSize(ColorUtil.getDimen(context, R.dimen.picker_text_size))
                .setTitleSize(ColorUtil.getDimen(context, R.dimen.picker_text_size))
                .setContentTextSize(ColorUtil.getDimen(context, R.dimen.picker_text_size))
                .setOutSideCancelable(true).build();

        pvOptions.setPicker(contents);
        pvOptions.show();
    }


}
