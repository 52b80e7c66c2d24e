/*
 * Replaces one board with another for a record. initData reads the data id, data type and old part
 * number from the launching intent, then asks the presenter for the old part's details, which fill
 * the four labels. The user types or scans the new part code into etCode, and the change button
 * submits it together with the old number, id and type. Scanning first asks for camera permission,
 * then opens ScanCodeActivity under request code 4353, whose reply fills etCode unless it equals
 * the old number. On success, the id, type and new number go back to the caller with result code
 * 8194, and the screen closes.
 */
package com.dranevel.yuanwang.ui.dcs.change;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.dcs.PartDetailBean;
import com.dranevel.yuanwang.ui.scancode.ScanCodeActivity;
import com.huawei.hms.ml.scan.HmsScan;

import java.util.List;

import session.UserSession;

public class ScanChangeActivity extends BaseActivity<ScanChangePresenter> implements ScanChangeView{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_xinghao)
    TextView tvXinghao;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_scan_code)
    ImageView ivScanCode;
    @BindView(R.id.btn_change)
    Button btnChange;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    /**
     * Read again from UserSession just before each request, so each call uses the session's
     * current token.
     */
    private String token;

    /**
     * dataId and dataType come only from the launching intent; they are sent with submitChange and
     * echoed back in the result intent.
     */
    private String dataId;
    private String dataType;

    private String oldPartNumber;
    /**
     * Set from etCode each time change is pressed, so onChangeSuccess reports the value that was
     * last submitted.
     */
    private String newPartNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_change;
    }

    @Override
    protected void initView() {
        setupToolbar("更换板子",true,false,null);
    }

    @Override
    public void showPartDetail(PartDetailBean.Content detailBean) {
        tvTitle.setText(String.format("正在更换： %s",detailBean.getPart_name()));
        tvNum.setText(String.format("编号：%s",detailBean.getPart_number()));
        tvXinghao.setText(String.format("型号：%s",detailBean.getPart_xhao()));
        tvStatus.setText(String.format("状态：%s",detailBean.getPart_status_str()));
    }

    @Override
    public void onChangeSuccess() {
        ToastUtils.showShort("更换成功！");
        // Carries data_id, data_type, the new number under change_data and a fixed label under
        // change_operate; result code 8194 is paired with it in setResult.
        Intent intent = new Intent();
        intent.putExtra("data_id",dataId);
        intent.putExtra("data_type",dataType);
        intent.putExtra("change_data",newPartNumber);
        intent.putExtra("change_operate","[最近更换]");
        setResult(8194,intent);
        finish();
    }

    @Override
    public void showInfo(String info) {
        ToastUtils.showShort(info);
    }

    @Override
    protected void initData() {
        dataId = getIntent().getStringExtra("data_id");
        dataType = getIntent().getStringExtra("data_type");
        oldPartNumber = getIntent().getStringExtra("old_part_number");

        // All three extras are needed later by both requests. If any fails the StringUtils.isEmpty check, the
        // screen closes before any network call.
        if(StringUtils.isEmpty(dataId) || StringUtils.isEmpty(dataType) || StringUtils.isEmpty(oldPartNumber)){
            ToastUtils.showShort("参数错误");
            finish();
        }else{
            token = UserSession.getUserToken();
            presenter.loadPartDetail(token,oldPartNumber);
        }
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && data !=null && requestCode == 4353){
            HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
            if (obj != null) {
                // originalValue is the raw text the scanner decoded from the code.
                String newPartString = obj.originalValue;
                // The same-board comparison runs here on scanned values; text typed straight into
                // etCode reaches submitChange without it.
                if(newPartString.equals(oldPartNumber)){
                    ToastUtils.showShort("不能选同一块板子进行更换");
                }else{
                    etCode.setText(newPartString);
                }
            }
        }
    }

    @OnClick({R.id.iv_scan_code,R.id.btn_change,R.id.btn_cancel})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_scan_code:
                // Permission is requested on every tap; the scanner opens only from onGranted.
                PermissionUtils.permission(Manifest.permission.CAMERA).callback(new PermissionUtils.FullCallback(){
                    @Override
                    public void onGranted(List<String> permissions) {
                        startActivityForResult(new Intent(context, ScanCodeActivity.class),4353);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDenied, List<String> permissionsDeniedForever) {
                        // A non-empty permissionsDenied list gets the message pointing to app
                        // settings; otherwise only the generic failure is shown, e.g. when every
                        // denial is in permissionsDeniedForever.
                        if (permissionsDenied.size() > 0) {
                            ToastUtils.showShort("权限获取失败！扫一扫功能需要相机权限，请在应用设置中开启");
                        } else {
                            ToastUtils.showShort("权限获取失败！");
                        }
                    }
                }).request();
                break;
            case R.id.btn_change:
                newPartNumber = etCode.getText().toString();
                // An empty field blocks the request with a toast, so the presenter is never called
                // with an empty new number.
                if(StringUtils.isEmpty(newPartNumber)){
                    ToastUtils.showShort("您还没有扫描要添加板子的二维码");
                }else{
                    token = UserSession.getUserToken();
                    presenter.submitChange(token,oldPartNumber,newPartNumber,dataId,dataType);
                }
                break;
            case R.id.btn_cancel:
                finish();
                break;
                default:
                    break;
        }
    }

    @Override
    protected ScanChangePresenter createPresenter() {
        return new ScanChangePresenter(this);
    }
}
