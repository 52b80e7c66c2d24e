/*
 * Screen that confirms a desktop login after a QR scan. initData() reads the "param" extra, shows
 * a prompt and asks the presenter for help links. Submit sends the session token and that extra to
 * presenter.login(). The presenter answers through showAuthSuccess(), showError() or
 * showPdsHelp(). Submit stays disabled from the tap until one of the first two re-enables it. Help
 * entries fill a list, and tapping one opens its URL with an ACTION_VIEW intent.
 */
package com.dranevel.yuanwang.ui.authorize;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.PDSLoginHelpBean;
import com.dranevel.yuanwang.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;
import session.UserSession;
import util.ClickGuard;

public class AuthLoginActivity extends BaseActivity<AuthPresenter> implements AuthView {

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.iv_auth_pds)
    ImageView ivAuthPds;

    @BindView(R.id.iv_auth_succ)
    ImageView ivAuthSucc;

    @BindView(R.id.tv_tips)
    TextView tvTips;

    @BindView(R.id.btn_submit_login)
    Button btnSubmitLogin;

    @BindView(R.id.btn_ok)
    Button btnOk;

    @BindView(R.id.tv_error)
    TextView tvError;

    @BindView(R.id.mrv_tips)
    MyRecyclerView mrvTips;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.lin_pds_help)
    LinearLayout linPdsHelp;

    /**
     * Read once from the launching intent in initData() and passed unchanged with every login
     * attempt.
     */
    private String extraParam;
    /**
     * Refreshed from the session token on each submit tap.
     */
    private String loginCode;

    @Override
    public void showError(String msg) {
        // Clears any loading indicator shown while the login reply was pending.
        hideLoading();
        // Submit was disabled before the request; a refused request may be tried again.
        btnSubmitLogin.setEnabled(true);
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(msg);
    }

    @Override
    public void showAuthSuccess() {
        // Submit is disabled before the request; this method enables it again, then hides it.
        btnSubmitLogin.setEnabled(true);
        // Swaps the scan image for the success image and the submit button for the OK button,
        // which only finishes the screen.
        ivAuthPds.setVisibility(View.GONE);
        ivAuthSucc.setVisibility(View.VISIBLE);
        btnSubmitLogin.setVisibility(View.GONE);
        btnOk.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);
        tvTips.setText("你已在电脑上登录连接示例平台");
    }

    @Override
    public void showPdsHelp(PDSLoginHelpBean body) {

        List<PDSLoginHelpBean.Content> content = body.getContent();

        // A null list is treated as empty, which hides the help section.
        if (content == null) {
            content = new ArrayList<>();
        }

        if (content.size() > 0) {

            linPdsHelp.setVisibility(View.VISIBLE);

            // A new adapter is built on each call, replacing any list shown before.
            BaseRecyclerAdapter pdsListAdapter = new PDSListAdapter();

            mrvTips.setLayoutManager(new LinearLayoutManager(this));

            mrvTips.setAdapter(pdsListAdapter);

            pdsListAdapter.setDataList(content);

        } else {

            linPdsHelp.setVisibility(View.GONE);
        }

    }

    public class PDSListAdapter extends BaseRecyclerAdapter<PDSLoginHelpBean.Content> {

        @Override
        public BaseViewHolder2 createViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_pds_login;
        }

        @Override
        public void bindViewHolder(BaseViewHolder2 baseViewHolder, final int position, final List<PDSLoginHelpBean.Content> contents) {

            ViewHolder holder = (ViewHolder) baseViewHolder;

            // Each row shows the entry's key after a diamond bullet; the entry's URL is used only
            // when the row is tapped.
            holder.tvTips.setText(String.format("◆ %s",contents.get(position).getKey()));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // position and contents are captured final for this row, so a tap opens the
                    // URL of the row it was bound to.
                    Uri uri = Uri.parse(contents.get(position).getUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });


        }

        /**
         * Its tvTips field is filled by the matching ViewHolder_ViewBinding class.
         */
        public class ViewHolder extends BaseViewHolder2 {

            @BindView(R.id.tv_tips)
            TextView tvTips;

            public ViewHolder(View view) {
                super(view);
            }
        }

    }

    @Override
    protected void initView() {
        setupToolbar("扫描二维码登录", true, false, null);
    }

    @Override
    protected void initData() {
        // May be null if the intent carries no "param" extra; it is forwarded to the presenter as
        // is.
        extraParam = getIntent().getStringExtra("param");
        String msg = "即将在电脑上授权登录示例制版软件";
        tvTips.setText(msg);

        // The help section stays hidden unless the reply has return code 0000 and a non-empty
        // list.
        presenter.loadPdsHelp();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_login;
    }

    @Override
    protected AuthPresenter createPresenter() {
        return new AuthPresenter(this);
    }

    @OnClick({R.id.btn_submit_login, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                finish();
                break;
            case R.id.btn_submit_login:

                // A tap that ClickGuard reports as too fast returns here, before the button is
                // disabled or a request is sent.
                if (ClickGuard.isFastClick()) return;

                // Disabled for the request's duration; only showError() and showAuthSuccess() set
                // it back to enabled.
                btnSubmitLogin.setEnabled(false);
                loginCode = UserSession.getUserToken();

                presenter.login(loginCode, extraParam);
                break;
        }
    }
}
