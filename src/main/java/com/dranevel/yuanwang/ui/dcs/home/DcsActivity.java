/*
 * Home screen with no presenter: it shows a toolbar and one clickable text view, and tapping that
 * view opens ScanSearchActivity. The layout comes from getLayoutId and the toolbar from initView.
 */
package com.dranevel.yuanwang.ui.dcs.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.ui.dcs.scansearch.ScanSearchActivity;

public class DcsActivity extends BaseActivity {

    @BindView(R.id.tv_search_model)
    TextView tvSearchModel;


    @Override
    protected BasePresenter createPresenter() {
        // Returning null leaves this screen without a presenter, so code here must not use one.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dcs;
    }

    @Override
    protected void initView() {
        setupToolbar("板子管理",true,false,null);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_search_model})
    public void onClick(View view){
        // Clicks are dispatched by view id, so more ids added to @OnClick can be handled in this
        // switch; only tv_search_model is handled now.
        switch (view.getId()){
            case R.id.tv_search_model:
                //加载扫描查询
                startActivity(new Intent(this, ScanSearchActivity.class));
                break;
        }
    }
}
