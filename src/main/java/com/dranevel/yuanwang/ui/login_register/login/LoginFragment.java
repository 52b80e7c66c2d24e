/*
 * Login screen that signs a user in either by phone and password or through QQ or WeChat
 * authorization, then stores the returned profile and tells the rest of the app. The login button
 * checks the inputs and the agreement checkbox, then passes phone and password to LoginPresenter.
 * The QQ and WeChat entries clear any stored platform authorization and request user info;
 * onComplete then records openId and headImg and calls the matching third-party login on the
 * presenter. The presenter answers through onLoginSuccess, onPhoneBindRequired, showError or
 * showInfo. openId, headImg and loginFrom are shared state: they are set during authorization and
 * read only when the server asks for a phone bind.
 */
package com.dranevel.yuanwang.ui.login_register.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.ApiResult;
import com.dranevel.yuanwang.base.mvp.BaseFragment;
import com.dranevel.yuanwang.bean.LoginDataBean;
import com.dranevel.yuanwang.ui.login_register.bind.BindAccountActivity;
import com.dranevel.yuanwang.ui.login_register.forgetpwd.ForgetPwdActiity;
import com.dranevel.yuanwang.widget.MyEditText;
import com.dranevel.yuanwang.widget.WebViewActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.HashMap;

import event.EventMessage;
import org.greenrobot.eventbus.EventBus;
import session.UserSession;
import util.ClickGuard;
import utils.RoleHelper;

/**
 * @function : 登录
 */

