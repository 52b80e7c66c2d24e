/*
 * Screen where the user fills in a device application form and submits it. initView sets up a live
 * character count for the remark field. onViewClicked handles three taps: closing the screen,
 * opening the application notice page in WebViewActivity, and submit. Submit runs checkInput,
 * which copies every field into the string members and checks the required ones, then hands them
 * with the session token to DeviceApplyPresenter. The presenter answers through showInfo or
 * showSubmitSuccess, and the latter closes the screen.
 */
package com.dranevel.yuanwang.ui.device.apply;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.widget.WebViewActivity;
import session.UserSession;
import util.ClickGuard;

public class DeviceApplyActivity extends BaseActivity<DeviceApplyPresenter> implements DeviceApplyView {
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_apply_know)
    TextView tvApplyKnow;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_device_num)
    EditText etDeviceNum;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_char_number)
    TextView tvCharNumber;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * checkInput fills these from the edit texts on each submit; they start empty and afterwards
     * hold the last values read.
     */
    private String companyName="";
    private String contact="";
    private String companyAddress="";
    private String deviceNum="";
    private String remark="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_apply2;
    }

    @Override
    protected void initView() {
        tvCharNumber.setText(getString(R.string.string_character_number, 0));
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // charSequence is the whole new text, so the counter shows its total length.
                // Typing "abc" shows 3, and deleting a character lowers it.
                tvCharNumber.setText(getString(R.string.string_character_number, charSequence.length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.iv_finish, R.id.tv_apply_know,R.id.btn_submit})
    public void onViewClicked(View view) {
        // When ClickGuard.isFastClick flags a click, it is dropped before any branch runs, on top
        // of the binding's own debouncing.
        if (ClickGuard.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_apply_know:
                // The base url from resources is joined to "tmp/applys" with no separator added,
                // so the base must already end in one.
                WebViewActivity.launch(this, String.format("%stmp/applys", getString(R.string.api_base_url)), "申请须知");
                break;
            case R.id.btn_submit:
                // The token is read fresh from UserSession on each submit, even when validation
                // then fails.
                String token= UserSession.getUserToken();
                if (checkInput()){
                    presenter.submitApply(token,companyName,companyAddress,contact,deviceNum,remark);
                    // This toast appears as soon as the request is handed to the presenter, before
                    // any result comes back.
                    ToastUtils.showShort("提交");
                }
                break;

        }
    }

    private boolean checkInput() {
        companyName = etCompanyName.getText().toString();
        companyAddress = etCompanyAddress.getText().toString();
        contact = etContact.getText().toString();
        deviceNum = etDeviceNum.getText().toString();
        remark = etRemark.getText().toString();

        // Checks run in form order and stop at the first empty field, so only one hint toast
        // appears. Remark is optional. Text made only of spaces passes, because isEmpty tests
        // length, not content.
        if (StringUtils.isEmpty(companyName)) {
            ToastUtils.showShort(R.string.apply_device_company_new_hint);
            return false;
        } else if (StringUtils.isEmpty(companyAddress)) {
            ToastUtils.showShort(R.string.apply_device_address_new_hint);
            return false;
        } else if (StringUtils.isEmpty(contact)) {
            ToastUtils.showShort(R.string.apply_device_people_hint);
            return false;
        } else if (StringUtils.isEmpty(deviceNum)) {
            ToastUtils.showShort(R.string.apply_device_number);
            return false;
        }
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected DeviceApplyPresenter createPresenter() {
        return new DeviceApplyPresenter(this);
    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showSubmitSuccess() {
        ToastUtils.showShort("提交成功");
        finish();
    }
}
