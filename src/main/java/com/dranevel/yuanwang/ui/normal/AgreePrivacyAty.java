/*
 * Shows the consent screen for the service and privacy terms and records whether the user accepts
 * them. ButterKnife binds the views and sends taps on the terms text, the exit button and the
 * agree button to onViewClicked. The terms text opens a web page and exit quits the app. Agree
 * saves the is_agree_privacy flag and closes the screen, but only when the read checkbox is
 * ticked.
 */
package com.dranevel.yuanwang.ui.normal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.WebViewActivity;

import util.ClickGuard;

public class AgreePrivacyAty extends Activity implements View.OnClickListener {

    @BindView(R.id.btn_exit)
    Button btnExit;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.tv_privcy)
    TextView tvPrivcy;
    @BindView(R.id.ck_is_read)
    CheckBox ckIsRead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks each view up in
        // this layout and fails if one is missing.
        setContentView(R.layout.aty_agree_privacy);

        ButterKnife.bind(this);
        initView();


    }


    private void initView() {


    }


    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }

    @OnClick({R.id.tv_privcy, R.id.btn_exit, R.id.btn_agree})
    public void onViewClicked(View view) {
        // When ClickGuard.isFastClick reports true, the tap is dropped before the view id is even
        // checked.
        if (ClickGuard.isFastClick()){ return;}
        switch (view.getId()) {
            case R.id.tv_privcy:
                // The URL is the api_base_url string with tmp/rulePerson added directly after it,
                // so the base must already end with a path separator.
                WebViewActivity.launch(this, String.format("%stmp/rulePerson", getString(R.string.api_base_url)), "服务和隐私条款");
                break;
            case R.id.btn_exit:
                AppUtils.exitApp();

                break;
            case R.id.btn_agree:
                if (!ckIsRead.isChecked()){
                    ToastUtils.showShort("请先阅读并同意《服务和隐私条款》");
                    return;
                }

                SPUtils.getInstance().put("is_agree_privacy",true);

                finish();

                break;
        }
    }

    @Override
    public void onClick(View v) {

    }


}
