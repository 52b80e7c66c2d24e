/*
 * Hosts a live barcode scanner from the HMS scan kit and decides what to do with each decoded
 * code. initView builds the RemoteView and its result callback. When the scanAll extra is false,
 * the first code goes straight back to the caller. Otherwise handleScanResult pauses decoding and
 * routes by scheme, host or text prefix to handleQueryCode, handleRentScan, openAuthLogin or a
 * direct screen launch. Server checks run through ScanCodePresenter, which calls the ScanCodeView
 * methods here either to open the next screen and finish or to resume scanning after a delay.
 */
package com.dranevel.yuanwang.ui.scancode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.ScanRentCodeBean;
import com.dranevel.yuanwang.bean.ScanServerCodeBean;
import com.dranevel.yuanwang.ui.authorize.AuthLoginActivity;
import com.dranevel.yuanwang.ui.dcs.bindpart.BindPartActivity;
import com.dranevel.yuanwang.ui.device_rent.authorize.AuthorizeActicvity;
import com.dranevel.yuanwang.ui.device_rent.orderdetail.RentOrderDetailActivity;
import com.dranevel.yuanwang.ui.factory.add.AddFactoryActivity;
import com.dranevel.yuanwang.ui.factory.bind.BindFactoryMethodActivity;
import com.dranevel.yuanwang.ui.factory.manager.FactoryManagerActivity;
import com.dranevel.yuanwang.ui.login_register.LoginRegisterActivity;
import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;

