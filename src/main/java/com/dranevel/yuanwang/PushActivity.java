/*
 * Handles a tapped push notification. The raw payload arrives through onMessage, its "body" extra
 * is parsed as JSON into a UMessage, and the message's extra map decides where to go next.
 * InitializeService is started and MainActivity is opened on every path, including when parsing or
 * the class lookup fails. After that, a warning screen or the activity named in the message may be
 * opened, and then this activity finishes.
 */
package com.dranevel.yuanwang;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.app.InitializeService;
import com.dranevel.yuanwang.ui.main.MainActivity;
import com.dranevel.yuanwang.ui.rentmanagement.warn.WarnActivity;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushActivity extends UmengNotifyClickActivity {
    private String TAG = PushActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Log.d(TAG, "bundle: " + bundle);
        }
        String body = intent.getStringExtra("body");
        Log.d(TAG, "body: " + body);

        try {
            // A malformed body throws JSONException here and drops to the catch block, which opens
            // only MainActivity.
            JSONObject jsonObject = new JSONObject(body);
            UMessage message = new UMessage(jsonObject);
            Map<String, String> extra = message.extra;

            InitializeService.start(getApplicationContext());
            Intent main_intent = new Intent(this, MainActivity.class);
            startActivity(main_intent);
            //打开预警查看
            if (!StringUtils.isEmpty(extra.get("warn_id"))) {
                // warn_id takes priority: when it is non-empty the discussion keys are never
                // checked, and WarnActivity is started without any extras.
                Intent warn_intent = new Intent(this, WarnActivity.class);
                startActivity(warn_intent);
            } else if (!StringUtils.isEmpty(extra.get("discuss_id")) && !StringUtils.isEmpty(extra.get("plate_id"))) {
                bundle.putString("discuss_id", extra.get("discuss_id"));
                bundle.putString("plate_id", extra.get("plate_id"));
                // The target class comes from the message's activity field; an unknown class name
                // throws ClassNotFoundException, and the catch block then starts MainActivity a
                // second time.
                Intent k_intent = new Intent(this, Class.forName(message.activity));
                k_intent.putExtras(bundle);
                startActivity(k_intent);
            }
            finish();
        } catch (ClassNotFoundException | JSONException e) {
            e.printStackTrace();
            InitializeService.start(getApplicationContext());
            Intent main_intent = new Intent(this, MainActivity.class);
            startActivity(main_intent);
            finish();
        }
    }
}
