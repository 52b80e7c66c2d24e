/*
 * Two static entry points: init takes the Application and initUser any Context; neither has any
 * effect.
 */
package v5;

import android.app.Application;
import android.content.Context;

/**
 * Stands in for the app's third-party SDK setup, whose SDKs are not known. The SDKs the app does
 * call (JMessage, ShareSDK, Bugly) are set up by InitializeService itself, so nothing is needed here.
 */
public class SdkInitializer {

    public static void init(Application application) {
    }

    public static void initUser(Context context) {
    }
}
