// Stand-in for Umeng push's notification-click activity (com.umeng.umsdk:push; the real one takes the click from
// Umeng's push channel, which needs Umeng's servers): hands the intent that opened it, whose extra "body" is the
// message JSON, to onMessage.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onMessage(getIntent());
    }

    public void onMessage(Intent intent) {
    }
}
