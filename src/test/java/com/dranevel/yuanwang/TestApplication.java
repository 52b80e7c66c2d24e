/*
 * Application class for the test host: it keeps everything from BaseApplication and only makes
 * onTerminate do nothing.
 */
package com.dranevel.yuanwang;

import com.dranevel.yuanwang.app.BaseApplication;

/**
 * Robolectric calls onTerminate after every test; the app's onTerminate ends the process, which a
 * device never does, so the test host skips it.
 */
public class TestApplication extends BaseApplication {
    @Override
    public void onTerminate() {
    }
}
