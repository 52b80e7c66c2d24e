/*
 * Runs the sign-up form: country picker, phone number, verification code, password typed twice and
 * an agreement checkbox. onViewClicked sends each tap to RegisterPresenter, whose replies come
 * back through the show methods. showVerificationCode starts a one-minute countdown on the code
 * button; initData resumes that countdown from the send time in UserSession, which the
 * modify-password screen also writes. On success the returned profile is saved to UserSession,
 * SPUtils and RoleHelper, a "msg_login_succ" event is posted and the host activity is closed.
 */
package com.dranevel.yuanwang.ui.login_register.register;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.ApiResult;
import com.dranevel.yuanwang.base.mvp.BaseFragment;
import com.dranevel.yuanwang.bean.CountryCodeBean;
import com.dranevel.yuanwang.bean.RegisterDataBean;
import com.dranevel.yuanwang.bean.VerificationCodeBean;
import com.dranevel.yuanwang.widget.MyEditText;
import com.dranevel.yuanwang.widget.WebViewActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import event.EventMessage;
import session.UserSession;
import util.ClickGuard;
import utils.ColorUtil;
import utils.CountDownHelper;
import utils.RoleHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RegisterFragment extends BaseFragment<RegisterPresenter> implements RegisterView {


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
    @BindView(R.id.ck_normal)
    CheckBox ckNormal;

    @BindView(R.id.btn_regist)
    Button btnRegist;
    @BindView(R.id.tv_privcy)
    TextView tvPrivcy;
    @BindView(R.id.ck_isRead)
    CheckBox ckIsRead;
    private String phone;
    private String password;
    private String repassword;
    private String code;
    private CountDownHelper countDownTimer;
    private long lastSendTime;
    /**
     * Sent with both the code request and the registration; the country picker replaces it with
     * the chosen c_code.
     */
    private String countryCode="+86";
    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showInfo(String info) {
        ToastUtils.showShort(info);
    }

    @Override
    public void showRegisterSuccess(RegisterDataBean.ContentBean bean) {
        //添加友盟别名映射关系,给PUSH_ID绑定PHONE
        PushAgent.getInstance(context).addAlias(bean.getPhone(), "cust_mobile", new UTrack.ICallBack(){

            // The alias result is ignored; registration proceeds either way.
            @Override
            public void onMessage(boolean b, String s) {

            }
        });
        //token
        if (bean.getToken()!=null){
            UserSession.setUserToken(bean.getToken());
        }
        //id
        if (bean.getId()!=null){
            SPUtils.getInstance().put("user_id",bean.getId());
        }
        //birthday
        if (bean.getBirthday()!=null){
            SPUtils.getInstance().put("birthday",bean.getBirthday());
        }
        //companyname
        if (bean.getCompanyname()!=null){
            SPUtils.getInstance().put("company_name",bean.getCompanyname());
        }
        //photo
        if (bean.getPhoto()!=null){
            SPUtils.getInstance().put("head_img",bean.getPhoto());
        }
        //tolrole
        if (bean.getTolrole()!=null){
            RoleHelper.saveTolrole(bean.getTolrole());
        }
        //nickname
        if (bean.getNickname()!=null){
            SPUtils.getInstance().put("nick_name",bean.getNickname());
        }
        //realname
        if (bean.getRealname()!=null){
            SPUtils.getInstance().put("real_name",bean.getRealname());
        }
        //phone
        if (bean.getPhone()!=null){
            // The modify-password screen later reads this key as the account number.
            SPUtils.getInstance().put("phone",bean.getPhone());
        }
        //sex
        if (bean.getSex()!=null){
            SPUtils.getInstance().put("sex",bean.getSex());
        }

        if (bean.getApi_version()!=null){
            SPUtils.getInstance().put("api_version",bean.getApi_version());
        }
        // Set before the event is posted, so receivers of "msg_login_succ" already see a logged-in
        // session.
        UserSession.setLoggedIn(true);
        EventMessage message = new EventMessage();
        message.type = "msg_login_succ";
        EventBus.getDefault().post(message);
        getActivity().finish();
    }

    @Override
    public void showVerificationCode(VerificationCodeBean bean) {
        // Runs only after the code request succeeded; the stored time lets initData resume the
        // wait when the screen is shown again.
        countDownTimer.start();
        UserSession.setCodeSendTime(System.currentTimeMillis());
    }

    @Override
    public void showCountryCodes(final CountryCodeBean bean) {
        // Builds a single-level picker over the returned list. A choice writes that entry's tag to
        // tvCtag, shows its code inside full-width parentheses in tvTcode and stores the code in
        // countryCode for later requests.
        final List<CountryCodeBean.ContentBean> countryCodes=bean.getContent();
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvCtag.setText(countryCodes.get(options1).getC_tag());
                tvTcode.setText("（"+countryCodes.get(options1).getC_code()+"）");
                countryCode=countryCodes.get(options1).getC_code();
            }
        })
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .setTitleText(getResources().getString(R.string.text_choose_country))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setSubCalSize(ColorUtil.getDimen(context,R.dimen.picker_text_size))
                .setTitleSize(ColorUtil.getDimen(context,R.dimen.picker_text_size))
                .setContentTextSize(ColorUtil.getDimen(context,R.dimen.picker_text_size))
                .setOutSideCancelable(true)
                .build();
        pvOptions.setPicker(countryCodes);
        // A new picker is built and shown on every tap of the area row, each time after a fresh
        // country-code request.
        pvOptions.show();
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @OnClick({R.id.lin_area, R.id.btn_identify_code, R.id.btn_regist, R.id.ck_normal, R.id.tv_privcy, R.id.ck_isRead})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any request is sent.
        if (ClickGuard.isFastClick()) return;
        switch (view.getId()) {
            case R.id.lin_area:
                presenter.getCountryCodes();
                break;
            case R.id.btn_identify_code:
                // The code request needs only the phone field, so it is read here without
                // checkInput.
                phone=etPhone.getText().toString();
                if ("".equals(phone)){
                    ToastUtils.showShort("请输入手机号码");
                    return;
                }
                presenter.sendBindCode(phone,"bindAccount",countryCode);
                // Clearing phone does not affect registration, because checkInput reloads it from
                // etPhone.
                phone="";
                break;
            case R.id.btn_regist:
                if (checkInput()) {
                    // The agreement box is checked only after every input passes, so input errors
                    // are reported first.
                    if (!ckIsRead.isChecked()){
                        ToastUtils.showShort("请先阅读并同意《服务和隐私条款》");
                        return;
                    }
                    presenter.register(phone,password,code,"1",countryCode);
                }
                break;
            case R.id.ck_normal:
                // Forces the box back to checked, so a tap can never leave it cleared.
                ckNormal.setChecked(true);
                break;
            case R.id.tv_privcy:
                // The URL is the api_base_url string with "tmp/rulePerson" appended directly, so
                // the base must end in its own slash.
                WebViewActivity.launch(getActivity(),
                        String.format("%stmp/rulePerson",
                                getString(R.string.api_base_url)),"服务和隐私条款");
                break;
            case R.id.ck_isRead:
                // No action on tap; the register branch reads this box's state.
                break;
        }
    }

    @Override
    protected void initData() {
        // Same resume rule as the modify screen: a code sent 59 s ago gives remain 1000, so the
        // button shows its last second and then re-enables.
        lastSendTime = UserSession.getCodeSendTime();
        long currentTime = System.currentTimeMillis();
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
                // Whole seconds by integer division, so 59999 ms shows "59 s".
                btnIdentifyCode.setText(millisUntilFinished / 1000 + " s");
                btnIdentifyCode.setBackground(context.getResources().getDrawable(R.drawable.rec_corner_line_shape));
                btnIdentifyCode.setTextColor(context.getResources().getColor(R.color.top_bg));
            }

            @Override
            public void onFinish() {
                // Passes the full 60000 ms back to the helper before re-enabling the button, since
                // a resumed timer was built with a shorter remain.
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
    }

    /**
     * Same checks as the modify screen, with an empty-phone check first; it also fills the phone,
     * password and code fields that the register call sends.
     */
    private boolean checkInput() {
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
        // Example: "12345" typed twice fails here, before the two passwords are compared.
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
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public void showErrorResult(ApiResult result) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoadingDialog() {

    }
}
