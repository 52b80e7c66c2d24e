/*
 * Shows five complaint-reason rows under a toolbar. Tapping a row maps its view id to a reason
 * text and opens a confirmation dialog that quotes that reason. Confirming only shows a toast and
 * closes the screen, and cancelling only dismisses the dialog. No presenter is created and
 * initData is empty, so the screen loads nothing.
 */
package com.dranevel.yuanwang.ui.chat.manage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.base.mvp.BasePresenter;

public class ComplainActivity extends BaseActivity {


    @BindView(R.id.lin_01)
    LinearLayout lin01;
    @BindView(R.id.lin_02)
    LinearLayout lin02;
    @BindView(R.id.lin_03)
    LinearLayout lin03;
    @BindView(R.id.lin_04)
    LinearLayout lin04;
    @BindView(R.id.lin_05)
    LinearLayout lin05;


    @Override
    protected int getLayoutId() {
        return R.layout.complain;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setupToolbar("投诉举报", true, false, null);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.lin_01, R.id.lin_02, R.id.lin_03, R.id.lin_04, R.id.lin_05})
    public void onClick(View v) {
        // This stays null only if a view other than the five bound rows reaches this handler, and
        // the dialog would then show the text "null".
        String reason = null;
        switch (v.getId()) {
            case R.id.lin_01:
                reason = "该账号发布骚扰信息";
                break;
            case R.id.lin_02:
                reason = "该账号发布欺诈信息";
                break;
            case R.id.lin_03:
                reason = "该账号发布违法违规内容";
                break;
            case R.id.lin_04:
                reason = "该账号冒充他人行为";
                break;
            case R.id.lin_05:
                reason = "其他";
                break;
            default:
                break;
        }
        // The dialog cannot be dismissed by back or by an outside tap, so the user must pick one
        // of the two buttons.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(String.format("您将要对该用户进行投诉，投诉原因为【%s】，是否确认投诉？", reason))
                .setCancelable(false)
                .setPositiveButton("确认投诉", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ToastUtils.showShort("投诉成功，系统将对该账号进行核查，如检测到违规将严肃处理!");
                        // Closes the complaint screen once the toast is shown.
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

}
