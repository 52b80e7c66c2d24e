/*
 * Service that is both started and bound, whose only work is to cancel every app notification when
 * the user removes the task. It returns START_STICKY so the system restarts it, and onBind returns
 * a LocalBinder that exposes the service instance.
 */
package com.dranevel.yuanwang.app;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.blankj.utilcode.util.NotificationUtils;

public class NotificationService extends Service {

    private final IBinder binder = new LocalBinder(this);

    @Override
    public void onCreate() {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        NotificationUtils.cancelAll();
    }

    public class LocalBinder extends Binder {
        public final Service service;

        public LocalBinder(Service service) {
            this.service = service;
        }
    }
}
