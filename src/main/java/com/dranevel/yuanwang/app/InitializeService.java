/*
 * IntentService that runs third-party SDK setup on its worker thread. start() sends an intent with
 * the action initApplication, and onHandleIntent acts only on that exact action. initSdks keeps a
 * fixed order: MobSDK, crash reporting, the user session, SdkInitializer.initUser, the JMessage
 * client, and then ChatInitializer.
 */
package com.dranevel.yuanwang.app;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import cn.jpush.im.android.api.JMessageClient;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;

import v5.SdkInitializer;
import w5.ChatInitializer;
import session.UserSession;

public class InitializeService extends IntentService {

    public InitializeService() {
        super("InitializeService");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction("initApplication");
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            // A null intent or any other action is ignored.
            if ("initApplication".equals(action)) {
                initSdks();
            }
        }
    }

    /**
     * 初始化加载第三方SDK
     */
    private void initSdks() {
        MobSDK.init(this);
        // The policy grant is submitted right after init, before any other MobSDK use.
        MobSDK.submitPolicyGrantResult(true, null);

        initCrashReport();

        UserSession.init(this);

        // 初始化sdk
        SdkInitializer.initUser(this);

        //极光推送
        JMessageClient.init(this, true);
        //设置是否开启debug模式, 默认为不开启
        JMessageClient.setDebugMode(false);
        JMessageClient.setNotificationFlag(7);

        // Created only for the work its constructor does; the instance is not kept.
        new ChatInitializer(getApplicationContext());
    }

    private void initCrashReport() {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // Both keys are read from the default SPUtils store; BaseActivity.clearUserData removes
        // them, so after a logout neither value is attached.
        String phone = SPUtils.getInstance().getString("phone");
        String userId = SPUtils.getInstance().getString("user_id");
        // Phone and user id are attached only when StringUtils.isEmpty returns false for them.
        if (!StringUtils.isEmpty(phone)) {
            CrashReport.putUserData(getApplicationContext(), "usermobile", phone);
        }
        if (!StringUtils.isEmpty(userId)) {
            CrashReport.setUserId(userId);
        }
    }


}
