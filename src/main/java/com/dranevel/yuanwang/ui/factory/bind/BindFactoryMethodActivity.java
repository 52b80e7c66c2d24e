/*
 * Shows the company hash code and current factory count passed in the launching intent, and lets
 * the user pick one of two next screens. The two clickable rows start either AddFactoryActivity or
 * FactoryListActivity, forwarding the same "company_hash_code" extra, then finish this screen. No
 * presenter is used, and all data comes from the intent.
 */
package com.dranevel.yuanwang.ui.factory.bind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.ui.factory.add.AddFactoryActivity;
import com.dranevel.yuanwang.ui.factory.list.FactoryListActivity;

import util.ClickGuard;

public class BindFactoryMethodActivity extends BaseActivity {
    @BindView(R.id.tv_factory_code)
    TextView tvFactoryCode;
    @BindView(R.id.lin_add_new_factory)
    LinearLayout linAddNewFactory;
    @BindView(R.id.tv_now_factory_num)
    TextView tvNowFactoryNum;
    @BindView(R.id.lin_cover_factory)
    LinearLayout linCoverFactory;
    /**
     * Set in initData from the "company_hash_code" extra; it stays null when the extra is missing.
     */
    private String companyHashCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_factory;
    }

    @Override
    protected void initView() {
        setupToolbar("绑定工厂方式", true, false, null);
    }

    @Override
    protected void initData() {
        // The extra is read twice. When the intent lacks it, companyHashCode stays null, which the
        // next check treats the same as an empty string.
        if (getIntent() != null && getIntent().getStringExtra("company_hash_code") != null) {
            companyHashCode = getIntent().getStringExtra("company_hash_code");
        }
        // A missing or empty code shows a toast and finishes the screen.
        if (StringUtils.isEmpty(companyHashCode)) {
            ToastUtils.showShort("参数错误，请重新扫码");
            finish();
        }
        tvFactoryCode.setText("工厂标识：" + companyHashCode);
        // "company_num" defaults to 0 when the extra is absent.
        tvNowFactoryNum.setText("现有工厂数量：" + getIntent().getIntExtra("company_num", 0));
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means no presenter is attached to this screen.
        return null;
    }


    @OnClick({R.id.lin_add_new_factory, R.id.lin_cover_factory})
    public void onViewClicked(View view) {
        // Returns early when ClickGuard.isFastClick() reports true, so a quick second tap does not
        // start a second activity.
        if(ClickGuard.isFastClick())return;
        Intent intent;
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.lin_add_new_factory:
                //新增工厂
                intent = new Intent(this, AddFactoryActivity.class);
                bundle.putString("company_hash_code", companyHashCode);
                intent.putExtras(bundle);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so going back from the next
                // screen skips it.
                finish();
                break;
            case R.id.lin_cover_factory:
                //覆盖工厂
                intent = new Intent(this, FactoryListActivity.class);
                bundle.putString("company_hash_code", companyHashCode);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                break;
        }
    }
}
