/*
 * Acts as a pass-through screen. initView copies three string extras from the incoming intent into
 * a new intent for TieDetailActivity, starts that activity and then finishes itself.
 */
package com.dranevel.yuanwang.main.cummunitys;

import android.content.Intent;
import android.os.Bundle;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.ui.tiezi.main.TieDetailActivity;

public class TieZiAty extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_tie_zi;
    }

    @Override
    protected void initData() {

    }

    /**** 1讨论Id 2板块Id 3账户Id*/
    private String discussId,plateId,accountId;
    @Override
    protected void initView() {
        discussId = getIntent().getStringExtra("discuss_id");
        plateId = getIntent().getStringExtra("plate_id");
        accountId = getIntent().getStringExtra("account_id");
        // An extra that is missing arrives as null and is forwarded as null, because nothing
        // checks it before the launch.
        Intent intent = new Intent(TieZiAty.this,TieDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("discuss_id",discussId);
        bundle.putString("plate_id",plateId);
        bundle.putString("account_id",accountId);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created here, so the base class gets null.
        return null;
    }


}
