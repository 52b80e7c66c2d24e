/*
 * Screen for swapping one part, named by intent extras, with another part. It shows the part's
 * details, asks the presenter for candidate parts, and lists them as radio buttons; checking a
 * button stores its part number in selectedPartNumber. A part can also be added by scanning a code
 * once the camera permission is granted: the scanned number is looked up, inserted at the top,
 * checked, and the submit menu group becomes visible. Submitting sends both numbers and the
 * exchange type through the presenter. On success the chosen number is handed back to the caller
 * with result code 8193 and the screen closes.
 */
package com.dranevel.yuanwang.ui.dcs.exchange;

import android.Manifest;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.dcs.ExchangeBean;
import com.dranevel.yuanwang.bean.dcs.PartDetailBean;
import com.dranevel.yuanwang.ui.scancode.ScanCodeActivity;
import com.huawei.hms.ml.scan.HmsScan;
import com.dranevel.yuanwang.R;

import java.util.ArrayList;
import java.util.List;

import util.ClickGuard;
import session.UserSession;

/**
 * desc：板卡对调
 */
public class ExchangeActivity extends BaseActivity<ExchangePresenter> implements ExchangeView, BaseActivity.MenuItemListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_xinghao)
    TextView tvXinghao;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;
    @BindView(R.id.lin_list)
    LinearLayout linList;
    @BindView(R.id.iv_scan_code)
    ImageView ivScanCode;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_exchange_type)
    TextView tvExchangeType;

    private String partNumber;
    private String partName;
    private String partModel;
    /**
     * Boxed value read from an int extra, so it is never null here; the comparison in initData
     * unboxes it.
     */
    private Integer exchangeType;
    /**
     * Re-read from UserSession before every presenter call, so each request uses the current
     * token.
     */
    private String token;
    /**
     * Replaced wholesale by showPartList; onPartLoaded adds scanned parts at index 0 so the list
     * order matches the button order in rgMain.
     */
    private List<ExchangeBean.ContentBean.SlistBean> partList;

    //选中的待对调的板卡编号
    private String selectedPartNumber;
    //单选按钮的起始 id，以时间戳为起点
    private int nextButtonId = (int) System.currentTimeMillis();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange;
    }

    @Override
    protected void initView() {
        setupToolbar("位置对调", true, true, this);
        // Menu group 0 stays hidden until onPartLoaded shows it, so submitting is not offered
        // until a scanned part has loaded.
        toolbar.getMenu().setGroupVisible(0, false);
        // Kept hidden until showPartList fills the radio group and makes it visible.
        linList.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        partNumber = getIntent().getStringExtra("part_number");
        partName = getIntent().getStringExtra("part_name");
        partModel = getIntent().getStringExtra("part_xhao");
        // A missing extra yields 0, which the check below treats as a single-board swap.
        exchangeType = getIntent().getIntExtra("exchange_type",0);//对调类型，1：机头箱对调，其他：单板对调

        // Without a part number nothing can be loaded or swapped, so the screen closes; the return
        // keeps the rest of initData from running after finish().
        if (StringUtils.isEmpty(partNumber)) {
            ToastUtils.showShort("参数错误，part_number无效");
            finish();
            return;
        }

        // String.format writes "null" when partName or partModel is missing, so the labels still
        // render.
        tvTitle.setText(String.format("待对调 -- %s", partName));
        tvNum.setText(String.format("编号：%s", partNumber));
        tvXinghao.setText(String.format("型号：%s", partModel));
        
        
        if (exchangeType == 1) {
            tvExchangeType.setText("机头箱对调");
        } else {
            tvExchangeType.setText("单板对调");
        }

        //加载板卡列表
        token = UserSession.getUserToken();
        // The reply arrives in showPartList on success, or in showLoading or showError for other
        // return codes.
        presenter.loadExchangeList(token, partNumber);
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_submit) {
            if (ClickGuard.isFastClick()) return;

            if (StringUtils.isEmpty(selectedPartNumber)) {
                ToastUtils.showShort("您还没有选择需要对调的板子");
                return;
            }

            // The scan path already rejects the current part, but a part picked from the server
            // list is only checked here.
            if (partNumber.equals(selectedPartNumber)) {
                ToastUtils.showShort("不能对调同一块板子");
                return;
            }

            //提交对调请求
            token = UserSession.getUserToken();
            // The outcome comes back through onExchangeSuccess, or through showInfo or showError
            // in the presenter.
            presenter.submitExchange(token, partNumber, selectedPartNumber,exchangeType);
        }
    }

    @Override
    public void showInfo(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showPartList(ExchangeBean.ContentBean content) {
        //更新副标题tips
        if (StringUtils.isEmpty(content.getTips())) {
            tvTips.setVisibility(View.GONE);
        } else {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(content.getTips());
        }
        partList = content.getSlist();
        linList.setVisibility(View.VISIBLE);
        // Removing the old buttons first means a repeated load rebuilds the list instead of
        // appending to it.
        rgMain.removeAllViews();
        rgMain.clearCheck();
        // Server entries are appended unchecked, in the order received.
        for (int i = 0; i < partList.size(); i++) {
            addPartButton(partList.get(i).getPart_name(), partList.get(i).getPart_xhao(), partList.get(i).getPart_number(), false);
        }
    }

    @Override
    public void onExchangeSuccess(String message) {
        ToastUtils.showShort("对调成功！");
        //将对调结果返回上一页
        Intent intent = new Intent();
        // Only the chosen number and a fixed label go back; the server message passed in is not
        // used.
        intent.putExtra("change_data", selectedPartNumber);
        intent.putExtra("change_operate", "[最近对调]");
        // The caller has to match code 8193, not RESULT_OK, to read this result.
        setResult(8193,intent);
        finish();
    }

    @Override
    public void onPartLoaded(PartDetailBean.Content content) {
        // Converts the detail response into the list's entry type so scanned parts live in
        // partList alongside server entries.
        ExchangeBean.ContentBean.SlistBean slistBean = new ExchangeBean.ContentBean.SlistBean();
        slistBean.setPart_number(content.getPart_number());
        slistBean.setPart_name(content.getPart_name());
        slistBean.setPart_xhao(content.getPart_xhao());
        // partList is still null if the scan result arrives before the candidate list has loaded.
        if (partList == null) {
            partList = new ArrayList<>();
        }
        partList.add(0, slistBean);
        // The scanned part's button goes to index 0, matching its entry in partList.
        addPartButton(content.getPart_name(), content.getPart_xhao(), content.getPart_number(), true);
        toolbar.getMenu().setGroupVisible(0, true);
    }

    /**
     * 添加板卡选项
     *
     * @param partName   名称
     * @param partModel  型号
     * @param partNumber 编号
     * @param scanFlag   是否通过扫码添加
     */
    private void addPartButton(String partName, String partModel, String partNumber, boolean scanFlag) {
        RadioButton button = new RadioButton(context);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 10);
        // For name "A", model "M", number "123" from a scan, the label reads "A,M[来自扫码]" then
        // "123" on a second line.
        button.setText(String.format("%s,%s\n%s", partName, scanFlag ? partModel + "[来自扫码]" : partModel, partNumber));
        // Each button gets its own id from the counter; the part number is stored as the button's
        // tag, so the listener can read it back with getTag().
        button.setId(nextButtonId);
        button.setTag(partNumber);
        // Only a newly checked button writes the field; when the RadioGroup unchecks the previous
        // button nothing is cleared, so the field always holds the latest checked part.
        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedPartNumber = (String) buttonView.getTag();
                }
            }
        });

        // Scanned parts are coloured and placed first. Checking the button after addView lets the
        // RadioGroup uncheck the previous one and fires the listener above. Scrolling to the top
        // keeps the new entry in view.
        if (scanFlag) {
            button.setTextColor(getResources().getColor(R.color.color_send_status_ing, null));
            rgMain.addView(button, 0, params);
            button.setChecked(true);
            scrollView.scrollTo(0, 0);
        } else {
            rgMain.addView(button, params);
        }
        // Incremented after use so the next button never reuses this id.
        nextButtonId++;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds action_submit, the item handled in onMenuItemSelected.
        getMenuInflater().inflate(R.menu.menu_exchange, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected ExchangePresenter createPresenter() {
        return new ExchangePresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            //扫二维码
            if (requestCode == 4353) {
                HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
                if (obj != null) {
                    // The raw scanned text is used directly as the part number.
                    String scanPartNumber = obj.originalValue;

                    // The current part is rejected before any network call is made.
                    if (scanPartNumber.equals(partNumber)) {
                        ToastUtils.showShort("不能对调同一块板子");
                        return;
                    }

                    token = UserSession.getUserToken();
                    // On success the part is added through onPartLoaded.
                    presenter.loadPartDetail(token, scanPartNumber);
                }
            }
        }
    }

    @OnClick(R.id.iv_scan_code)
    public void onClick() {
        // The camera permission is requested on every tap, and the scanner only starts once it is
        // granted.
        PermissionUtils.permission(Manifest.permission.CAMERA)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        Intent intent = new Intent(context, ScanCodeActivity.class);
                        startActivityForResult(intent, 4353);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDenied, List<String> permissionsDeniedForever) {
                        ToastUtils.showShort("权限获取失败！");
                    }
                })
                .request();
    }
}
