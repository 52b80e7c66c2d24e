/*
 * Screen for adding a user to a named company's authorization list, or editing one already on it.
 * initData reads the mode and ids from the launching intent, closes the screen at once if pageType
 * is missing, and prepares the form. On submit the fields are checked, copied into the request
 * fields, and sent through the presenter. A successful reply sets RESULT_OK and closes the screen.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.auth.addedit;

import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.widget.MyEditText;

import session.UserSession;

public class AuthAddEditUserActivity extends BaseActivity<AuthAddEditPresenter> implements AuthAddEditView {
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_name)
    MyEditText etName;
    @BindView(R.id.et_phone)
    MyEditText etPhone;
    /**
     * Only "add" and "edit" change behaviour. Any other non-empty value shows the bare form, and
     * submitting then sends nothing.
     */
    private String pageType; // add, edit
    private String memberId;

    private String rentCode;
    private String cmpName;
    /**
     * Holds "1" or "2". In edit mode it is set from the intent, and validateInput overwrites it
     * from the checked radio button.
     */
    private String custType; // 1:管理员 2:普通用户
    private String custName;
    private String custMobile;

    /**
     * Read again from the session token on every submit, not just once.
     */
    private String requestId;

    @BindView(R.id.rb_admin)
    RadioButton rbAdmin;
    @BindView(R.id.rb_normal)
    RadioButton rbNormal;

    @BindView(R.id.rg_main)
    RadioGroup rgMain; // 授权用户选择的身份

    @BindView(R.id.tv_factory_name)
    TextView tvFactoryName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_add_edit_user;
    }

    @Override
    protected void initView() {
        setupToolbar("授权管理", true, false, null);
    }

    @Override
    protected void initData() {
        pageType = getIntent().getStringExtra("pageType");
        memberId = getIntent().getStringExtra("memberId");
        rentCode = getIntent().getStringExtra("rentCode");
        cmpName = getIntent().getStringExtra("cmpName");

        // This check runs before any view is filled. The return stops initData from going on after
        // finish has been requested.
        if (StringUtils.isEmpty(pageType)) {
            ToastUtils.showShort("参数错误");
            finish();
            return;
        }

        // cmpName comes straight from the intent and is placed between the brackets.
        tvFactoryName.setText(String.format("授权用户到【%s】", cmpName));

        // In edit mode the phone field is disabled, so the number submitted is always the
        // custMobile passed in the intent.
        if ("add".equals(pageType)) {
            etPhone.setBackground(getResources().getDrawable(R.drawable.shape_et_editable, null));
            etPhone.setEnabled(true);
            btnSubmit.setText("确认添加");
        } else if ("edit".equals(pageType)) {
            custMobile = getIntent().getStringExtra("custMobile");
            custName = getIntent().getStringExtra("custName");
            custType = getIntent().getStringExtra("custType");

            etPhone.setBackground(getResources().getDrawable(R.drawable.shape_et_uneditable, null));
            etPhone.setEnabled(false);
            btnSubmit.setText("确认修改");

            etName.setText(custName);
            etPhone.setText(custMobile);
            // A custType other than "1" or "2" leaves no button checked. validateInput will then
            // refuse to submit until one is chosen.
            if ("1".equals(custType)) {
                rgMain.check(rbAdmin.getId());
            } else if ("2".equals(custType)) {
                rgMain.check(rbNormal.getId());
            }
        }
    }

    @Override
    protected AuthAddEditPresenter createPresenter() {
        return new AuthAddEditPresenter(this);
    }

    /**
     * Checks phone, then name, then role, and stops at the first gap with a toast. -1 is what
     * RadioGroup reports when nothing is checked. Only when all three pass does it copy the inputs
     * into custMobile, custName and custType, so those fields always hold the last valid submit.
     */
    private boolean validateInput() {
        if (StringUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.showShort("请输入手机号");
            return false;
        } else if (StringUtils.isEmpty(etName.getText().toString())) {
            ToastUtils.showShort("请输入姓名");
            return false;
        } else if (rgMain.getCheckedRadioButtonId() == -1) {
            ToastUtils.showShort("请选择用户权限");
            return false;
        } else {
            custMobile = etPhone.getText().toString();
            custName = etName.getText().toString();
            if (rgMain.getCheckedRadioButtonId() == rbAdmin.getId()) {
                custType = "1";
            } else if (rgMain.getCheckedRadioButtonId() == rbNormal.getId()) {
                custType = "2";
            }
            return true;
        }
    }

    /**
     * Both modes call the same presenter method. Add passes a null memberId and edit passes the
     * one from the intent.
     */
    @OnClick({R.id.btn_submit})
    public void onClick() {
        if (validateInput()) {
            requestId = UserSession.getUserToken();

            if ("add".equals(pageType)) {
                presenter.addMember(requestId, custName, custMobile, rentCode, null, custType);
            } else if ("edit".equals(pageType)) {
                presenter.addMember(requestId, custName, custMobile, rentCode, memberId, custType);
            }
        }
    }

    @Override
    public void onAddMemberSuccess(String content) {
        // The result is set before finish so that it reaches the screen that launched this one.
        setResult(RESULT_OK);
        ToastUtils.showShort("操作成功");
        finish();
    }
}
