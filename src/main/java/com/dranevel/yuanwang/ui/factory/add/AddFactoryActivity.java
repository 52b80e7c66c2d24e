/*
 * Collects a new factory's details on a form, checks them and submits them through
 * AddFactoryPresenter when the toolbar's add item is chosen. initData reads the company hash code
 * from the launching Intent, or finishes the screen if it is missing, then builds the city picker
 * and the fixed factory type list. The two pickers fill factoryTypeCode and cityName, which
 * checkInput reads together with the four text fields before a submit. When the presenter reports
 * success, onAddSuccess opens FactoryManagerActivity and closes this form.
 */
package com.dranevel.yuanwang.ui.factory.add;

import android.content.Intent;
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

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.address.AreaBean;
import com.dranevel.yuanwang.address.CityOptionsPicker;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.ui.factory.manager.FactoryManagerActivity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import util.ClickGuard;
import session.UserSession;

import java.util.ArrayList;
import java.util.List;

public class AddFactoryActivity extends BaseActivity<AddFactoryPresenter> implements AddFactoryView, BaseActivity.MenuItemListener {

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
    @BindView(R.id.rel_factory_type)
    RelativeLayout relFactoryType;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.lin_choose_city)
    LinearLayout linChooseCity;
    @BindView(R.id.rel_factory_city)
    RelativeLayout relFactoryCity;
    @BindView(R.id.et_address)
    EditText etAddress;


    /**
     * Read from the "company_hash_code" Intent extra, shown in tvFactoryCode and sent with the add
     * request.
     */
    private String companyHashCode;
    private String factoryName;
    private String contactName;
    private String contactNum;
    private String address;
    /**
     * Set only by the factory type picker to "1", "2" or "9"; it stays null until a type is
     * picked, so checkInput rejects the form before that.
     */
    private String factoryTypeCode;
    /**
     * Set only by the city picker to province, city and district joined with no separator.
     */
    private String cityName;

    /**
     * The user token from UserSession, read again just before each submit.
     */
    private String deviceId;

    //选择城市
    private CityOptionsPicker cityPicker;
    /**
     * The position of each entry decides the code sent: index 0 gives "1", index 1 gives "2", and
     * any other index gives "9".
     */
    private List<String> factoryTypes;

    /**
     * Copies the four text fields into the matching fields, then runs the checks in a fixed order.
     * The first check that fails shows its toast and returns false, so the user sees only one
     * message at a time.
     */
    private boolean checkInput() {
        factoryName = etFactoryName.getText().toString();
        contactName = etContact.getText().toString();
        contactNum = etContactNum.getText().toString();
        address = etAddress.getText().toString();
        if (StringUtils.isEmpty(factoryName)) {
            ToastUtils.showShort("请填写工厂名称");
            return false;

        }
        if (StringUtils.isEmpty(contactName)) {
            ToastUtils.showShort("请填写联系人");
            return false;

        }
        if (StringUtils.isEmpty(contactNum)) {
            ToastUtils.showShort("请填写联系方式");
            return false;

        }
        // The two picker values are not read from views here, so they count as filled only after a
        // picker selection.
        if (StringUtils.isEmpty(factoryTypeCode)) {
            ToastUtils.showShort("请选择工厂类型");
            return false;
        }
        if (StringUtils.isEmpty(cityName)) {
            ToastUtils.showShort("请选择所在城市");
            return false;
        }
        if (StringUtils.isEmpty(address)) {
            ToastUtils.showShort("请填写详细地址");
            return false;
        }
        // Runs after all the empty checks: a 12-character name passes those checks but is rejected
        // here. length() counts UTF-16 code units.
        if (factoryName.length() > 11) {
            ToastUtils.showShort("工厂名称不能超过11个字");
            return false;
        }

        return true;
    }

    @Override
    protected AddFactoryPresenter createPresenter() {
        return new AddFactoryPresenter(this);
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        // Only the add item is handled; any other menu id does nothing.
        switch (item.getItemId()) {
            case R.id.add:
                if (checkInput()) {
                    // The token is read again at submit time instead of reusing the value stored
                    // in initData.
                    deviceId = UserSession.getUserToken();
                    presenter.addFactory(deviceId, companyHashCode, factoryName, contactName, contactNum,
                            factoryTypeCode, cityName, address);
                }
                break;
        }
    }

    @Override
    public void showInfo(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    protected void initView() {
        setupToolbar("添加工厂", true, true, this);
    }

    @Override
    protected void initData() {
        // Without the extra, the activity toasts and finishes. The return skips building the
        // pickers and filling the code view.
        if (getIntent() == null || getIntent().getStringExtra("company_hash_code") == null) {
            ToastUtils.showShort("参数错误");
            finish();
            return;
        }
        companyHashCode = getIntent().getStringExtra("company_hash_code");
        deviceId = UserSession.getUserToken();
        // The three indices go through nested lists in turn: provinces, each province's cities,
        // and each city's districts. For example, (0, 1, 2) picks province 0, its city 1, and that
        // city's district 2.
        cityPicker = new CityOptionsPicker<>(AddFactoryActivity.this, new CityOptionsPicker.OnPickerOptionsClickListener() {

            @Override
            public void onOptionsSelect(int options1Index, int options2Index, int options3Index, View v) {
                String provinceStr = ((AreaBean) cityPicker.getProvinceBeanList().get(options1Index)).getPickerViewText();
                String cityStr = ((ArrayList) cityPicker.getCityList().get(options1Index)).get(options2Index).toString();
                String districtStr = ((ArrayList) ((ArrayList) cityPicker.getDistrictList().get(options1Index)).get(options2Index)).get(options3Index).toString();
                // Hides the prompt layout and shows the chosen text in its place.
                linChooseCity.setVisibility(View.GONE);
                tvCity.setVisibility(View.VISIBLE);
                tvCity.setText(String.format("%s%s%s", provinceStr, cityStr, districtStr));
                cityName = provinceStr + cityStr + districtStr;
            }
        });

        // The order here must match the index-to-code mapping in the type picker callback.
        factoryTypes = new ArrayList<>();
        factoryTypes.add("针织厂");
        factoryTypes.add("机械厂");
        factoryTypes.add("其他");

        tvFactoryCode.setText(companyHashCode);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Supplies the add item that onMenuItemSelected handles.
        getMenuInflater().inflate(R.menu.add_done, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void onAddSuccess(String s) {
        // The response content s is not used. Finishing after starting the manager screen removes
        // the form from the back stack.
        ToastUtils.showShort("添加成功");
        startActivity(new Intent(this, FactoryManagerActivity.class));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_factory;
    }

    @OnClick({R.id.tv_factory_type, R.id.lin_choose_factory_type, R.id.rel_factory_type, R.id.tv_city, R.id.lin_choose_city, R.id.rel_factory_city})
    public void onViewClicked(View view) {
        // Returns at once when ClickGuard reports a fast click, so a quick double tap does not
        // open two pickers.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_factory_type:
            case R.id.lin_choose_factory_type:
            case R.id.rel_factory_type:
                // A new picker is built on every click and attached to the activity's content
                // view.
                OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Swaps the prompt layout for the chosen type's text.
                        tvFactoryType.setVisibility(View.VISIBLE);
                        linChooseFactoryType.setVisibility(View.GONE);
                        tvFactoryType.setText(factoryTypes.get(options1));
                        // 工厂类型编码：针织厂 1，机械厂 2，其他 9
                        factoryTypeCode = options1 == 0 ? "1" : options1 == 1 ? "2" : "9";
                    }
                })
                        .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                        .setTitleText("选择工厂类型")
                        .build();
                // options1 in the callback is an index into this list.
                pvNoLinkOptions.setPicker(factoryTypes);
                pvNoLinkOptions.show();
                break;
            case R.id.tv_city:
            case R.id.lin_choose_city:
            case R.id.rel_factory_city:
                // Reuses the single picker created in initData.
                cityPicker.getInstance().show();
                break;
        }
    }
}
