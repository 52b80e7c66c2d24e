/*
 * Screen that confirms binding a scanned code with one of two bind methods. initData reads
 * scanCode from the launching intent and closes the screen if it is empty. The submit button reads
 * the chosen radio button, asks for confirmation and then calls the presenter. The presenter
 * answers through showSuccessDialog, which closes the screen when confirmed, or through showTips,
 * which hides the method choice and the submit button so only the message stays.
 */
package com.dranevel.yuanwang.ui.dcs.bindpart;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;

import util.ClickGuard;
import session.UserSession;

public class BindPartActivity extends BaseActivity<BindPartPresenter> implements BindPartView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.btn_sure_bind)
    Button btnSureBind;
    @BindView(R.id.rg_bind_method)
    RadioGroup rgBindMethod;
    @BindView(R.id.lin_bind_method)
    LinearLayout linBindMethod;

    /**
     * Set from the intent extra "scanCode" in initData, and required to be non-empty.
     */
    private String scanCode;
    /**
     * 1 for the first radio button, 2 for the second; it is set again on each submit tap.
     */
    private Integer bindMethod;
    private String requestNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_part;
    }

    @Override
    protected BindPartPresenter createPresenter() {
        return new BindPartPresenter(this);
    }

    @Override
    public void showTips(String tipMsg) {
        tvTitle.setVisibility(View.VISIBLE);
        linBindMethod.setVisibility(View.GONE);
        tvTips.setText(tipMsg);
        btnSureBind.setVisibility(View.GONE);
    }

    @Override
    public void showInfo(String toastMsg) {
        ToastUtils.showShort(toastMsg);
    }

    @Override
    public void showSuccessDialog(String info) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setCancelable(false)
                .setMessage(info)
                .setPositiveButton("确认", (dialog1, which) -> {
                    dialog1.dismiss();
                    finish();
                }).show();
        // The button colour is set after show(), because getButton returns the button only once
        // the dialog is shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue_text, null));
    }

    @Override
    protected void initView() {
        setupToolbar("设备绑定提交", true, false, null);
        ((RadioButton) rgBindMethod.getChildAt(0)).setChecked(true);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        scanCode = intent.getStringExtra("scanCode");

        // StringUtils.isEmpty also treats null as empty, so a missing extra closes the screen.
        // finish() does not end this method; it just returns afterwards.
        if (StringUtils.isEmpty(scanCode)) {
            ToastUtils.showShort("参数错误！");
            finish();
        }
    }

    @OnClick(R.id.btn_sure_bind)
    public void onClick() {
        // Rapid repeat taps return here, before any token is read or dialog is built.
        if (ClickGuard.isFastClick()) return;

        // The current user token is read again on each tap and sent as the request number.
        requestNo = UserSession.getUserToken();

        // -1 means no radio button is checked; initView checks the first one, so this matters only
        // if the group has been cleared.
        if (rgBindMethod.getCheckedRadioButtonId() == -1) {
            ToastUtils.showShort("请选择绑定方式");
            return;
        }
        // Only the first two children are checked. For example, with the second checked,
        // bindMethod becomes 2 and the dialog quotes that button's label.
        if (((RadioButton) rgBindMethod.getChildAt(0)).isChecked()) {
            bindMethod = 1;
        } else if (((RadioButton) rgBindMethod.getChildAt(1)).isChecked()) {
            bindMethod = 2;
        }

        // The dialog is cancelable, so backing out sends nothing; bindPart runs only from the
        // positive button.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("提示").setCancelable(true)
                .setMessage(String.format("确认以[%s]提交？", bindMethod == 1
                        ? ((RadioButton) rgBindMethod.getChildAt(0)).getText() : ((RadioButton) rgBindMethod.getChildAt(1)).getText()))
                .setPositiveButton("确认", (dialog1, which) -> {
                    presenter.bindPart(requestNo, bindMethod, scanCode);
                    dialog1.dismiss();
                }).setNegativeButton("取消", (dialog2, which) -> dialog2.dismiss()).show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue_text, null));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.list_item_color, null));
    }
}
