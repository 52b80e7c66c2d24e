/*
 * Confirms a QR-code login request. The launching intent supplies the scanned code and a login
 * type, and the type chooses the toolbar title and header image. Pressing submit disables the
 * button and sends the current user token and the code through AuthorizePresenter. The reply comes
 * back as showAuthorizeSuccess, which switches to a success state whose OK button closes the
 * screen, or as showError or showInfo, each of which re-enables submit so the user can try again.
 */
package com.dranevel.yuanwang.ui.device_rent.authorize;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import util.ClickGuard;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;

import session.UserSession;

public class AuthorizeActicvity extends BaseActivity<AuthorizePresenter> implements AuthorizeView {
    @BindView(R.id.btn_submit_login)
    Button btnSubmitLogin;
    @BindView(R.id.iv_rent_account_main)
    ImageView ivAuthMain;
    @BindView(R.id.iv_rent_login_auth_succ)
    ImageView ivAuthSucc;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_error)
    TextView tvError;

    private String qrCode;
    private String loginType;
    private String uuid;

    @Override
    protected AuthorizePresenter createPresenter() {
        return new AuthorizePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authorize;
    }

    @Override
    public void showInfo(String info) {
        btnSubmitLogin.setEnabled(true);
        ToastUtils.showShort(info);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            qrCode = getIntent().getStringExtra("qrcode");
            loginType = getIntent().getStringExtra("type");
        }

        // When StringUtils.isEmpty holds for either extra, the screen shows a toast and closes before any view
        // setup.
        if (StringUtils.isEmpty(qrCode) ||
                StringUtils.isEmpty(loginType)) {
            ToastUtils.showShort("参数错误");
            finish();
            return;
        }

        // Only "rentlogin" and "ywweblogin" set a title and image; any other non-empty type keeps
        // the layout's defaults.
        if (loginType.equals("rentlogin")) {
            setupToolbar("租赁授权登录", true, false, null);
            ivAuthMain.setImageDrawable(getResources().getDrawable(R.mipmap.authorization_pic_zulin, null));
        } else if (loginType.equals("ywweblogin")) {

            setupToolbar("网页授权登录", true, false, null);
            ivAuthMain.setImageDrawable(getResources().getDrawable(R.mipmap.authorization_pic_wangye, null));
        }
    }

    @Override
    public void showAuthorizeSuccess(String message) {
        // The success state hides the main image, the submit button and any earlier error, and
        // shows the success image and the OK button. tvTips takes the server's message.
        btnSubmitLogin.setEnabled(true);
        ivAuthMain.setVisibility(View.GONE);
        ivAuthSucc.setVisibility(View.VISIBLE);
        btnSubmitLogin.setVisibility(View.GONE);
        btnOk.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);
        tvTips.setText(message);
    }

    @Override
    public void showError(String errMsg) {
        // Hides loading, then shows the message inline in tvError rather than as a toast. The text
        // stays visible until a success hides it.
        hideLoading();
        btnSubmitLogin.setEnabled(true);
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(errMsg);
    }

    @OnClick({R.id.btn_submit_login, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_login:
                // Returns early when ClickGuard.isFastClick reports a repeat tap, leaving the
                // button enabled.
                if (ClickGuard.isFastClick()) return;
                btnSubmitLogin.setEnabled(false);
                // The token is read when the button is clicked, so it reflects the session at the
                // moment the user confirms.
                uuid = UserSession.getUserToken();

                presenter.login(uuid, qrCode);
                break;

            case R.id.btn_ok:
                finish();
                break;
        }
    }
}
