/*
 * Lets the user edit an existing factory's name, contact, phone, type, city and address,
 * identified by a company code passed in the intent. initData reads that code and asks
 * EditFactoryPresenter to load the record. The record comes back through showFactoryInfo, which
 * fills both the widgets and the cached string fields. Type and city are set only by the pickers
 * or the loaded record, while the text boxes are re-read when the save menu item runs checkInput.
 * A successful save posts refresh events on EventBus and finishes the screen.
 */
package com.dranevel.yuanwang.ui.factory.edit;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.address.AreaBean;
import com.dranevel.yuanwang.address.CityOptionsPicker;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.FactoryInfoBean;

import event.EventMessage;
import util.ClickGuard;
import org.greenrobot.eventbus.EventBus;
import session.UserSession;

import java.util.ArrayList;
import java.util.List;

public class EditFactoryActivity extends BaseActivity<EditFactoryPresenter> implements EditFactoryView, BaseActivity.MenuItemListener {

    @BindView(R.id.tv_factory_code)
    TextView tvFactoryCode;
    @BindView(R.id.et_factory_name)
    EditText etFactoryName;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_contact_num)
    EditText etContactNum;
    @BindView(R.id.tv_factory_type)
    TextView tvFactoryType;
    @BindView(R.id.lin_choose_factory_type)
    LinearLayout linChooseFactoryType;
    /**
     * Values sent on save. companyType and companyCity have no text box and are filled only by
     * showFactoryInfo or the pickers, so they stay null until one of those runs.
     */
    private String companyCode, companyName, companyType, contactName, contactPhone, companyCity, companyArea;
    private String userToken;
    private CityOptionsPicker cityPicker;
    private List<String> factoryTypes;
    @BindView(R.id.rel_factory_type)
    RelativeLayout relFactoryType;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.lin_choose_city)
    LinearLayout linChooseCity;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.rel_factory_city)
    RelativeLayout relFactoryCity;

    /**
     * Copies the four text boxes into the fields, then checks the values in a fixed order and
     * stops at the first failure with a toast. The length limit is checked last, so empty fields
     * are reported first. For example, a twelve-character name with every other field filled fails
     * only on the length check.
     */
    private boolean checkInput() {
        companyName = etFactoryName.getText().toString();
        contactName = etContact.getText().toString();
        contactPhone = etContactNum.getText().toString();
        companyArea = etAddress.getText().toString();
        if (StringUtils.isEmpty(companyName)) {
            ToastUtils.showShort("请填写工厂名称");
            return false;
        } else if (StringUtils.isEmpty(contactName)) {
            ToastUtils.showShort("请填写联系人");
            return false;
        } else if (StringUtils.isEmpty(contactPhone)) {
            ToastUtils.showShort("请填写联系方式");
            return false;
        } else if (StringUtils.isEmpty(companyType)) {
            ToastUtils.showShort("请选择工厂类型");
            return false;
        } else if (StringUtils.isEmpty(companyCity)) {
            ToastUtils.showShort("请选择所在城市");
            return false;
        } else if (StringUtils.isEmpty(companyArea)) {
            ToastUtils.showShort("请填写详细地址");
            return false;
        } else if (companyName.length() > 11) {
            ToastUtils.showShort("工厂名称不能超过11个字");
            return false;
        } else {
            return true;
        }
    }


    @Override
    public void showFactoryInfo(FactoryInfoBean.ContentBean content) {
        tvFactoryCode.setText(content.getCompany_code());
        etFactoryName.setText(content.getCompany_name());
        etContact.setText(content.getCompany_username());
        etContactNum.setText(content.getCompany_phone());
        companyName = content.getCompany_name();
        contactName = content.getCompany_username();
        contactPhone = content.getCompany_phone();
        if (StringUtils.isEmpty(content.getCompany_type())) {
            linChooseFactoryType.setVisibility(View.VISIBLE);
            tvFactoryType.setVisibility(View.GONE);
        } else {
            linChooseFactoryType.setVisibility(View.GONE);
            tvFactoryType.setVisibility(View.VISIBLE);
            // Maps "1" and "2" to the first two entries of the type labels and any other non-empty
            // value to the third.
            tvFactoryType.setText(content.getCompany_type().equals("1") ? "针织厂" : content.getCompany_type().equals("2") ? "机械厂" : "其他");
            companyType = content.getCompany_type();
        }
        if (StringUtils.isEmpty(content.getCompany_city())) {
            linChooseCity.setVisibility(View.VISIBLE);
            tvCity.setVisibility(View.GONE);
        } else {
            linChooseCity.setVisibility(View.GONE);
            tvCity.setVisibility(View.VISIBLE);
            tvCity.setText(content.getCompany_city());
            companyCity = content.getCompany_city();
        }
        etAddress.setText(content.getCompany_area());
        companyArea = content.getCompany_area();
    }

    @Override
    protected EditFactoryPresenter createPresenter() {
        return new EditFactoryPresenter(this);
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            // Only the save item is handled, and invalid input leaves the request unsent. The
            // token is read again from UserSession just before saving.
            if (checkInput()) {
                userToken = UserSession.getUserToken();
                presenter.saveFactoryInfo(userToken, companyCode, companyName, companyType, contactName, contactPhone, companyCity, companyArea);
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_factory;
    }

    @Override
    public void showInfo(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * Copied from the "is_default" extra with a default of 0. When it is 1, a successful save also
     * posts a refresh_my_center event.
     */
    private int isDefault;

    @Override
    protected void initView() {
        setupToolbar("修改信息", true, true, this);
    }

    @Override
    protected void initData() {
        // Without a "company_code" extra, the screen shows a toast and finishes. In that case
        // neither the load request nor the pickers are created.
        if (getIntent() != null && getIntent().getStringExtra("company_code") != null) {
            companyCode = getIntent().getStringExtra("company_code");
            isDefault = getIntent().getIntExtra("is_default",0);
            userToken = UserSession.getUserToken();
            presenter.loadFactoryInfo(userToken, companyCode);
            // cityPicker is created only on this branch, and the city click handler in
            // onViewClicked relies on it.
            cityPicker = new CityOptionsPicker<>(this, new CityOptionsPicker.OnPickerOptionsClickListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Each level's label comes from the picker's nested lists using the selected
                    // indices: the province list by options1, the city list by options1 then
                    // option2, and the district list by all three.
                    String provinceCode = ((AreaBean) cityPicker.getProvinceBeanList().get(options1)).getPickerViewText();
                    String cityCode = ((ArrayList) cityPicker.getCityList().get(options1)).get(option2).toString();
                    String districtCode = ((ArrayList) ((ArrayList) cityPicker.getDistrictList().get(options1)).get(option2)).get(options3).toString();
                    linChooseCity.setVisibility(View.GONE);
                    tvCity.setVisibility(View.VISIBLE);
                    // The three labels are joined with no separator, and the same string is shown
                    // and stored as companyCity.
                    tvCity.setText(String.format("%s%s%s", provinceCode, cityCode, districtCode));
                    companyCity = provinceCode + cityCode + districtCode;
                }
            });
            // Labels are in picker order. onViewClicked turns the chosen index into a type code.
            factoryTypes = new ArrayList<>();
            factoryTypes.add("针织厂");
            factoryTypes.add("机械厂");
            factoryTypes.add("其他");
        } else {
            ToastUtils.showShort("参数错误");
            finish();
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @OnClick({R.id.tv_factory_type, R.id.lin_choose_factory_type, R.id.rel_factory_type, R.id.tv_city, R.id.lin_choose_city, R.id.rel_factory_city})
    public void onViewClicked(View view) {
        // Returns early when ClickGuard.isFastClick() reports true, so a double tap does not open
        // two pickers.
        if(ClickGuard.isFastClick())return;
        switch (view.getId()) {
            case R.id.tv_factory_type:
            case R.id.lin_choose_factory_type:
            case R.id.rel_factory_type:
                // A new type picker is built on each click and attached to this window's content
                // view.
                OptionsPickerView factoryTypePickerView = new OptionsPickerBuilder(EditFactoryActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        linChooseFactoryType.setVisibility(View.GONE);
                        tvFactoryType.setVisibility(View.VISIBLE);
                        tvFactoryType.setText(factoryTypes.get(options1));
                        // Converts the chosen index to the stored code: 0 gives "1", 1 gives "2"
                        // and 2 gives "9", the reverse of the mapping in showFactoryInfo.
                        companyType = String.valueOf(options1 == 0 ? 1 : options1 == 1 ? 2 : 9);
                    }
                }).setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                        .setTitleText("选择工厂类型")
                        .build();
                factoryTypePickerView.setPicker(factoryTypes);
                factoryTypePickerView.show();
                break;
            case R.id.tv_city:
            case R.id.lin_choose_city:
            case R.id.rel_factory_city:
                // Reuses the picker built in initData.
                cityPicker.getInstance().show();
                break;
        }
    }

    @Override
    public void onSaveSuccess(BaseBean baseBean) {
        ToastUtils.showShort("提交成功");
        EventMessage messageEvent = new EventMessage();
        messageEvent.type = "refresh_factory_list";
        EventBus.getDefault().post(messageEvent);
        finish();
        if (isDefault==1) {
            messageEvent.type = "refresh_my_center";
            EventBus.getDefault().post(messageEvent);
        }
    }
}
