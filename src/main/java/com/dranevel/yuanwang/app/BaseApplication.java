/*
 * Application subclass that sets up app-wide libraries and the toast style at start, keeps a list
 * of live activities, and on terminate finishes them and then ends the process. The three static
 * fields hold chat state that other code shares: the current conversation and two flag maps keyed
 * by a Long group id. BaseActivity adds itself through addActivity in its onCreate, and
 * onTerminate later walks that same list.
 */
package com.dranevel.yuanwang.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.Gravity;

import androidx.multidex.MultiDex;

import cn.jpush.im.android.api.model.Conversation;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.Utils;
import com.dranevel.yuanwang.R;

import utils.ColorUtil;
import v5.SdkInitializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class BaseApplication extends Application {

    public static Conversation currentConversation;
    public static Map<Long, Boolean> groupMuteFlags = new HashMap<>();
    public static Map<Long, Boolean> groupNoDisturbFlags = new HashMap<>();

    /**
     * Filled by addActivity; entries that are already finishing are pruned each time a new
     * activity is added.
     */
    private List<Activity> activities = new ArrayList<>();

    public void addActivity(Activity activity) {
        // An explicit Iterator is used because removing entries inside a for-each loop would throw
        // ConcurrentModificationException.
        for (Iterator<Activity> it = activities.iterator(); it.hasNext(); ) {
            if (it.next().isFinishing()) {
                it.remove();
            }
        }
        activities.add(activity);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run here, before onCreate, so that classes in secondary dex files
        // can be loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the other utilcode calls below, which use the application stored here.
        Utils.init(this);

        SdkInitializer.init(this);
        NotificationUtils.cancelAll();

        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.getDefaultMaker().setTopIcon(ColorUtil.getDrawable(this, R.drawable.shape_toast));
        ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.black_50p, null));
        ToastUtils.getDefaultMaker().setTextColor(getResources().getColor(R.color.white, null));
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (Activity activity : activities) {
            activity.finish();
        }
        // The 500 ms delay gives the finish calls above time to run before System.exit(0) ends the
        // process.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                System.exit(0);
            }
        }, 500);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

}
