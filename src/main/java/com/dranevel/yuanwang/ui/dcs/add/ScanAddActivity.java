/*
 * Adds a board under the part number passed in the intent. The board is identified by a code that
 * is scanned with the camera or typed into the text field. A code makes the presenter load
 * candidate adapter boards, which come back through showChildParts as radio buttons. For data type
 * "onmac" it also loads same-level boards, which come back through showMainParts as checkboxes. On
 * Add, submitAdd reads the code and the selections and passes them to addPart, and showAddResult
 * returns the new record to the caller with result code 8194. The lists and the selection flags
 * are fields shared by these callbacks, so the lookups must have answered before a selection on
 * Add can mean anything.
 */
package com.dranevel.yuanwang.ui.dcs.add;

import android.Manifest;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.dcs.AddUnBindBean;
import com.dranevel.yuanwang.bean.dcs.TransPartsBean;
import com.dranevel.yuanwang.ui.scancode.ScanCodeActivity;
import com.huawei.hms.ml.scan.HmsScan;
import util.ClickGuard;
import session.UserSession;

import java.util.ArrayList;
import java.util.List;

public class ScanAddActivity extends BaseActivity<ScanAddPresenter> implements ScanAddView {

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_camera_code)
    ImageView ivScanCode;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;
    @BindView(R.id.tv_choose_main_part)
    TextView tvChooseMainPart;
    @BindView(R.id.lin_ck_box)
    LinearLayout linCkBox;
    @BindView(R.id.cb_checked_all)
    CheckBox cbCheckedAll;
    @BindView(R.id.vLine)
    View vLine;
    @BindView(R.id.lin_rg_main_part)
    LinearLayout linRgMainPart;
    @BindView(R.id.lin_rg_same_level_part)
    LinearLayout linRgSameLevelPart;

    /**
     * This is re-read from UserSession before each presenter call.
     */
    private String userToken;
    private String partNumber;
    private String scanCode; // 扫描二维码得到的值
    /**
     * Set only when showChildParts receives a non-empty list; the radio button ids are indices
     * into this list.
     */
    private List<TransPartsBean.Content> mainParts; // 转接板列表
    private String mainPartNumber = null; // 选中转接板的靶件号
    private List<TransPartsBean.Content> sameLevelParts; // 同级板子列表
    private String sameLevelPartNumbers; // 选中的同级板子的靶件号。（就一个是string格式，多个以_连接）
    /**
     * True when the last showChildParts call listed at least one adapter board; submitAdd then
     * requires a radio choice.
     */
    private boolean hasMainPart;
    /**
     * Read from the intent. The value "onmac" enables the same-level lookup and labels the adapter
     * choice as required.
     */
    private String dataType;

    @Override
    protected int getLayoutId() {
        return R.layout.add;
    }

    @Override
    protected ScanAddPresenter createPresenter() {
        return new ScanAddPresenter(this);
    }

    @Override
    public void showChildParts(List<TransPartsBean.Content> parts_data) {
        // Add is enabled on every lookup answer, whether the list is empty or not.
        btnAdd.setEnabled(true);

        // Old radio buttons and their checked state are cleared, so a second code does not mix its
        // results with the first.
        rgMain.removeAllViews();
        rgMain.clearCheck();

        // A null answer is treated like an empty list.
        if (parts_data == null) {
            parts_data = new ArrayList<>();
        }

        // With no adapter boards, the adapter section is hidden below and Add needs no radio
        // choice.
        if (parts_data.size() == 0) {
            hasMainPart = false;
            btnAdd.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.VISIBLE);
        }else{
            this.mainParts = parts_data;

            hasMainPart = parts_data.size() > 0;

            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 10);

            for (int i = 0; i < parts_data.size(); i++) {
                RadioButton rbMain = new RadioButton(context);
                rbMain.setText(parts_data.get(i).getPart_name() + ": " + parts_data.get(i).getPart_number());
                rbMain.setTextSize(14);
                // The id is the list index, so getCheckedRadioButtonId in submitAdd maps straight
                // back to mainParts; for example, checking the third button gives id 2 and
                // mainParts.get(2).
                rbMain.setId(i);
                rbMain.setPadding(15, 0, 0, 0);
                rbMain.setButtonDrawable(R.drawable.cb_selector_check_back);
                rbMain.setBackgroundColor(getColor(R.color.colorContent));

                rgMain.addView(rbMain, layoutParams);
            }
        }

        if (hasMainPart) {
            linRgMainPart.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
            // Only the label text depends on the data type; submitAdd requires a choice whenever
            // this section is shown, whatever the type.
            if ("onmac".equals(dataType)) {
                tvChooseMainPart.setText("请选择转接板（必选）：");
            } else {
                tvChooseMainPart.setText("请选择转接板（可选）：");
            }
        } else {
            linRgMainPart.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMainParts(List<TransPartsBean.Content> parts_data) {
        if (parts_data == null) {
            parts_data = new ArrayList<>();
        }
        // Stored in the same order as the checkboxes are added, and submitAdd relies on that order
        // to map a checkbox position to a part number.
        this.sameLevelParts = parts_data;
        if (parts_data.size() == 0) {
            // INVISIBLE keeps the section's space in the layout, unlike the GONE used for the
            // adapter section.
            linRgSameLevelPart.setVisibility(View.INVISIBLE);
        } else {
            linRgSameLevelPart.setVisibility(View.VISIBLE);
        }

        linCkBox.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 10, 15, 10);
        for (int i = 0; i < parts_data.size(); i++) {
            CheckBox ck = new CheckBox(context);
            ck.setText(parts_data.get(i).getPart_name() + ": " + parts_data.get(i).getPart_number());
            ck.setTextSize(14);
            ck.setPadding(15, 0, 0, 15);
            // The generated id only has to be unique; the part is identified by the checkbox's
            // position in linCkBox, not by this id.
            ck.setId(View.generateViewId());
            ck.setGravity(Gravity.CENTER_VERTICAL);
            ck.setButtonDrawable(R.drawable.cb_selector_check_back);
            ck.setBackgroundColor(getColor(R.color.colorContent));
            ck.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // After each tap, the select-all box is checked only if every checkbox is
                    // checked; for example, unchecking one of three clears it.
                    boolean isAllChecked = true;
                    for (int i = 0; i < linCkBox.getChildCount(); i++) {
                        CheckBox itemBox = (CheckBox) linCkBox.getChildAt(i);
                        if (!itemBox.isChecked()) {
                            isAllChecked = false;
                            break;
                        }
                    }
                    cbCheckedAll.setChecked(isAllChecked);
                }
            });

            linCkBox.addView(ck, params);
        }
    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    protected void initView() {
        setupToolbar("添加板子", true, false, null);
    }

    @Override
    protected void initData() {
        // Without this part number there is nothing to add under, so the screen closes at once.
        partNumber = getIntent().getStringExtra("part_number1");
        dataType = getIntent().getStringExtra("data_type");
        if (StringUtils.isEmpty(partNumber)) {
            ToastUtils.showShort("part_number1是空的");
            finish();
            return;
        }


        // 输入框失去焦点且二维码为24位时查询板子
        etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The lookup runs only when the field loses focus while holding exactly 24
                // characters, and the code is upper-cased first; any other length is ignored
                // without a message.
                if (!hasFocus) {
                    if (etCode.getText().length() == 24) {
                        userToken = UserSession.getUserToken();
                        scanCode = etCode.getText().toString().toUpperCase();
                        presenter.loadTransParts(userToken, partNumber, scanCode);

                        if ("onmac".equals(dataType)) {
                            presenter.loadSameLevelParts(userToken, scanCode);
                        }
                    }
                }
            }
        });

        // 全选、反选
        cbCheckedAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Copies the select-all box's new state to every checkbox, so one tap checks all
                // of them or unchecks all of them.
                for (int i = 0; i < linCkBox.getChildCount(); i++) {
                    CheckBox itemBox = (CheckBox) linCkBox.getChildAt(i);
                    itemBox.setChecked(cbCheckedAll.isChecked());
                }
            }
        });
    }

    /**
     * 添加完成后带结果返回上一页面
     */
    @Override
    public void showAddResult(AddUnBindBean.Content addUnBind) {
        mainPartNumber = null;
        Intent intent = new Intent();
        intent.putExtra("data_id", addUnBind.getData_id());
        intent.putExtra("data_type", addUnBind.getData_type());
        // scanCode holds the upper-cased code read by the last submitAdd, so the caller receives
        // the same code that was sent.
        intent.putExtra("change_data", scanCode);
        intent.putExtra("change_operate", "[最近添加]");
        // The caller recognises a successful add by this result code.
        setResult(8194, intent);
        ToastUtils.showShort("添加成功！");
        finish();
    }

    private void submitAdd() {
        // The code is read from the field at submit time, so a code that was edited after the
        // lookup is the one that gets sent.
        scanCode = etCode.getText().toString().toUpperCase();
        if (StringUtils.isEmpty(scanCode)) {
            ToastUtils.showShort("您还没有扫描要添加板子的二维码");
            return;
        }

        // The value is -1 when no radio button is checked.
        int checkedId = rgMain.getCheckedRadioButtonId(); // 取得选中的转接板
        if (hasMainPart) {
            if (checkedId == -1) {
                ToastUtils.showShort("您还没有选择转接板");
                return;
            } else {
                // checkedId is the index that showChildParts assigned, which is valid for the
                // current mainParts.
                mainPartNumber = mainParts.get(checkedId).getPart_number();
            }
        } else {
            mainPartNumber = null;
        }

        // dataType is set only in initData, so for other types no same-level numbers are collected
        // and sameLevelPartNumbers stays null.
        if ("onmac".equals(dataType)) {
            if (sameLevelParts != null) {
                // The numbers are joined with "_" in checkbox order. For parts A, B and C with the
                // first and third checked, the result is "A_C"; with none checked it is an empty
                // string.
                sameLevelPartNumbers = "";
                for (int i = 0; i < linCkBox.getChildCount(); i++) {
                    CheckBox itemBox = (CheckBox) linCkBox.getChildAt(i);
                    if (itemBox.isChecked()) {
                        if (sameLevelPartNumbers.length() == 0) {
                            sameLevelPartNumbers = sameLevelParts.get(i).getPart_number();
                        } else {
                            sameLevelPartNumbers += "_" + sameLevelParts.get(i).getPart_number();
                        }
                    }
                }
            }
        }

        userToken = UserSession.getUserToken();
        presenter.addPart(userToken, partNumber, scanCode, mainPartNumber, sameLevelPartNumbers);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // 4353 is the request code used to start ScanCodeActivity in onClick.
            if (requestCode == 4353) {
                // The raw text of the returned HmsScan is shown in the field and then looked up
                // directly.
                HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
                if (obj != null) {
                    // 展示解码结果
                    etCode.setText(obj.originalValue);
                    // Unlike the focus path, this path neither upper-cases the code nor checks its
                    // length.
                    handleScanCode(obj.originalValue);
                }
            }
        }
    }

    @OnClick({R.id.iv_camera_code, R.id.btn_add, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_camera_code:
                // The scanner starts only after camera permission is granted; a permanent denial
                // gets a message that points the user to the app settings.
                PermissionUtils.permission(Manifest.permission.CAMERA)
                        .callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> granted) {
                                Intent intent = new Intent(ScanAddActivity.this.context, ScanCodeActivity.class);
                                startActivityForResult(intent, 4353);
                            }

                            @Override
                            public void onDenied(List<String> deniedForever, List<String> denied) {
                                if (deniedForever.size() > 0) {
                                    ToastUtils.showShort("权限获取失败！扫一扫功能需要相机权限，请在应用设置中开启");
                                } else {
                                    ToastUtils.showShort("权限获取失败！");
                                }
                            }
                        })
                        .request();
                break;
            case R.id.btn_add:
                // Repeated taps in quick succession are ignored, so the add request goes out only
                // once.
                if (ClickGuard.isFastClick()) return;
                submitAdd();
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }

    private void handleScanCode(String scanCode) {
        // The code is stored before the empty check, so even an empty result replaces the previous
        // code.
        this.scanCode = scanCode;
        if (StringUtils.isEmpty(scanCode)) {
            ToastUtils.showShort("请扫描二维码");
            return;
        }

        userToken = UserSession.getUserToken();
        // These are the same lookups as on the focus path: adapter boards always, and same-level
        // boards only for "onmac".
        presenter.loadTransParts(userToken, partNumber, scanCode);

        if ("onmac".equals(dataType)) {
            presenter.loadSameLevelParts(userToken, scanCode);
        }
    }
}
