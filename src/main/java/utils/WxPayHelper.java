/*
 * Builds a PayReq from the server-signed fields of WXSignBean and sends it through the WeChat
 * OpenSDK. pay registers the app id first, because WeChat accepts requests only from a registered
 * app. The request is sent as signed, with nothing recomputed here.
 */
package utils;

import android.app.Activity;

import com.dranevel.yuanwang.bean.WXSignBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sends a WeChat Pay request with the server's signed prepay data; WeChat answers through
 * wxapi.WXPayEntryActivity.
 */
public class WxPayHelper {
    private final Activity activity;
    private final WXSignBean signBean;

    public WxPayHelper(Activity activity, WXSignBean signBean) {
        this.activity = activity;
        this.signBean = signBean;
    }

    public void pay() {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, signBean.getAppid());
        api.registerApp(signBean.getAppid());
        PayReq req = new PayReq();
        req.appId = signBean.getAppid();
        req.partnerId = signBean.getPartnerid();
        req.prepayId = signBean.getPrepayid();
        req.nonceStr = signBean.getNoncestr();
        req.timeStamp = signBean.getTimestamp();
        req.packageValue = signBean.getPackageX();
        req.sign = signBean.getSign();
        // sendReq only hands the request to WeChat; the payment outcome is not returned here.
        api.sendReq(req);
    }
}