import urlutil.UrlParams;
import session.UserSession;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ScanCodeActivity extends BaseActivity<ScanCodePresenter> implements ScanCodeView {

    /**
     * Request code for the gallery pick started in initPickButton; onActivityResult only decodes
     * results that carry it.
     */
    private static final int RESULT_LOAD_IMAGE = 4371;

    /**
     * Camera preview and decoder, created in initView, added full size into rim and given each
     * lifecycle callback below.
     */
    private RemoteView remoteView;
    /**
     * Re-read from UserSession at each use, so a login made while the scanner is open is seen on
     * the next scan.
     */
    private String userToken;
    @BindView(R.id.back_img_in)
    ImageView backImgIn;
    @BindView(R.id.img_btn)
    ImageView imgBtn;
    @BindView(R.id.iv_flash)
    ImageView ivFlash;
    @BindView(R.id.flash_light_text)
    TextView flashLightText;
    @BindView(R.id.flash_light_ll)
    LinearLayout flashLightLl;
    @BindView(R.id.rim)
    FrameLayout rim;
    /**
     * Read from the launching intent in initData. False makes the activity a plain picker that
     * returns the first decoded code; true enables routing in handleScanResult.
     */
    private boolean scanAll;
    /**
     * Set in handleQueryCode before request 16 is sent, so openFactoryBinding can forward it when
     * the response arrives.
     */
    private String companyHashCode;
    /**
     * Queues the delayed resumes posted by resumeScanDelayed; finish removes them all.
     */
    private Handler handler = new Handler();
    /**
     * Value of the sek query parameter from the last code handled by handleQueryCode; both company
     * requests send it.
     */
    private String secretKey;

    /**
     * Result of parseScanUrl: url holds everything between "://" and "?", including any path, and
     * params holds the raw, undecoded key/value pairs.
     */
    private class ParsedScanUrl {
        private String url;
        private Map<String, String> params;

        public ParsedScanUrl(String url, Map<String, String> params) {
            this.url = url;
            this.params = params;
        }

        public Map<String, String> getParams() {
            return params;
        }

        public String getUrl() {
            return url;
        }
    }

    private ParsedScanUrl parseScanUrl(String url) {
        String[] urlParts = url.split("\\?");
        if (urlParts == null || urlParts.length != 2) {
            return null;
        }
        String[] host = urlParts[0].split("://");
        if (host == null || host.length != 2) {
            return null;
        }
        if ("http".equals(host[0].toLowerCase()) || "https".equals(host[0].toLowerCase())) {
            String domain = host[1];
            // query parameters are separated by '!'
            String[] params = urlParts[1].split("!");
            Map<String, String> map = new HashMap<>();
            for (int i = 0; i < params.length; i++) {
                // String.split drops trailing empty strings, so "k=" gives one piece and is
                // skipped, as is "k=a=b" with three; a repeated key keeps its last value.
                String[] strings = params[i].split("=");
                if (strings.length != 2) continue;
                map.put(strings[0], strings[1]);
            }
            return new ParsedScanUrl(domain, map);
        }
        return null;
    }

    /**
     * Requires a login and a non-empty chpds parameter, then hands the whole scanned URL to
     * AuthLoginActivity under the key param and finishes. Either failure shows a toast and resumes
     * scanning.
     */
    private void openAuthLogin(String url) {
        userToken = UserSession.getUserToken();
        if (StringUtils.isEmpty(userToken)) {
            ToastUtils.showShort("您还未登录，请登录后重试");
            startActivity(new Intent(this, LoginRegisterActivity.class));
            resumeScanDelayed();
            return;
        }
        Object chpds = UrlParams.parse(url).get("chpds");
        if (StringUtils.isEmpty((CharSequence) chpds)) {
            ToastUtils.showShort("参数错误");
            resumeScanDelayed();
            return;
        }

        Intent intent = new Intent(this, AuthLoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("param", url);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Reads standard '&'-separated query parameters through Uri, so values are decoded and a
     * repeated name keeps its first value, unlike the '!' format of parseScanUrl.
     */
    private void handleQueryCode(String code, Uri uri) {
        Set<String> parameterNames = uri.getQueryParameterNames();
        HashMap<String, String> params = new HashMap<>();
        for (String parameterName : parameterNames) {
            String parameter = uri.getQueryParameter(parameterName);
            params.put(parameterName, parameter);
        }

        secretKey = params.get("sek");
        // Without sek neither company request can be sent, so the code is rejected and scanning
        // resumes.
        if (StringUtils.isEmpty(secretKey)) {
            ToastUtils.showShort("二维码数据解析失败");
            resumeScanDelayed();
            return;
        }

        String vfcode = params.get("vfcode");
        // vfcode names the parameter that carries the company. vfcode=company_hash_code reads
        // company_hash_code and sends request 16; vfcode=company_code reads company_code and sends
        // request 32. Any other or missing vfcode just resumes scanning.
        if (!StringUtils.isEmpty(vfcode) && "company_hash_code".equals(params.get("vfcode"))) {
            companyHashCode = params.get("company_hash_code");
            // A named but absent company value finishes the activity instead of resuming, unlike
            // the missing-sek case.
            if (StringUtils.isEmpty(companyHashCode)) {
                ToastUtils.showShort("数据不完整");
                finish();
                return;
            }
            if (!UserSession.isLoggedIn()) {
                ToastUtils.showShort("您还未登录，请登录后重试");
                startActivity(new Intent(this, LoginRegisterActivity.class));
                resumeScanDelayed();
                return;
            }
            userToken = UserSession.getUserToken();
            // Only the hash-code argument is set for request 16, and request code 16 makes the
            // presenter parse the reply as a bind bean.
            presenter.requestScanCode(userToken, secretKey, null, companyHashCode, 16);
        } else if (!StringUtils.isEmpty(vfcode) && "company_code".equals(params.get("vfcode"))) {
            String companyCode = params.get("company_code");
            if (StringUtils.isEmpty(companyCode)) {
                ToastUtils.showShort("数据不完整");
                finish();
                return;
            }
            if (!UserSession.isLoggedIn()) {
                ToastUtils.showShort("您还未登录，请登录后重试");
                startActivity(new Intent(this, LoginRegisterActivity.class));
                resumeScanDelayed();
                return;
            }
            userToken = UserSession.getUserToken();
            presenter.requestScanCode(userToken, secretKey, companyCode, null, 32);
        } else {
            resumeScanDelayed();
        }
    }

    /**
     * Accepts only codes whose part between "://" and "?" is the scan host, with or without a
     * trailing slash, and whose '!' params hold mact=rent, sact=scan and some maccode. The full
     * URL then goes to the rent request; any other code toasts its raw text and resumes.
     */
    private void handleRentScan(String url) {
        ParsedScanUrl parsedScanUrl = parseScanUrl(url);
        if (parsedScanUrl == null) {
            resumeScanDelayed();
            return;
        }
        if (parsedScanUrl.getUrl() == null || (!"scan.company.example".equals(parsedScanUrl.getUrl())) && !"scan.company.example/".equals(parsedScanUrl.getUrl())) {
            resumeScanDelayed();
            return;
        }
        String mact = parsedScanUrl.getParams().get("mact");
        String sact = parsedScanUrl.getParams().get("sact");
        String maccode = parsedScanUrl.getParams().get("maccode");
        if ("rent".equals(mact) && "scan".equals(sact) && maccode != null) {
            userToken = UserSession.getUserToken();
            if (StringUtils.isEmpty(userToken)) {
                ToastUtils.showShort("您还未登录，请登录后重试");
                startActivity(new Intent(this, LoginRegisterActivity.class));
                resumeScanDelayed();
                return;
            }
            presenter.requestRentCode(userToken, url);
        } else {
            LogUtils.i("扫描的是机器码，但是参数不对");
            ToastUtils.showShort(url);
            resumeScanDelayed();
        }
    }

    /**
     * Restarts continuous decoding 2000 ms later. Until then the scanner stays paused from
     * handleScanResult, so a rejected code is not decoded again right away; the null check covers
     * a resume that runs before remoteView exists.
     */
    private void resumeScanDelayed() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (remoteView != null) {
                    remoteView.resumeContinuouslyScan();
                }
            }
        }, 2000);
    }

    private void initBackButton() {
        backImgIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * switchLight toggles in both branches; the selected state is set to the new torch status so
     * the icon follows it.
     */
    private void initFlashButton() {
        ivFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (remoteView.getLightStatus()) {
                    remoteView.switchLight();
                    ivFlash.setSelected(false);
                } else {
                    remoteView.switchLight();
                    ivFlash.setSelected(true);
                }
            }
        });
    }

    private void initPickButton() {
        imgBtn = findViewById(R.id.img_btn);
        imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, RESULT_LOAD_IMAGE);
            }
        });
    }

    /**
     * After the base error page opens, this screen finishes instead of resuming.
     */
    @Override
    public void startErrorPage(String code, String returnInfo) {
        super.startErrorPage(code, returnInfo);
        finish();
    }

    /**
     * Rent failures keep the scanner open: loading is hidden and scanning resumes after the delay.
     */
    @Override
    public void showRentError(String info) {
        hideLoading();
        ToastUtils.showShort(info);
        resumeScanDelayed();
    }

    @Override
    public void showInfo(String info) {
        ToastUtils.showShort(info);
    }

    /**
     * Reached for rejected login codes; the message is shown and the scan screen ends.
     */
    @Override
    public void showMessageAndFinish(String code) {
        ToastUtils.showShort(code);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected ScanCodePresenter createPresenter() {
        return new ScanCodePresenter(this);
    }

    /**
     * Clears every pending resume first, so none runs on a finishing activity.
     */
    @Override
    public void finish() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.finish();
    }

    @Override
    public void openFactoryManager(ScanServerCodeBean.ManageBean bean, int requestCode) {
        Intent intent = new Intent(this, FactoryManagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("scan", 1);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Entry point for the presenter; it uses the same 2000 ms delay as local rejections.
     */
    @Override
    public void resumeScan() {
        resumeScanDelayed();
    }

    @Override
    protected void initView() {
        // Decodes only QR codes and Code 39, Code 93 and Code 128 barcodes.
        remoteView = new RemoteView.Builder().setContext(this).setFormat(HmsScanBase.QRCODE_SCAN_TYPE, HmsScanBase.CODE39_SCAN_TYPE, HmsScanBase.CODE93_SCAN_TYPE, HmsScanBase.CODE128_SCAN_TYPE).build();
        // The flash row is shown when the kit reports it visible and is never hidden again here.
        remoteView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {
            public void onVisibleChanged(boolean visible) {
                if (visible) {
                    flashLightLl.setVisibility(View.VISIBLE);
                }
            }
        });
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                // Only the first result is used, and only when its text is non-empty.
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    if (scanAll) {
                        handleScanResult(result[0]);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra(ScanUtil.RESULT, result[0]);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
        // Passes BaseActivity's saved state to the view before it is attached to rim.
        remoteView.onCreate(getSavedBundle());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        rim.addView(remoteView, params);
        initBackButton();
        initPickButton();
        initFlashButton();
    }

    /**
     * Pauses decoding, then routes by the parsed URI. Text with no scheme or no authority is
     * matched by prefix, http and https URLs are matched by host, and anything else is toasted
     * before scanning resumes.
     */
    private void handleScanResult(HmsScan hmsScan) {
        userToken = UserSession.getUserToken();
        remoteView.pauseContinuouslyScan();
        String originalValue = hmsScan.originalValue;
        LogUtils.v(originalValue);
        Uri parse = Uri.parse(originalValue);
        String scheme = parse.getScheme();
        String host = parse.getAuthority();
        if (scheme == null || host == null) {
            // bindpart and bind2part codes open the same BindPartActivity with the raw text.
            // rentlogin and ywweblogin go to the authorize request, with the matched prefix as the
            // type.
            if (originalValue.startsWith("bindpart")) {
                if (StringUtils.isEmpty(userToken)) {
                    ToastUtils.showShort("您还未登录，请登录后重试");
                    startActivity(new Intent(this, LoginRegisterActivity.class));
                    resumeScanDelayed();
                    return;
                }
                Intent intent = new Intent(this, BindPartActivity.class);
                intent.putExtra("scanCode", originalValue);
                startActivity(intent);
                finish();
            } else if (originalValue.startsWith("bind2part")) {
                if (StringUtils.isEmpty(userToken)) {
                    ToastUtils.showShort("您还未登录，请登录后重试");
                    startActivity(new Intent(this, LoginRegisterActivity.class));
                    resumeScanDelayed();
                    return;
                }
                Intent intent = new Intent(this, BindPartActivity.class);
                intent.putExtra("scanCode", originalValue);
                startActivity(intent);
                finish();
            } else if (originalValue.startsWith("rentlogin")) {
                if (StringUtils.isEmpty(userToken)) {
                    ToastUtils.showShort("您还未登录，请登录后重试");
                    startActivity(new Intent(this, LoginRegisterActivity.class));
                    resumeScanDelayed();
                    return;
                }
                presenter.requestAuthorize(userToken, originalValue, "rentlogin");
            } else if (originalValue.startsWith("ywweblogin")) {
                if (StringUtils.isEmpty(userToken)) {
                    ToastUtils.showShort("您还未登录，请登录后重试");
                    startActivity(new Intent(this, LoginRegisterActivity.class));
                    resumeScanDelayed();
                    return;
                }
                presenter.requestAuthorize(userToken, originalValue, "ywweblogin");
            } else {
                Intent intent = new Intent();
                intent.putExtra(ScanUtil.RESULT, hmsScan);
                setResult(RESULT_OK, intent);
                finish();
            }
            return;
        }
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            ToastUtils.showShort(originalValue);
            resumeScanDelayed();
            return;
        }
        // getAuthority includes any port or user info, so a host with ":443" misses every case and
        // is toasted.
        switch (host) {
            case "api.company.example":
                handleQueryCode(originalValue, parse);
                break;
            case "scan.company.example":
                handleRentScan(originalValue);
                break;
            case "auth.company.example":
                openAuthLogin(originalValue);
                break;
            default:
                ToastUtils.showShort(originalValue);
                resumeScanDelayed();
        }
    }

    /**
     * Passes the order id and equipment code with is_scan_code set to true, then finishes.
     */
    @Override
    public void openRentOrderDetail(ScanRentCodeBean.ContentBean contentBean) {
        hideLoading();
        Intent intent = new Intent(this, RentOrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_scan_code", true);
        bundle.putString("zl_order_id", contentBean.getZl_order_id());
        bundle.putString("equ_code", contentBean.getEqu_code());
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * For example, a cmpcnt of 2 opens BindFactoryMethodActivity with company_num 2, while 0 opens
     * AddFactoryActivity. Both screens get the companyHashCode stored before the request.
     */
    @Override
    public void openFactoryBinding(ScanServerCodeBean.BindBean bindBean, int requestCode) {
        if (bindBean.getContent().getCmpcnt() > 0) {
            Intent intent = new Intent(this, BindFactoryMethodActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("company_hash_code", companyHashCode);
            bundle.putInt("company_num", bindBean.getContent().getCmpcnt());
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, AddFactoryActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("company_hash_code", companyHashCode);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void initData() {
        scanAll = getIntent().getBooleanExtra("scanAll", false);
    }

    /**
     * A picked image is decoded in photo mode, and its first result goes back to the caller
     * whatever scanAll is. An empty decode only shows a toast, and any exception is printed and
     * leaves the screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == RESULT_LOAD_IMAGE) {
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                HmsScan[] result = ScanUtil.decodeWithBitmap(this, bitmap, new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create());
                if (result.length == 0) {
                    ToastUtils.showShort("未识别到二维码");
                    return;
                }
                if (result.length > 0 && result[0] != null) {
                    Intent intent = new Intent();
                    intent.putExtra(ScanUtil.RESULT, result[0]);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The lifecycle overrides from here down forward each callback to remoteView, so the camera
     * follows the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    @Override
    public void onCenterTipConfirm() {
        finish();
    }

    @Override
    public void onCenterTipDismiss() {
        remoteView.onStop();
    }

    /**
     * type is the prefix matched in handleScanResult, passed along unchanged with the scanned
     * code.
     */
    @Override
    public void openAuthorize(String qrcode, String type) {
        Intent intent = new Intent(this, AuthorizeActicvity.class);
        intent.putExtra("qrcode", qrcode);
        intent.putExtra("type", type);
        startActivity(intent);
        finish();
    }
}
