/*
 * Screen with a fixed toolbar title and a back button that shows the msg string from the intent
 * that launched it. It has no presenter, so createPresenter returns null and BaseActivity's null
 * checks skip the presenter calls.
 */
package com.dranevel.yuanwang.base.mvp;

import android.widget.TextView;

import butterknife.BindView;

import com.dranevel.yuanwang.R;

public class ErrorPageActivity extends BaseActivity {

    @BindView(R.id.tv_msg)
    TextView tvMsg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_error_page;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setupToolbar("出错啦", true, false, null);
    }

    @Override
    protected void initData() {
        if(getIntent()!=null) {
            tvMsg.setText(getIntent().getStringExtra("msg"));
        }
    }
}
