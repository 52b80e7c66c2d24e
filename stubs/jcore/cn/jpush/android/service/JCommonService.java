// Stand-in for the JCore/JPush SDK's common service (the push connection can't be had here): a
// plain Service that keeps nothing running.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