public class LoginFragment extends BaseFragment<LoginPresenter> implements LoginView, PlatformActionListener {
    @BindView(R.id.et_phone)
    MyEditText etPhone;
    @BindView(R.id.et_password)
    MyEditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_find)
    TextView tvFind;
    @BindView(R.id.lin_qq_login)
    LinearLayout linQqLogin;
    @BindView(R.id.lin_weixin_login)
    LinearLayout linWeixinLogin;
    @BindView(R.id.tv_privcy)
    TextView tvPrivcy;
    @BindView(R.id.ck_isRead)
    CheckBox ckIsRead;

    /**
     * Written by onComplete from the platform's stored account and forwarded to
     * BindAccountActivity; null until an authorization has completed.
     */
    private String openId;
    private String headImg;
    /**
     * Set to "qq" or "wx" just before authorization starts and sent as "sFrom" to
     * BindAccountActivity.
     */
    private String loginFrom;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void showErrorResult(ApiResult result) {
    }

    @Override
    public void showError(String msg) {
        hideLoading2();
        ToastUtils.showShort(msg);
    }

    @Override
    public void showInfo(String msg) {
        hideLoading2();
        ToastUtils.showShort(msg);
    }

    /**
     * 清理平台的授权状态并重新发起授权
     */
    private void clearPlatformAccount(Platform platform) {
        // 清理暂存在platform里的用户授权信息
        platform.removeAccount(true);
        // 设置授权回调
        platform.setPlatformActionListener(this);
        platform.SSOSetting(false);
        // showUser starts authorization and a user-info request. The result arrives at this
        // fragment's onComplete, onCancel or onError, because the fragment was set as the listener
        // just above.
        platform.showUser(null);
    }

    /**
     * Checks phone before password and stops at the first empty field with a toast; only emptiness
     * is checked, not format.
     */
    private boolean checkInput() {
        if (StringUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.showShort("请输入手机号");
            return false;
        }
        if (StringUtils.isEmpty(etPassword.getText().toString())) {
            ToastUtils.showShort("请输入密码");
            return false;
        }
        return true;
    }

    @Override
    public void onPhoneBindRequired() {
        ToastUtils.showShort("需要绑定手机");
        // Reached only after a QQ or WeChat login, so the bundle carries the openId and headImg
        // stored by the last onComplete. This screen's activity stays open.
        Intent intent = new Intent(context, BindAccountActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("openId", openId);
        bundle.putString("sFrom", loginFrom);
        bundle.putString("headImg", headImg);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onLoginSuccess(LoginDataBean.ContentBean data) {
        ToastUtils.showShort("登录成功,欢迎您：" + data.getNickname());
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // Registers the phone number as a push alias of type "cust_mobile"; the callback ignores
        // the outcome.
        mPushAgent.addAlias(data.getPhone(), "cust_mobile", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
            }
        });
        // Must run before the next line, because it is what writes "user_id" into SPUtils.
        saveLoginData(data);
        final String userName = SPUtils.getInstance().getString("user_id");
        // Hashes the password field the same way LoginPresenter.login does (MD5, lower-case hex),
        // so the result can be compared with a fixed digest.
        String userPwd = EncryptUtils.encryptMD5ToString(etPassword.getText().toString()).toLowerCase();
        //密码MD5与固定值一致时不登录聊天
        if ("4a0552abc910a2125fbe66b0da2ccc4c".equals(userPwd)) {
            // On a match, chat login is skipped and the password-changed flag is cleared; any
            // other digest sets the flag and logs into JMessage with the stored user_id.
            UserSession.setPasswordChanged(false);
        } else {
            UserSession.setPasswordChanged(true);
            JMessageClient.login(userName, "CHAT_PASSWORD_PLACEHOLDER", new BasicCallback() {
                @Override
                public void gotResult(int status, String desc) {
                    // Posted whatever status the chat login returns, so listeners of
                    // "chat_login_succ" cannot tell success from failure.
                    EventMessage event = new EventMessage();
                    event.type = "chat_login_succ";
                    EventBus.getDefault().post(event);
                }
            });
        }
        // Posted right away without waiting for the chat login callback; the activity is then
        // finished, which closes the login flow.
        EventMessage event = new EventMessage();
        event.type = "msg_login_succ";
        EventBus.getDefault().post(event);
        getActivity().finish();
    }

    /**
     * Copies each profile field into storage only when it is non-null, so a null field leaves any
     * earlier stored value untouched. company_code is stored under "mfid" and idfysure under
     * "identify". The logged-in flag is always set last, even if every field was null.
     */
    private void saveLoginData(LoginDataBean.ContentBean data) {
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
        if (data.getCompany_code() != null) {
            SPUtils.getInstance().put("mfid", data.getCompany_code());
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
        UserSession.setLoggedIn(true);
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    //第三方授权回调
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Switches to the UI thread before writing the shared fields and calling the presenter, so
        // they are touched on the same thread as the click handlers.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openId = platform.getDb().getUserId(); //获取openID
                headImg = platform.getDb().getUserIcon();
                // Only QQ and WeChat are dispatched; a callback from any other platform stores
                // openId and headImg but sends no request.
                if (platform.getName().equals(QQ.NAME)) {
                    presenter.qqLogin(openId);
                } else if (platform.getName().equals(Wechat.NAME)) {
                    presenter.wechatLogin(openId);
                }
            }
        });
    }

    //取消授权回调
    @Override
    public void onCancel(Platform platform, int i) {
        // Dismisses the loading indicator so a cancelled or failed authorization does not leave it
        // showing.
        hideLoading2();
        ToastUtils.showShort("用户取消了授权");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        hideLoading2();
        ToastUtils.showShort("授权失败，Error Msg：" + throwable.getMessage());
    }

    @OnClick({R.id.btn_login, R.id.tv_find, R.id.lin_qq_login, R.id.lin_weixin_login,
            R.id.tv_privcy, R.id.ck_isRead})
    public void onViewClicked(View view) {
        // Drops rapid repeat clicks before any case runs, on top of the debouncing listener set in
        // LoginFragment_ViewBinding.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_login:
                // Input is checked before the agreement checkbox, so an empty field is reported
                // first; the loading indicator is shown only once both checks pass.
                if (checkInput()) {
                    //判断协议是否阅读
                    if (!ckIsRead.isChecked()) {
                        ToastUtils.showShort("请先阅读并同意《服务和隐私条款》");
                        return;
                    }
                    showLoading2();
                    String phone = etPhone.getText().toString();
                    String password = etPassword.getText().toString();
                    presenter.login(phone, password);
                }
                break;
            case R.id.tv_find:
                Intent intent = new Intent(context, ForgetPwdActiity.class);
                startActivity(intent);
                break;
            case R.id.lin_qq_login:
                // The installed-client check runs before the agreement check, so with no client
                // installed the user never sees the agreement prompt.
                if (!ShareSDK.getPlatform(QQ.NAME).isClientValid()) {
                    ToastUtils.showShort("您还没有安装QQ客户端");
                } else {
                    //判断协议是否阅读
                    if (!ckIsRead.isChecked()) {
                        ToastUtils.showShort("请先阅读并同意《服务和隐私条款》");
                        return;
                    }
                    loginFrom = "qq";
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    clearPlatformAccount(qq);
                }
                break;
            case R.id.lin_weixin_login:
                if (!ShareSDK.getPlatform(Wechat.NAME).isClientValid()) {
                    ToastUtils.showShort("您还没有安装微信客户端");
                } else {
                    //判断协议是否阅读
                    if (!ckIsRead.isChecked()) {
                        ToastUtils.showShort("请先阅读并同意《服务和隐私条款》");
                        return;
                    }
                    loginFrom = "wx";
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    clearPlatformAccount(wechat);
                }
                break;
            case R.id.tv_privcy:
                // The terms URL is built by appending "tmp/rulePerson" to the api_base_url string
                // resource, so that resource must end with a slash.
                WebViewActivity.launch(getActivity(), String.format("%stmp/rulePerson", getString(R.string.api_base_url)), "服务和隐私条款");
                break;
            // Clicking the checkbox does nothing here; its checked state is read only by the login
            // cases above.
            case R.id.ck_isRead:
                break;
        }
    }
}
